/*
 * Wraps PresenterModule.orderFragmentContractPresenter() as a Factory for
 * OrderFragmentContract.Presenter; get() asks the module captured at construction each time it is
 * called.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_OrderFragmentContractPresenterFactory
    implements Factory<OrderFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_OrderFragmentContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderFragmentContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message on a null result, so no null
    // presenter is handed out.
    return Preconditions.checkNotNull(
        module.orderFragmentContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<OrderFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_OrderFragmentContractPresenterFactory(module);
  }
}
