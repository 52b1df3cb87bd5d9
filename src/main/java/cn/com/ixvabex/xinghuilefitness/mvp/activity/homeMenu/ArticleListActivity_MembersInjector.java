/*
 * Injects the activity's presenter by passing the presenter provider to the base activity's
 * injector, so the activity gets exactly what BaseActivity receives. create() and the constructor
 * only store the provider. A null instance throws before any injection happens.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListActivity_MembersInjector
    implements MembersInjector<ArticleListActivity> {
  private final Provider<ArticleListContract.Presenter> presenterProvider;

  public ArticleListActivity_MembersInjector(
      Provider<ArticleListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleListActivity> create(
      Provider<ArticleListContract.Presenter> presenterProvider) {
    return new ArticleListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only member injected here is the presenter, set through the base class.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
