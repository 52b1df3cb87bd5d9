/*
 * Supplies ArticleTypeListActivity with its presenter, taken from the Provider given at
 * construction and passed on to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleTypeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleTypeListActivity_MembersInjector implements MembersInjector<ArticleTypeListActivity> {
  private final Provider<ArticleTypeContract.Presenter> presenterProvider;

  public ArticleTypeListActivity_MembersInjector(Provider<ArticleTypeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleTypeListActivity> create(Provider<ArticleTypeContract.Presenter> presenterProvider) {
    return new ArticleTypeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleTypeListActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
