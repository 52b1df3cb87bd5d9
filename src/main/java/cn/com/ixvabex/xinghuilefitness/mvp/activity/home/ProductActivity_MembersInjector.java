/*
 * Fills a ProductActivity's presenter through Dagger's MembersInjector contract by passing the
 * held presenter provider to BaseActivity_MembersInjector.injectPresenter, which does the actual
 * assignment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  /**
   * Passed on as is to injectPresenter on every injection; no presenter is resolved or cached in
   * this class.
   */
  private final Provider<ProductContract.Presenter> presenterProvider;

  public ProductActivity_MembersInjector(Provider<ProductContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductActivity> create(Provider<ProductContract.Presenter> presenterProvider) {
    return new ProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // A null instance fails here with NullPointerException before the provider is handed anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
