/*
 * Gives a CouponCountCustomActivity its presenter. It keeps a Provider of
 * CouponCountContract.Presenter, and on each injectMembers call it hands the activity and that
 * provider to BaseActivity_MembersInjector.injectPresenter. No member of the activity is set
 * directly here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponCountCustomActivity_MembersInjector implements MembersInjector<CouponCountCustomActivity> {
  private final Provider<CouponCountContract.Presenter> presenterProvider;

  public CouponCountCustomActivity_MembersInjector(
      Provider<CouponCountContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponCountCustomActivity> create(
      Provider<CouponCountContract.Presenter> presenterProvider) {
    return new CouponCountCustomActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponCountCustomActivity instance) {
    // A null activity fails at once with NullPointerException instead of inside the delegated
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
