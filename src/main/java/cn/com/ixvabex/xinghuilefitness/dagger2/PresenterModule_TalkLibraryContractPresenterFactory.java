/*
 * Supplies TalkLibraryContract.Presenter: the constructor stores a PresenterModule and every get()
 * calls its talkLibraryContractPresenter() method, keeping no result.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TalkLibraryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_TalkLibraryContractPresenterFactory
    implements Factory<TalkLibraryContract.Presenter> {
  /**
   * Final; fixed at construction.
   */
  private final PresenterModule module;

  public PresenterModule_TalkLibraryContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TalkLibraryContract.Presenter get() {
    // checkNotNull passes a non-null presenter through and throws NullPointerException with this
    // message on null.
    return Preconditions.checkNotNull(
        module.talkLibraryContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TalkLibraryContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_TalkLibraryContractPresenterFactory(module);
  }
}
