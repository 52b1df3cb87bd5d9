/*
 * Gives ProductKanjiaActivity its presenter. It keeps a Provider of ProductContract.Presenter and,
 * in injectMembers, passes it together with the activity to
 * BaseActivity_MembersInjector.injectPresenter, which sets the inherited presenter field.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductKanjiaActivity_MembersInjector implements MembersInjector<ProductKanjiaActivity> {
  private final Provider<ProductContract.Presenter> presenterProvider;

  public ProductKanjiaActivity_MembersInjector(
      Provider<ProductContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the same Provider.
   */
  public static MembersInjector<ProductKanjiaActivity> create(
      Provider<ProductContract.Presenter> presenterProvider) {
    return new ProductKanjiaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductKanjiaActivity instance) {
    // A null activity fails immediately with a NullPointerException, before the presenter is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
