/*
 * Supplies the customer move-select screen's presenter. The Provider is held from the constructor
 * or create(). injectMembers throws NullPointerException for a null activity, then passes the
 * activity and Provider to BaseActivity_MembersInjector.injectPresenter, the same route the coupon
 * list injector takes.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMoveSelectListActivity_MembersInjector
    implements MembersInjector<CustomMoveSelectListActivity> {
  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomMoveSelectListActivity_MembersInjector(
      Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomMoveSelectListActivity> create(
      Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomMoveSelectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomMoveSelectListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
