/*
 * Supplies a WorkerCardSelectListActivity with its WorkerCardContract.Presenter through Dagger's
 * MembersInjector contract. The constructor or create keeps the provider, and injectMembers passes
 * the activity and that provider to BaseActivity_MembersInjector.injectPresenter, which fills the
 * presenter declared on the base class.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerCardSelectListActivity_MembersInjector implements MembersInjector<WorkerCardSelectListActivity> {
  private final Provider<WorkerCardContract.Presenter> presenterProvider;

  public WorkerCardSelectListActivity_MembersInjector(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerCardSelectListActivity> create(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    return new WorkerCardSelectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerCardSelectListActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
