/*
 * Provides IntegralContract.Presenter: the constructor keeps a PresenterModule, and every get()
 * calls its integralContractPresenter() method afresh.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_IntegralContractPresenterFactory
    implements Factory<IntegralContract.Presenter> {
  /**
   * The only field; final, so the module never changes after construction.
   */
  private final PresenterModule module;

  public PresenterModule_IntegralContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IntegralContract.Presenter get() {
    // Preconditions.checkNotNull lets a non-null presenter through unchanged and throws
    // NullPointerException with this message on null.
    return Preconditions.checkNotNull(
        module.integralContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegralContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_IntegralContractPresenterFactory(module);
  }
}
