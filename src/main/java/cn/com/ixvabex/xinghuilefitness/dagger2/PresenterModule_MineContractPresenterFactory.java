/*
 * Supplies MineContract.Presenter through get(), which calls mineContractPresenter() on the
 * PresenterModule held since construction and keeps no result.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_MineContractPresenterFactory
    implements Factory<MineContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_MineContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MineContract.Presenter get() {
    // Null from the module ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.mineContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<MineContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_MineContractPresenterFactory(module);
  }
}
