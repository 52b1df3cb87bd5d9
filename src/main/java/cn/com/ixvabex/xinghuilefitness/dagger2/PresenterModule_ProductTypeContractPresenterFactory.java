/*
 * Adapts PresenterModule.productTypeContractPresenter() into a Factory for
 * ProductTypeContract.Presenter; the module is captured at construction and asked again on each
 * get().
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProductTypeContractPresenterFactory
    implements Factory<ProductTypeContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ProductTypeContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ProductTypeContract.Presenter get() {
    // If the module returns null, NullPointerException with this message is thrown instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.productTypeContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor.
   */
  public static Factory<ProductTypeContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ProductTypeContractPresenterFactory(module);
  }
}
