/*
 * Supplies the coupon list screen's presenter. The Provider is held from the constructor or
 * create(). injectMembers throws NullPointerException for a null activity, then hands the activity
 * and Provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListActivity_MembersInjector
    implements MembersInjector<CouponListActivity> {
  private final Provider<CouponContract.Presenter> presenterProvider;

  public CouponListActivity_MembersInjector(Provider<CouponContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponListActivity> create(
      Provider<CouponContract.Presenter> presenterProvider) {
    return new CouponListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
