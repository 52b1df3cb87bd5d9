/*
 * Supplies an OrderAddActivity with its presenter. The Provider given to the constructor, or to
 * the equivalent static create, is kept, and injectMembers passes it to
 * BaseActivity_MembersInjector.injectPresenter, which does the assignment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderAddContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAddActivity_MembersInjector implements MembersInjector<OrderAddActivity> {
  private final Provider<OrderAddContract.Presenter> presenterProvider;

  public OrderAddActivity_MembersInjector(Provider<OrderAddContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderAddActivity> create(
      Provider<OrderAddContract.Presenter> presenterProvider) {
    return new OrderAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderAddActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
