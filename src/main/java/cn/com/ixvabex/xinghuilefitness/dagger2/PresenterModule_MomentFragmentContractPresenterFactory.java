/*
 * Turns PresenterModule.momentFragmentContractPresenter() into a Factory for
 * MomentFragmentContract.Presenter; the module is kept from construction and asked again on each
 * get().
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_MomentFragmentContractPresenterFactory
    implements Factory<MomentFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_MomentFragmentContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MomentFragmentContract.Presenter get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(
        module.momentFragmentContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same outcome as the constructor with this module.
   */
  public static Factory<MomentFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_MomentFragmentContractPresenterFactory(module);
  }
}
