/*
 * Supplies the presenter to a ProductDetailActivity: injectMembers hands the instance and the
 * stored presenter provider to BaseActivity_MembersInjector.injectPresenter, and a null instance
 * throws NullPointerException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector
    implements MembersInjector<ProductDetailActivity> {
  /**
   * Set once by the constructor or create and passed unchanged to every injectMembers call.
   */
  private final Provider<ProductContract.Presenter> presenterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductContract.Presenter> presenterProvider) {
    return new ProductDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
