/*
 * Wraps PresenterModule.tagGroupContractPresenter() as a Factory for TagGroupContract.Presenter;
 * each get() consults the module kept since construction.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_TagGroupContractPresenterFactory
    implements Factory<TagGroupContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_TagGroupContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TagGroupContract.Presenter get() {
    // If the module returns null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.tagGroupContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the factory holds only this module.
   */
  public static Factory<TagGroupContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_TagGroupContractPresenterFactory(module);
  }
}
