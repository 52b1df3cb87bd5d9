/*
 * Provides MomentContract.Presenter by calling momentContractPresenter() on the stored
 * PresenterModule each time get() runs, with no caching.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_MomentContractPresenterFactory
    implements Factory<MomentContract.Presenter> {
  /**
   * Final reference fixed in the constructor; get() reads it on every call.
   */
  private final PresenterModule module;

  public PresenterModule_MomentContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MomentContract.Presenter get() {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.momentContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MomentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_MomentContractPresenterFactory(module);
  }
}
