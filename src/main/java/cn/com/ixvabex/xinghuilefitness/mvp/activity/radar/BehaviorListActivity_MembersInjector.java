/*
 * Sets the presenter of a BehaviorListActivity from a provider of BehaviorContract.Presenter,
 * leaving the actual field assignment to BaseActivity_MembersInjector.injectPresenter. The static
 * create method builds the same injector as the constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BehaviorListActivity_MembersInjector
    implements MembersInjector<BehaviorListActivity> {
  private final Provider<BehaviorContract.Presenter> presenterProvider;

  public BehaviorListActivity_MembersInjector(
      Provider<BehaviorContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BehaviorListActivity> create(
      Provider<BehaviorContract.Presenter> presenterProvider) {
    return new BehaviorListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BehaviorListActivity instance) {
    // A null activity is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
