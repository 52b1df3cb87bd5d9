/*
 * Supplies CustomContract.Presenter from the PresenterModule given at construction, calling
 * customContractPresenter() on every get() without caching.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CustomContractPresenterFactory
    implements Factory<CustomContract.Presenter> {
  /**
   * The only state; final, so every get() uses the same module.
   */
  private final PresenterModule module;

  public PresenterModule_CustomContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CustomContract.Presenter get() {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.customContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CustomContractPresenterFactory(module);
  }
}
