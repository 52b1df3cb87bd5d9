/*
 * Supplies CouponAddActivity's presenter. It is created through create() or the constructor with a
 * provider of the coupon presenter. injectMembers rejects a null activity with a
 * NullPointerException and otherwise passes the activity and the provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponAddActivity_MembersInjector
    implements MembersInjector<CouponAddActivity> {
  private final Provider<CouponContract.Presenter> presenterProvider;

  public CouponAddActivity_MembersInjector(
      Provider<CouponContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponAddActivity> create(
      Provider<CouponContract.Presenter> presenterProvider) {
    return new CouponAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
