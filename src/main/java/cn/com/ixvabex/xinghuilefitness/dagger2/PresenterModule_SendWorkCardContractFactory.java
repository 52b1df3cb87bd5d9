/*
 * Supplies SendWorkCardContract.Presenter by calling PresenterModule.sendWorkCardContract() on
 * each get(), using the module passed in at construction and keeping no presenter.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_SendWorkCardContractFactory
    implements Factory<SendWorkCardContract.Presenter> {
  /**
   * Set once by the constructor.
   */
  private final PresenterModule module;

  public PresenterModule_SendWorkCardContractFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SendWorkCardContract.Presenter get() {
    // Null from sendWorkCardContract() throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.sendWorkCardContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendWorkCardContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_SendWorkCardContractFactory(module);
  }
}
