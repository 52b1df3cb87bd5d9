/*
 * Dagger members injector for CustomSearchListActivity. create wraps a presenter provider, and
 * injectMembers rejects a null activity with a NullPointerException, then delegates to the
 * base-activity injector with that provider.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSearchListActivity_MembersInjector implements MembersInjector<CustomSearchListActivity> {
  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomSearchListActivity_MembersInjector(Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomSearchListActivity> create(Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomSearchListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomSearchListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
