/*
 * Wraps PresenterModule.couponCountContractAPresenter() as a Factory of
 * CouponCountContract.Presenter that never yields null.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CouponCountContractAPresenterFactory
    implements Factory<CouponCountContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CouponCountContractAPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponCountContract.Presenter get() {
    // Delegates each get() to the module with no stored result; a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.couponCountContractAPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory around module.
   */
  public static Factory<CouponCountContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CouponCountContractAPresenterFactory(module);
  }
}
