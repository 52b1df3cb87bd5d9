/*
 * Provides RegisterContract.Presenter through get(), which calls RegisterContractPresenter() on
 * the PresenterModule held since construction and caches nothing.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_RegisterContractPresenterFactory
    implements Factory<RegisterContract.Presenter> {
  /**
   * Final; every get() reads this one module.
   */
  private final PresenterModule module;

  public PresenterModule_RegisterContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.Presenter get() {
    // checkNotNull returns a non-null presenter as is and throws NullPointerException with this
    // message otherwise.
    return Preconditions.checkNotNull(
        module.RegisterContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_RegisterContractPresenterFactory(module);
  }
}
