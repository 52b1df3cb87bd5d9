/*
 * Returns the CouponContract presenter from PresenterModule.couponContractPresenter() whenever
 * Dagger asks, refusing null.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CouponContractPresenterFactory
    implements Factory<CouponContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CouponContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.Presenter get() {
    // A null from the module ends in a NullPointerException rather than a null presenter reaching
    // a screen; nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.couponContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CouponContractPresenterFactory(module);
  }
}
