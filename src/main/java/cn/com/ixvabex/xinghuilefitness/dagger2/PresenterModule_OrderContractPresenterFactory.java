/*
 * Adapts PresenterModule.orderContractPresenter() into a Dagger Factory for
 * OrderContract.Presenter, consulting the stored module on every get() and caching nothing.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_OrderContractPresenterFactory
    implements Factory<OrderContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_OrderContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.Presenter get() {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.orderContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<OrderContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_OrderContractPresenterFactory(module);
  }
}
