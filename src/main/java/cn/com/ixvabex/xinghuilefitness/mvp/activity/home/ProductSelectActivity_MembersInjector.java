/*
 * Gives a ProductSelectActivity its ProductContract presenter. create wraps a provider, and
 * injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter, which injects the presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSelectActivity_MembersInjector implements MembersInjector<ProductSelectActivity> {
  private final Provider<ProductContract.Presenter> presenterProvider;

  public ProductSelectActivity_MembersInjector(
      Provider<ProductContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductSelectActivity> create(
      Provider<ProductContract.Presenter> presenterProvider) {
    return new ProductSelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductSelectActivity instance) {
    // A null target fails fast with NullPointerException before it can reach the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
