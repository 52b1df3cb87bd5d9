/*
 * Sets the presenter of a BehaviorNoticeSetActivity from a provider of BehaviorContract.Presenter,
 * leaving the actual field assignment to BaseActivity_MembersInjector.injectPresenter. The static
 * create method builds the same injector as the constructor, and the provider is kept for each
 * later injection.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BehaviorNoticeSetActivity_MembersInjector
    implements MembersInjector<BehaviorNoticeSetActivity> {
  private final Provider<BehaviorContract.Presenter> presenterProvider;

  public BehaviorNoticeSetActivity_MembersInjector(
      Provider<BehaviorContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BehaviorNoticeSetActivity> create(
      Provider<BehaviorContract.Presenter> presenterProvider) {
    return new BehaviorNoticeSetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BehaviorNoticeSetActivity instance) {
    // A null activity is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
