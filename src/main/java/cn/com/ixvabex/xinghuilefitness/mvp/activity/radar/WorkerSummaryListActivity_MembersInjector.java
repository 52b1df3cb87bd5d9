/*
 * Gives WorkerSummaryListActivity its presenter through Dagger's MembersInjector interface: create
 * wraps a Provider of the presenter, and injectMembers rejects a null activity with
 * NullPointerException before passing the same provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerSummaryListActivity_MembersInjector
    implements MembersInjector<WorkerSummaryListActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public WorkerSummaryListActivity_MembersInjector(
      Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerSummaryListActivity> create(
      Provider<WorkerContract.Presenter> presenterProvider) {
    return new WorkerSummaryListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerSummaryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so injection is left to its injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
