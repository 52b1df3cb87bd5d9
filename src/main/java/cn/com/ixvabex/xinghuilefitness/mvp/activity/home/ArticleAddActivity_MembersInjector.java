/*
 * Supplies ArticleAddActivity's dependencies by handing its presenter provider to
 * BaseActivity_MembersInjector.injectPresenter, which sets the presenter field inherited from
 * BaseActivity; create and the constructor only store the provider.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleAddActivity_MembersInjector implements MembersInjector<ArticleAddActivity> {
  private final Provider<ArticleVideoContract.Presenter> presenterProvider;

  public ArticleAddActivity_MembersInjector(
      Provider<ArticleVideoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleAddActivity> create(
      Provider<ArticleVideoContract.Presenter> presenterProvider) {
    return new ArticleAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleAddActivity instance) {
    // A null target is rejected with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
