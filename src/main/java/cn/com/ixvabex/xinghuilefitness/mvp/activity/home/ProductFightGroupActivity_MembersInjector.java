/*
 * Supplies the activity's presenter through the shared base-activity injection step. The provider
 * passed to the constructor or to create is kept, and each injectMembers call hands it, together
 * with the activity, to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFightGroupActivity_MembersInjector implements MembersInjector<ProductFightGroupActivity> {
  private final Provider<ProductContract.Presenter> presenterProvider;

  public ProductFightGroupActivity_MembersInjector(
      Provider<ProductContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductFightGroupActivity> create(
      Provider<ProductContract.Presenter> presenterProvider) {
    return new ProductFightGroupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductFightGroupActivity instance) {
    // A null activity is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
