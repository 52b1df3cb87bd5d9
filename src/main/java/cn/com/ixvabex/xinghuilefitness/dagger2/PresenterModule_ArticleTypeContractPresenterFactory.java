/*
 * Lets Dagger obtain the ArticleTypeContract presenter by calling
 * PresenterModule.articleTypeContractPresenter() and rejecting a null result.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ArticleTypeContractPresenterFactory
    implements Factory<ArticleTypeContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ArticleTypeContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ArticleTypeContract.Presenter get() {
    // No caching here: each get() calls the module method again, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.articleTypeContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ArticleTypeContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ArticleTypeContractPresenterFactory(module);
  }
}
