/*
 * Supplies a CouponDetailActivity with its CouponContract presenter. The create factory wraps a
 * presenter provider. injectMembers rejects a null instance, then hands the activity and provider
 * to BaseActivity_MembersInjector.injectPresenter, which sets the presenter field declared in the
 * base class.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailActivity_MembersInjector implements MembersInjector<CouponDetailActivity> {
  private final Provider<CouponContract.Presenter> presenterProvider;

  public CouponDetailActivity_MembersInjector(Provider<CouponContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponDetailActivity> create(
      Provider<CouponContract.Presenter> presenterProvider) {
    return new CouponDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
