/*
 * Wraps PresenterModule.reserveContractPresenter() as a Dagger Factory for
 * ReserveContract.Presenter, delegating to the stored module on every get() with no caching.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ReserveContractPresenterFactory
    implements Factory<ReserveContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ReserveContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ReserveContract.Presenter get() {
    // A null from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.reserveContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<ReserveContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ReserveContractPresenterFactory(module);
  }
}
