/*
 * Fills the presenter of a WorkerListActivity for Dagger. The WorkerCardContract.Presenter
 * provider is kept at construction, and injectMembers forwards the activity and provider to
 * BaseActivity_MembersInjector.injectPresenter, which sets the base class's presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerListActivity_MembersInjector implements MembersInjector<WorkerListActivity> {
  private final Provider<WorkerCardContract.Presenter> presenterProvider;

  public WorkerListActivity_MembersInjector(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerListActivity> create(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    return new WorkerListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerListActivity instance) {
    // Rejects a null activity with NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
