/*
 * Provides the CouponCountFragmentContract presenter through
 * PresenterModule.couponCountContractFPresenter(), which must not return null.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CouponCountContractFPresenterFactory
    implements Factory<CouponCountFragmentContract.Presenter> {
  /**
   * The module this factory reads from on each get(); fixed at construction.
   */
  private final PresenterModule module;

  public PresenterModule_CouponCountContractFPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponCountFragmentContract.Presenter get() {
    // Null from the module becomes a NullPointerException with this message; each call invokes the
    // module anew.
    return Preconditions.checkNotNull(
        module.couponCountContractFPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponCountFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CouponCountContractFPresenterFactory(module);
  }
}
