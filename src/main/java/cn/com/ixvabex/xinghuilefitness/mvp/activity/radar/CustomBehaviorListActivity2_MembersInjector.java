/*
 * Fills CustomBehaviorListActivity2's presenter from a held Dagger Provider by delegating to
 * BaseActivity_MembersInjector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomBehaviorListActivity2_MembersInjector implements MembersInjector<CustomBehaviorListActivity2> {
  private final Provider<CustomContract.Presenter> presenterProvider;

  public CustomBehaviorListActivity2_MembersInjector(Provider<CustomContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomBehaviorListActivity2> create(Provider<CustomContract.Presenter> presenterProvider) {
    return new CustomBehaviorListActivity2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomBehaviorListActivity2 instance) {
    // A null target fails with NullPointerException before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is taken from the provider each time injection runs.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
