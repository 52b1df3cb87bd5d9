/*
 * Adapts PresenterModule.shopInfoContractPresenter() into a Factory for
 * ShopInfoContract.Presenter; get() asks the module captured at construction each time it runs.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ShopInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ShopInfoContractPresenterFactory
    implements Factory<ShopInfoContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ShopInfoContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ShopInfoContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(
        module.shopInfoContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor with the same module.
   */
  public static Factory<ShopInfoContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ShopInfoContractPresenterFactory(module);
  }
}
