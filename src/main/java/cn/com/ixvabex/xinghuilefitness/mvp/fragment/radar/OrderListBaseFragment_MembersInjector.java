/*
 * Lets Dagger set the presenter of an OrderListBaseFragment from a Provider of
 * OrderFragmentContract.Presenter. create wraps the provider in a new injector. injectMembers
 * throws NullPointerException for a null fragment, then passes it with the provider to
 * BaseFragment_MembersInjector.injectPresenter, so the presenter is set through BaseFragment's
 * injector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListBaseFragment_MembersInjector implements MembersInjector<OrderListBaseFragment> {
  private final Provider<OrderFragmentContract.Presenter> presenterProvider;

  public OrderListBaseFragment_MembersInjector(Provider<OrderFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderListBaseFragment> create(
      Provider<OrderFragmentContract.Presenter> presenterProvider) {
    return new OrderListBaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderListBaseFragment instance) {
    // The check runs before the provider is used, so a null target never reaches injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
