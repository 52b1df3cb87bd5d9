/*
 * Gives a ProductTypeListActivity its ProductTypeContract presenter. create wraps a provider, and
 * injectMembers checks for a null activity and then delegates to
 * BaseActivity_MembersInjector.injectPresenter. The activity starts injection by calling
 * presenterComponent.inject(this) in initComponent.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductTypeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTypeListActivity_MembersInjector implements MembersInjector<ProductTypeListActivity> {
  private final Provider<ProductTypeContract.Presenter> presenterProvider;

  public ProductTypeListActivity_MembersInjector(
      Provider<ProductTypeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductTypeListActivity> create(
      Provider<ProductTypeContract.Presenter> presenterProvider) {
    return new ProductTypeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductTypeListActivity instance) {
    // A null activity throws before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
