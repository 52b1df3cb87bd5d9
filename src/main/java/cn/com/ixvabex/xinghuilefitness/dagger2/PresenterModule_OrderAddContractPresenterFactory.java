/*
 * Supplies OrderAddContract.Presenter: get() delegates to
 * PresenterModule.orderAddContractPresenter() on the module passed in at construction, storing no
 * presenter.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_OrderAddContractPresenterFactory
    implements Factory<OrderAddContract.Presenter> {
  /**
   * Set once; all get() calls use it.
   */
  private final PresenterModule module;

  public PresenterModule_OrderAddContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderAddContract.Presenter get() {
    // checkNotNull returns the presenter unchanged, or throws NullPointerException with this
    // message if it is null.
    return Preconditions.checkNotNull(
        module.orderAddContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderAddContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_OrderAddContractPresenterFactory(module);
  }
}
