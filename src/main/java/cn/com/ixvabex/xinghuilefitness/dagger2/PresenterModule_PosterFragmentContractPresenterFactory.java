/*
 * Provides PosterFragmentContract.Presenter: the constructor keeps a PresenterModule and each
 * get() calls its posterFragmentContractPresenter() method, caching nothing in between.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PosterFragmentContractPresenterFactory
    implements Factory<PosterFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_PosterFragmentContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PosterFragmentContract.Presenter get() {
    // A null result is stopped here with a NullPointerException carrying this message, so it never
    // reaches the injection site.
    return Preconditions.checkNotNull(
        module.posterFragmentContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<PosterFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_PosterFragmentContractPresenterFactory(module);
  }
}
