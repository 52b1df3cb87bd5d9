/*
 * Fills in a WorkerCardListActivity's presenter from a Provider: create() or the constructor
 * stores the provider, and injectMembers() hands the activity and the provider on to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerCardListActivity_MembersInjector implements MembersInjector<WorkerCardListActivity> {
  private final Provider<WorkerCardContract.Presenter> presenterProvider;

  public WorkerCardListActivity_MembersInjector(Provider<WorkerCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerCardListActivity> create(Provider<WorkerCardContract.Presenter> presenterProvider) {
    return new WorkerCardListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerCardListActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
