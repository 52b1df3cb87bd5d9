/*
 * Gives FaVideoActivity its ArticleVideoContract.Presenter. create wraps a provider, and
 * injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaVideoActivity_MembersInjector
    implements MembersInjector<FaVideoActivity> {
  private final Provider<ArticleVideoContract.Presenter> presenterProvider;

  public FaVideoActivity_MembersInjector(
      Provider<ArticleVideoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaVideoActivity> create(
      Provider<ArticleVideoContract.Presenter> presenterProvider) {
    return new FaVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaVideoActivity instance) {
    // A null activity fails at once with NullPointerException instead of reaching injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on unresolved, so the presenter is obtained inside injectPresenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
