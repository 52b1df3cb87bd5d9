/*
 * Dagger members injector for CustomBehaviorListActivity. It keeps the presenter provider it was
 * built with, and on each injectMembers call it passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter is a field of the base activity, so injection goes through
 * BaseActivity_MembersInjector.
 */
public final class CustomBehaviorListActivity_MembersInjector implements MembersInjector<CustomBehaviorListActivity> {
  /**
   * Set once in the constructor and used again for every injection.
   */
  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomBehaviorListActivity_MembersInjector(Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that has the same effect as calling the constructor.
   */
  public static MembersInjector<CustomBehaviorListActivity> create(Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomBehaviorListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomBehaviorListActivity instance) {
    // A null activity is rejected with NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
