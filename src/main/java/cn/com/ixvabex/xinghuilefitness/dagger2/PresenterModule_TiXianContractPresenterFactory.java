/*
 * Adapts PresenterModule.tiXianContractPresenter() into a Dagger Factory for
 * TiXianContract.Presenter, asking the stored module afresh on each get().
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_TiXianContractPresenterFactory
    implements Factory<TiXianContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_TiXianContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TiXianContract.Presenter get() {
    // Null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.tiXianContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<TiXianContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_TiXianContractPresenterFactory(module);
  }
}
