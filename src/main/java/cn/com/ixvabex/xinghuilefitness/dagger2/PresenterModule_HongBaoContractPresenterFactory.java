/*
 * Wraps PresenterModule.hongBaoContractPresenter() as a Dagger Factory for
 * HongBaoContract.Presenter; no presenter is cached, so each get() defers to the module.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_HongBaoContractPresenterFactory
    implements Factory<HongBaoContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_HongBaoContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HongBaoContract.Presenter get() {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(
        module.hongBaoContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; it stores nothing beyond the module.
   */
  public static Factory<HongBaoContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_HongBaoContractPresenterFactory(module);
  }
}
