/*
 * Gives a SendCardActivity its SendWorkCardContract presenter. create wraps a provider, and
 * injectMembers checks for a null activity and then passes it with the provider to
 * BaseActivity_MembersInjector.injectPresenter, which injects the presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCardActivity_MembersInjector implements MembersInjector<SendCardActivity> {
  private final Provider<SendWorkCardContract.Presenter> presenterProvider;

  public SendCardActivity_MembersInjector(
      Provider<SendWorkCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendCardActivity> create(
      Provider<SendWorkCardContract.Presenter> presenterProvider) {
    return new SendCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendCardActivity instance) {
    // A null activity fails fast with NullPointerException rather than reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
