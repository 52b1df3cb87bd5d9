/*
 * Gives FightGroupDestroyActivity its CouponContract.Presenter. create wraps the provider, and
 * injectMembers passes the activity and provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightGroupDestroyActivity_MembersInjector
    implements MembersInjector<FightGroupDestroyActivity> {
  private final Provider<CouponContract.Presenter> presenterProvider;

  public FightGroupDestroyActivity_MembersInjector(
      Provider<CouponContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FightGroupDestroyActivity> create(
      Provider<CouponContract.Presenter> presenterProvider) {
    return new FightGroupDestroyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FightGroupDestroyActivity instance) {
    // Rejects a null activity with NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited presenter is injected; the activity declares no injected fields of its
    // own.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
