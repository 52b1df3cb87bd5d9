/*
 * Wraps one presenter provider and, for each activity it receives, passes the activity and the
 * provider to BaseActivity_MembersInjector.injectPresenter. CustomBehaviorActivity declares no
 * injected fields of its own.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter is a field of the base activity, so injection goes through
 * BaseActivity_MembersInjector.
 */
public final class CustomBehaviorActivity_MembersInjector implements MembersInjector<CustomBehaviorActivity> {
  private final Provider<BehaviorContract.Presenter> presenterProvider;

  public CustomBehaviorActivity_MembersInjector(Provider<BehaviorContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<CustomBehaviorActivity> create(Provider<BehaviorContract.Presenter> presenterProvider) {
    return new CustomBehaviorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomBehaviorActivity instance) {
    // A null activity is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
