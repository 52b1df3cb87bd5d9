/*
 * Adapts PresenterModule.plaCardContractPresenter() into a Factory for PlaCardContract.Presenter,
 * asking the stored module afresh on each get().
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PlaCardContractPresenterFactory
    implements Factory<PlaCardContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_PlaCardContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PlaCardContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.plaCardContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that builds the factory around the given module.
   */
  public static Factory<PlaCardContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_PlaCardContractPresenterFactory(module);
  }
}
