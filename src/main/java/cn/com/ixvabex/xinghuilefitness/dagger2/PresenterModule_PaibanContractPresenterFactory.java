/*
 * Supplies PaibanContract.Presenter by delegating every get() to
 * PresenterModule.PaibanContractPresenter() on the module stored at construction.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.PaibanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PaibanContractPresenterFactory
    implements Factory<PaibanContract.Presenter> {
  /**
   * The only state; final, so it never changes between get() calls.
   */
  private final PresenterModule module;

  public PresenterModule_PaibanContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PaibanContract.Presenter get() {
    // Null from the module becomes a NullPointerException carrying this message instead of a
    // return value.
    return Preconditions.checkNotNull(
        module.PaibanContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaibanContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_PaibanContractPresenterFactory(module);
  }
}
