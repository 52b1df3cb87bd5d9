/*
 * Adapts PresenterModule.MemberContractPresenter() into a Factory for MemberContract.Presenter,
 * asking the stored module again on every get().
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_MemberContractPresenterFactory
    implements Factory<MemberContract.Presenter> {
  /**
   * Captured once by the constructor and shared by all later get() calls.
   */
  private final PresenterModule module;

  public PresenterModule_MemberContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MemberContract.Presenter get() {
    // If the module returns null, this throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.MemberContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_MemberContractPresenterFactory(module);
  }
}
