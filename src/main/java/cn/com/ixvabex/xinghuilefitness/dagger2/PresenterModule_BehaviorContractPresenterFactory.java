/*
 * Supplies BehaviorContract.Presenter from PresenterModule.behaviorContractPresenter(), failing
 * fast on null.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_BehaviorContractPresenterFactory
    implements Factory<BehaviorContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_BehaviorContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BehaviorContract.Presenter get() {
    // Throws a NullPointerException carrying this message when the module returns null; the
    // factory itself stores no presenter.
    return Preconditions.checkNotNull(
        module.behaviorContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with module.
   */
  public static Factory<BehaviorContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_BehaviorContractPresenterFactory(module);
  }
}
