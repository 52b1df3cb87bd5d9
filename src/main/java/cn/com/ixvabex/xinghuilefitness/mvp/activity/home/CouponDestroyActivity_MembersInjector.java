/*
 * Supplies CouponDestroyActivity's presenter. A provider of the coupon presenter is given through
 * create() or the constructor and kept for later. injectMembers throws a NullPointerException for
 * a null activity; otherwise it hands the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDestroyActivity_MembersInjector
    implements MembersInjector<CouponDestroyActivity> {
  private final Provider<CouponContract.Presenter> presenterProvider;

  public CouponDestroyActivity_MembersInjector(
      Provider<CouponContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponDestroyActivity> create(
      Provider<CouponContract.Presenter> presenterProvider) {
    return new CouponDestroyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponDestroyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
