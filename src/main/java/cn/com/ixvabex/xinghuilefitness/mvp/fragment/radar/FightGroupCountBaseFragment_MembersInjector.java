/*
 * Gives a FightGroupCountBaseFragment, or any subclass passed in, its presenter by passing the
 * fragment and the held Provider to BaseFragment's injector. create is a static factory that does
 * the same as the constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightGroupCountBaseFragment_MembersInjector
    implements MembersInjector<FightGroupCountBaseFragment> {
  private final Provider<CouponCountFragmentContract.Presenter> presenterProvider;

  public FightGroupCountBaseFragment_MembersInjector(
      Provider<CouponCountFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FightGroupCountBaseFragment> create(
      Provider<CouponCountFragmentContract.Presenter> presenterProvider) {
    return new FightGroupCountBaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FightGroupCountBaseFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseFragment, so the assignment is left to BaseFragment's
    // injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
