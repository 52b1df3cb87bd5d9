/*
 * Provides TagDetailContract.Presenter by delegating every get() to tagDetailContractPresenter()
 * on the PresenterModule stored at construction, with no caching.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_TagDetailContractPresenterFactory
    implements Factory<TagDetailContract.Presenter> {
  /**
   * The only state; final, so all get() calls share it.
   */
  private final PresenterModule module;

  public PresenterModule_TagDetailContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TagDetailContract.Presenter get() {
    // A null result surfaces as a NullPointerException with this message rather than a null
    // presenter.
    return Preconditions.checkNotNull(
        module.tagDetailContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagDetailContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_TagDetailContractPresenterFactory(module);
  }
}
