/*
 * Adapts PresenterModule's article-list provider to Dagger's Factory interface, so the component
 * can obtain that presenter on demand.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ArticleListContractPresenterFactory
    implements Factory<ArticleListContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ArticleListContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ArticleListContract.Presenter get() {
    // get() delegates to the module on each call, and a null result throws with the message below
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.articleListContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleListContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_ArticleListContractPresenterFactory(module);
  }
}
