/*
 * Injects the presenter into WorkerYejiChartActivity through Dagger. It holds a presenter
 * Provider, create wraps that provider in a new injector, and injectMembers rejects a null
 * activity before passing the activity and provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerYejiChartActivity_MembersInjector implements MembersInjector<WorkerYejiChartActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public WorkerYejiChartActivity_MembersInjector(
      Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerYejiChartActivity> create(
      Provider<WorkerContract.Presenter> presenterProvider) {
    return new WorkerYejiChartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerYejiChartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so the base injector sets it.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
