/*
 * Injects the presenter into an ArticleDetailActivity. The constructor or create stores the
 * Provider. injectMembers rejects a null instance with a NullPointerException and otherwise hands
 * the instance and provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  /**
   * The presenter is obtained from this provider only when injectMembers runs, not at
   * construction.
   */
  private final Provider<ArticleVideoContract.Presenter> presenterProvider;

  public ArticleDetailActivity_MembersInjector(Provider<ArticleVideoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(
      Provider<ArticleVideoContract.Presenter> presenterProvider) {
    return new ArticleDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so the base injector does the assignment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
