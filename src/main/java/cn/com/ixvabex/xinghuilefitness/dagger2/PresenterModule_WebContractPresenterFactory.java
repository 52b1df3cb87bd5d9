/*
 * Wraps PresenterModule.webContractPresenter() as a Factory for WebContract.Presenter; get()
 * delegates to the module captured at construction every time.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_WebContractPresenterFactory
    implements Factory<WebContract.Presenter> {
  /**
   * Final; the constructor sets it and every get() reads it.
   */
  private final PresenterModule module;

  public PresenterModule_WebContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WebContract.Presenter get() {
    // A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.webContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_WebContractPresenterFactory(module);
  }
}
