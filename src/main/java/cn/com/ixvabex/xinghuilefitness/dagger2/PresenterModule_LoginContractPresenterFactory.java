/*
 * Hands out LoginContract.Presenter by delegating each get() to
 * PresenterModule.LoginContractPresenter() on the module supplied at construction.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_LoginContractPresenterFactory
    implements Factory<LoginContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_LoginContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.Presenter get() {
    // A null presenter from the module is not injected; checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.LoginContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; returns the factory typed as its interface.
   */
  public static Factory<LoginContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_LoginContractPresenterFactory(module);
  }
}
