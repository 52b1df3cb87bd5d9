/*
 * Fills a MomentGroupSelectListActivity's presenter by passing the stored MomentContract.Presenter
 * provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentGroupSelectListActivity_MembersInjector
    implements MembersInjector<MomentGroupSelectListActivity> {
  private final Provider<MomentContract.Presenter> presenterProvider;

  public MomentGroupSelectListActivity_MembersInjector(
      Provider<MomentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MomentGroupSelectListActivity> create(
      Provider<MomentContract.Presenter> presenterProvider) {
    return new MomentGroupSelectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MomentGroupSelectListActivity instance) {
    // A null instance is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
