/*
 * Lets Dagger fill the presenter of a KanJiaCountBaseFragment from a Provider of
 * CouponCountFragmentContract.Presenter. create only wraps the provider in a new injector.
 * injectMembers rejects a null fragment and then passes the fragment and provider to
 * BaseFragment_MembersInjector.injectPresenter, so the presenter is set through BaseFragment's
 * injector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KanJiaCountBaseFragment_MembersInjector implements MembersInjector<KanJiaCountBaseFragment> {
  private final Provider<CouponCountFragmentContract.Presenter> presenterProvider;

  public KanJiaCountBaseFragment_MembersInjector(Provider<CouponCountFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KanJiaCountBaseFragment> create(
      Provider<CouponCountFragmentContract.Presenter> presenterProvider) {
    return new KanJiaCountBaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KanJiaCountBaseFragment instance) {
    // Fails fast on a null target before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
