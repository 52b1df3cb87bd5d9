/*
 * Gives a CustomOrderListFragment its presenter by passing the fragment and the held Provider to
 * BaseFragment's injector; create is a static factory that does the same as the constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderListFragment_MembersInjector implements MembersInjector<CustomOrderListFragment> {
  private final Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider;

  public CustomOrderListFragment_MembersInjector(
      Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomOrderListFragment> create(
      Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider) {
    return new CustomOrderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomOrderListFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseFragment, so assigning it is left to BaseFragment's
    // injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
