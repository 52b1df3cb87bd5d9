/*
 * Wraps PresenterModule.mineFragmentPresenter() as a Dagger Factory for
 * MineFragmentContract.Presenter; each get() defers to the module given at construction.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_MineFragmentPresenterFactory
    implements Factory<MineFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_MineFragmentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MineFragmentContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message when the module yields null, so
    // injection stops here.
    return Preconditions.checkNotNull(
        module.mineFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same kind of factory the constructor builds.
   */
  public static Factory<MineFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_MineFragmentPresenterFactory(module);
  }
}
