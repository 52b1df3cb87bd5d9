/*
 * Supplies DemoContract.Presenter by calling PresenterModule.DemoContractPresenter() on each
 * get(), using the module captured at construction.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_DemoContractPresenterFactory
    implements Factory<DemoContract.Presenter> {
  /**
   * Final and set only in the constructor, so all get() calls share this module.
   */
  private final PresenterModule module;

  public PresenterModule_DemoContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DemoContract.Presenter get() {
    // checkNotNull converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.DemoContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DemoContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_DemoContractPresenterFactory(module);
  }
}
