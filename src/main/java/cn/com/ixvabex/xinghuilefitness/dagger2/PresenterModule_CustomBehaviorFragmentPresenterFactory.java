/*
 * Turns PresenterModule.customBehaviorFragmentPresenter() into a Dagger Factory for
 * CustomBehaviorFragmentContract.Presenter, calling it once per get() with the module captured at
 * construction.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CustomBehaviorFragmentPresenterFactory
    implements Factory<CustomBehaviorFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CustomBehaviorFragmentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CustomBehaviorFragmentContract.Presenter get() {
    // If the module method returns null, checkNotNull throws NullPointerException with this text
    // instead of handing null on.
    return Preconditions.checkNotNull(
        module.customBehaviorFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomBehaviorFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CustomBehaviorFragmentPresenterFactory(module);
  }
}
