/*
 * Hands a WorkerCardAddActivity its WorkerCardContract presenter: the provider is fixed at
 * construction, and injectMembers checks the activity before delegating to
 * BaseActivity_MembersInjector.injectPresenter with it and the provider.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerCardAddActivity_MembersInjector implements MembersInjector<WorkerCardAddActivity> {
  private final Provider<WorkerCardContract.Presenter> presenterProvider;

  public WorkerCardAddActivity_MembersInjector(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkerCardAddActivity> create(
      Provider<WorkerCardContract.Presenter> presenterProvider) {
    return new WorkerCardAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkerCardAddActivity instance) {
    // A null activity stops with NullPointerException here, so injectPresenter is reached only
    // with a real instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
