/*
 * Supplies CustomMoveActivity's presenter. It keeps a Provider of CustomContract.Presenter, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter. It runs when the activity's initComponent calls
 * presenterComponent.inject(this).
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public  final class CustomMoveActivity_MembersInjector implements MembersInjector<CustomMoveActivity> {

  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomMoveActivity_MembersInjector(Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomMoveActivity> create(
      Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomMoveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomMoveActivity instance) {
    // Fails fast, before anything is handed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
