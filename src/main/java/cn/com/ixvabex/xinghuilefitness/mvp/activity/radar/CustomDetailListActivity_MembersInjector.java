/*
 * Dagger injector for CustomDetailListActivity. Built with a presenter provider, it passes the
 * activity and that provider to BaseActivity_MembersInjector.injectPresenter whenever
 * injectMembers runs.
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
public final class CustomDetailListActivity_MembersInjector implements MembersInjector<CustomDetailListActivity> {
  /**
   * Final, so the same provider serves every injection.
   */
  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomDetailListActivity_MembersInjector(Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor; the result is typed as a MembersInjector.
   */
  public static MembersInjector<CustomDetailListActivity> create(Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomDetailListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomDetailListActivity instance) {
    // Null instances fail fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
