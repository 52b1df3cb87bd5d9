/*
 * Supplies the presenter to a KanJiaCountOrdersActivity for Dagger. It holds a provider for
 * CouponCountContract.Presenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter. A null activity is rejected with a
 * NullPointerException before anything is set.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KanJiaCountOrdersActivity_MembersInjector implements MembersInjector<KanJiaCountOrdersActivity> {
  private final Provider<CouponCountContract.Presenter> presenterProvider;

  public KanJiaCountOrdersActivity_MembersInjector(
      Provider<CouponCountContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * This static factory does the same as calling the constructor with the provider.
   */
  public static MembersInjector<KanJiaCountOrdersActivity> create(
      Provider<CouponCountContract.Presenter> presenterProvider) {
    return new KanJiaCountOrdersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KanJiaCountOrdersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
