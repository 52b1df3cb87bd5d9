/*
 * Supplies ReserveTeachDetailActivity with its presenter: create wraps a Provider of
 * ReserveContract.Presenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveTeachDetailActivity_MembersInjector
    implements MembersInjector<ReserveTeachDetailActivity> {
  private final Provider<ReserveContract.Presenter> presenterProvider;

  public ReserveTeachDetailActivity_MembersInjector(
      Provider<ReserveContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReserveTeachDetailActivity> create(
      Provider<ReserveContract.Presenter> presenterProvider) {
    return new ReserveTeachDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReserveTeachDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
