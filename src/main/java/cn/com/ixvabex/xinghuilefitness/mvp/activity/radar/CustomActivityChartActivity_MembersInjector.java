/*
 * Supplies the activity's WorkerContract.Presenter from a provider, reusing the base activity's
 * injection of that presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomActivityChartActivity_MembersInjector implements MembersInjector<CustomActivityChartActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public CustomActivityChartActivity_MembersInjector(Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomActivityChartActivity> create(
      Provider<WorkerContract.Presenter> presenterProvider) {
    return new CustomActivityChartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomActivityChartActivity instance) {
    // A null target is rejected at once, before the base injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
