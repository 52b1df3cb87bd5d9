/*
 * Fills a DemoActivity's presenter from the Provider it was built with.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter is a field of the base activity, so injection goes through
 * BaseActivity_MembersInjector.
 */
public final class DemoActivity_MembersInjector implements MembersInjector<DemoActivity> {
  private final Provider<DemoContract.Presenter> presenterProvider;

  public DemoActivity_MembersInjector(Provider<DemoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor; both give the same injector.
   */
  public static MembersInjector<DemoActivity> create(Provider<DemoContract.Presenter> presenterProvider) {
    return new DemoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DemoActivity instance) {
    // A null instance fails right away with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the Provider itself, not a presenter; obtaining the instance is left to
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
