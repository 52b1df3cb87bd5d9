/*
 * Injects a MineContract.Presenter into MineActivity. The provider given to the constructor or to
 * create is stored, and on each injectMembers call it is passed with the activity to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActivity_MembersInjector implements MembersInjector<MineActivity> {
  private final Provider<MineContract.Presenter> presenterProvider;

  public MineActivity_MembersInjector(Provider<MineContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineActivity> create(
      Provider<MineContract.Presenter> presenterProvider) {
    return new MineActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineActivity instance) {
    // A null activity is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
