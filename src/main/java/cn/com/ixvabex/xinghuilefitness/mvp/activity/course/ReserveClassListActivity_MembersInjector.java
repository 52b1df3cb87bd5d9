/*
 * Supplies ReserveClassListActivity with its presenter: create wraps a Provider of
 * ReserveContract.Presenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveClassListActivity_MembersInjector
    implements MembersInjector<ReserveClassListActivity> {
  private final Provider<ReserveContract.Presenter> presenterProvider;

  public ReserveClassListActivity_MembersInjector(
      Provider<ReserveContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReserveClassListActivity> create(
      Provider<ReserveContract.Presenter> presenterProvider) {
    return new ReserveClassListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReserveClassListActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
