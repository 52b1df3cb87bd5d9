/*
 * Wraps PresenterModule.posterListContractPresenter() as a Dagger Factory for
 * PosterListContract.Presenter; get() defers to the module given at construction on every call.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PosterListContractPresenterFactory
    implements Factory<PosterListContract.Presenter> {
  /**
   * Final and set only by the constructor.
   */
  private final PresenterModule module;

  public PresenterModule_PosterListContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PosterListContract.Presenter get() {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        module.posterListContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PosterListContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_PosterListContractPresenterFactory(module);
  }
}
