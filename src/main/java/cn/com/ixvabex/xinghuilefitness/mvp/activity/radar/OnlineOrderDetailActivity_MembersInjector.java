/*
 * Supplies the presenter to an OnlineOrderDetailActivity for Dagger. It holds a provider for
 * OrderContract.Presenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter. A null activity is rejected with a
 * NullPointerException first.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineOrderDetailActivity_MembersInjector implements MembersInjector<OnlineOrderDetailActivity> {
  private final Provider<OrderContract.Presenter> presenterProvider;

  public OnlineOrderDetailActivity_MembersInjector(
      Provider<OrderContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * This static factory does the same as calling the constructor with the provider.
   */
  public static MembersInjector<OnlineOrderDetailActivity> create(
      Provider<OrderContract.Presenter> presenterProvider) {
    return new OnlineOrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnlineOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
