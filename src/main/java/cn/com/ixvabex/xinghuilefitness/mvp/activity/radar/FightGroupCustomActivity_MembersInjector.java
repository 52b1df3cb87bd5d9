/*
 * Supplies the presenter of a FightGroupCustomActivity from a Provider. It hands the instance and
 * the provider to BaseActivity_MembersInjector.injectPresenter, which sets the presenter held by
 * the base activity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightGroupCustomActivity_MembersInjector implements MembersInjector<FightGroupCustomActivity> {
  private final Provider<CouponCountContract.Presenter> presenterProvider;

  public FightGroupCustomActivity_MembersInjector(Provider<CouponCountContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory with the same effect as the constructor.
   */
  public static MembersInjector<FightGroupCustomActivity> create(Provider<CouponCountContract.Presenter> presenterProvider) {
    return new FightGroupCustomActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FightGroupCustomActivity instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
