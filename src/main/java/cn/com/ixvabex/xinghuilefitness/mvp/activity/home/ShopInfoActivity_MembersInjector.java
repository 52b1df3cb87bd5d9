/*
 * Dagger members injector for ShopInfoActivity. create wraps a presenter Provider. injectMembers
 * throws NullPointerException for a null activity, otherwise it hands the provider to
 * BaseActivity_MembersInjector.injectPresenter, which sets the activity's presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ShopInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopInfoActivity_MembersInjector
    implements MembersInjector<ShopInfoActivity> {
  private final Provider<ShopInfoContract.Presenter> presenterProvider;

  public ShopInfoActivity_MembersInjector(Provider<ShopInfoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopInfoActivity> create(
      Provider<ShopInfoContract.Presenter> presenterProvider) {
    return new ShopInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
