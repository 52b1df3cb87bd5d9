/*
 * Supplies ProductContract.Presenter by calling productContractPresenter() on the stored
 * PresenterModule each time get() runs, without keeping the result.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProductContractPresenterFactory
    implements Factory<ProductContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ProductContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ProductContract.Presenter get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.productContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<ProductContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ProductContractPresenterFactory(module);
  }
}
