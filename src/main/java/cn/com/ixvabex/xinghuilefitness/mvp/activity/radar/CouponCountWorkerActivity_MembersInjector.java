/*
 * Gives a CouponCountWorkerActivity its presenter. It holds a Provider of
 * CouponCountContract.Presenter, and on every injectMembers call it passes the activity and that
 * provider to BaseActivity_MembersInjector.injectPresenter. No member of the activity is set
 * directly here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponCountWorkerActivity_MembersInjector implements MembersInjector<CouponCountWorkerActivity> {
  private final Provider<CouponCountContract.Presenter> presenterProvider;

  public CouponCountWorkerActivity_MembersInjector(
      Provider<CouponCountContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponCountWorkerActivity> create(
      Provider<CouponCountContract.Presenter> presenterProvider) {
    return new CouponCountWorkerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponCountWorkerActivity instance) {
    // A null activity is rejected at once with NullPointerException, before the delegated call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
