/*
 * Provides this activity's presenter. The constructor or create stores a Provider of
 * WorkerContract.Presenter. injectMembers throws NullPointerException for a null instance, then
 * passes the instance and the provider to BaseActivity_MembersInjector.injectPresenter. The
 * presenter is used by initParams, refresh and loadMore.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTagTotalListActivity_MembersInjector
        implements MembersInjector<CustomTagTotalListActivity> {
  private final Provider<WorkerContract.Presenter> presenterProvider;

  public CustomTagTotalListActivity_MembersInjector(
      Provider<WorkerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomTagTotalListActivity> create(
      Provider<WorkerContract.Presenter> presenterProvider) {
      return new CustomTagTotalListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomTagTotalListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
