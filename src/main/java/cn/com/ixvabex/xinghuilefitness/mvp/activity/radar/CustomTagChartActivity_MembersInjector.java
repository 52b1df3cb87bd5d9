/*
 * Injects the presenter into CustomTagChartActivity. injectMembers rejects a null instance with a
 * NullPointerException, then passes the stored Provider to BaseActivity's injector, which sets the
 * presenter field; create simply wraps the constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTagChartActivity_MembersInjector implements MembersInjector<CustomTagChartActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public CustomTagChartActivity_MembersInjector(Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomTagChartActivity> create(
      Provider<WorkerContract.Presenter> presenterProvider) {
    return new CustomTagChartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomTagChartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
