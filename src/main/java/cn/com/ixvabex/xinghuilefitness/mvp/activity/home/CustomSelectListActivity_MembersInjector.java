/*
 * Dagger members injector for CustomSelectListActivity. The static create method and the
 * constructor both keep the presenter provider, and injectMembers throws NullPointerException for
 * a null activity before handing it and the provider to the base-activity injector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSelectListActivity_MembersInjector implements MembersInjector<CustomSelectListActivity> {
  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomSelectListActivity_MembersInjector(Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomSelectListActivity> create(Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomSelectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomSelectListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
