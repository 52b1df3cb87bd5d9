/*
 * Injects the presenter into CustomInterestChartActivity by passing its provider to the
 * BaseActivity injector; create wraps a provider in a new injector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomInterestChartActivity_MembersInjector implements MembersInjector<CustomInterestChartActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public CustomInterestChartActivity_MembersInjector(Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomInterestChartActivity> create(Provider<WorkerContract.Presenter> presenterProvider) {
    return new CustomInterestChartActivity_MembersInjector(presenterProvider);  
  }

  @Override
  public void injectMembers(CustomInterestChartActivity instance) {
    // Injecting into a null activity fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
