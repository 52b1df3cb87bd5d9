/*
 * Puts the activity's presenter in place: injectMembers rejects a null activity, then passes the
 * stored provider to the base activity's injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomInteractiveChartActivity_MembersInjector implements MembersInjector<CustomInteractiveChartActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public CustomInteractiveChartActivity_MembersInjector(
      Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomInteractiveChartActivity> create(
      Provider<WorkerContract.Presenter> presenterProvider) {
    return new CustomInteractiveChartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomInteractiveChartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider given to the constructor or to create.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
