/*
 * Supplies the presenter to a SendCouponActivity under Dagger's MembersInjector contract. The
 * constructor or create keeps the presenter provider. injectMembers throws NullPointerException
 * for a null activity, otherwise it hands the provider to the base activity's injector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCouponActivity_MembersInjector implements MembersInjector<SendCouponActivity> {
  private final Provider<SendWorkCardContract.Presenter> presenterProvider;

  public SendCouponActivity_MembersInjector(
      Provider<SendWorkCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendCouponActivity> create(
      Provider<SendWorkCardContract.Presenter> presenterProvider) {
    return new SendCouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
