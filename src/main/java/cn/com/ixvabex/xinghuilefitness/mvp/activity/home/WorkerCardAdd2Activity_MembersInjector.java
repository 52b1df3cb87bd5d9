/*
 * Hands a WorkerCardAdd2Activity its WorkerCardContract presenter: the provider is fixed at
 * construction, and each injectMembers call checks the instance, then passes activity and provider
 * to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerCardAdd2Activity_MembersInjector implements MembersInjector<WorkerCardAdd2Activity> {
  private final Provider<WorkerCardContract.Presenter> presenterProvider;

  public WorkerCardAdd2Activity_MembersInjector(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerCardAdd2Activity> create(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    return new WorkerCardAdd2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerCardAdd2Activity instance) {
    // A null instance fails at once with NullPointerException, before the provider reaches
    // injectPresenter, so no presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
