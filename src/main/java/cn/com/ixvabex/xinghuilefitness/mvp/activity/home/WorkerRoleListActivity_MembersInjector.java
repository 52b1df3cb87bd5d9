/*
 * Gives a WorkerRoleListActivity its WorkerRoleContract.Presenter through Dagger's
 * MembersInjector. The provider is stored at construction, and injectMembers passes the activity
 * and provider to BaseActivity_MembersInjector.injectPresenter, which sets the presenter field of
 * the base class.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerRoleContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerRoleListActivity_MembersInjector implements MembersInjector<WorkerRoleListActivity> {
  private final Provider<WorkerRoleContract.Presenter> presenterProvider;

  public WorkerRoleListActivity_MembersInjector(
      Provider<WorkerRoleContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerRoleListActivity> create(
      Provider<WorkerRoleContract.Presenter> presenterProvider) {
    return new WorkerRoleListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerRoleListActivity instance) {
    // A null activity is refused with NullPointerException before the presenter provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
