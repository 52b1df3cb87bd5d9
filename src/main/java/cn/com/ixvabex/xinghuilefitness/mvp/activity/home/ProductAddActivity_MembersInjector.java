/*
 * Fills a ProductAddActivity's presenter by passing a ProductContract.Presenter provider to
 * BaseActivity_MembersInjector.injectPresenter, using the same presenter contract as the
 * ProductActivity injector.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductAddActivity_MembersInjector implements MembersInjector<ProductAddActivity> {
  /**
   * Handed over unresolved to injectPresenter on each injectMembers call; this class never asks it
   * for a presenter itself.
   */
  private final Provider<ProductContract.Presenter> presenterProvider;

  public ProductAddActivity_MembersInjector(Provider<ProductContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductAddActivity> create(Provider<ProductContract.Presenter> presenterProvider) {
    return new ProductAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductAddActivity instance) {
    // A null instance throws NullPointerException here, so injectPresenter never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
