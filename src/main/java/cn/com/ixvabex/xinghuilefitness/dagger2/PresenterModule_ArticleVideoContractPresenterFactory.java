/*
 * Hands Dagger the ArticleVideoContract presenter built by
 * PresenterModule.articleVideoContractPresenter(), never a null one.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ArticleVideoContractPresenterFactory
    implements Factory<ArticleVideoContract.Presenter> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final PresenterModule module;

  public PresenterModule_ArticleVideoContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ArticleVideoContract.Presenter get() {
    // Every call goes back to the module, so without an outer cache each get() may yield a new
    // presenter; null throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.articleVideoContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleVideoContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ArticleVideoContractPresenterFactory(module);
  }
}
