/*
 * Adapts PresenterModule.dakaContractPresenter() into a Factory for DaKaContract.Presenter; get()
 * asks the stored module each time it runs.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_DakaContractPresenterFactory
    implements Factory<DaKaContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_DakaContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DaKaContract.Presenter get() {
    // Null is rejected: checkNotNull throws NullPointerException with this message rather than
    // returning it.
    return Preconditions.checkNotNull(
        module.dakaContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as the constructor; the factory holds only this module.
   */
  public static Factory<DaKaContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_DakaContractPresenterFactory(module);
  }
}
