/*
 * Gives SendWorkCardActivity its presenter through Dagger's MembersInjector contract. create wraps
 * a Provider, and injectMembers rejects a null target and then hands that provider to
 * BaseActivity_MembersInjector, which fills the presenter field.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SendWorkCardActivity_MembersInjector
    implements MembersInjector<SendWorkCardActivity> {
  private final Provider<SendWorkCardContract.Presenter> presenterProvider;

  public SendWorkCardActivity_MembersInjector(
      Provider<SendWorkCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendWorkCardActivity> create(
      Provider<SendWorkCardContract.Presenter> presenterProvider) {
    return new SendWorkCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendWorkCardActivity instance) {
    // A null target fails at once with a clear message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
