/*
 * Supplies a coupon-count fragment, through its abstract base type, with its presenter by passing
 * the held provider to the shared base-fragment injection step. Because the parameter type is the
 * base class, this one injector serves the used, unused and expired subclasses alike.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponCountBaseFragment_MembersInjector implements MembersInjector<CouponCountBaseFragment> {
  private final Provider<CouponCountFragmentContract.Presenter> presenterProvider;

  public CouponCountBaseFragment_MembersInjector(Provider<CouponCountFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponCountBaseFragment> create(
      Provider<CouponCountFragmentContract.Presenter> presenterProvider) {
    return new CouponCountBaseFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before delegating, so a missing instance
   * fails here and not in the base injector.
   */
  @Override
  public void injectMembers(CouponCountBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
