/*
 * Provides OrderDetailContract.Presenter by calling orderDetailContractPresenter() on the
 * PresenterModule kept since construction, once per get() call, with no caching.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_OrderDetailContractPresenterFactory
    implements Factory<OrderDetailContract.Presenter> {
  /**
   * Final; fixed by the constructor.
   */
  private final PresenterModule module;

  public PresenterModule_OrderDetailContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.Presenter get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.orderDetailContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_OrderDetailContractPresenterFactory(module);
  }
}
