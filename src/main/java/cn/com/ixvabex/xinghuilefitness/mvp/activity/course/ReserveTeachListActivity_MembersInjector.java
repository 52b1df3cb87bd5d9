/*
 * Supplies ReserveTeachListActivity with its presenter. The injector keeps a Provider of
 * ReserveContract.Presenter, create builds one around it, and injectMembers hands the activity and
 * provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveTeachListActivity_MembersInjector implements MembersInjector<ReserveTeachListActivity> {
  private final Provider<ReserveContract.Presenter> presenterProvider;

  public ReserveTeachListActivity_MembersInjector(Provider<ReserveContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReserveTeachListActivity> create(Provider<ReserveContract.Presenter> presenterProvider) {
      return new ReserveTeachListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReserveTeachListActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
