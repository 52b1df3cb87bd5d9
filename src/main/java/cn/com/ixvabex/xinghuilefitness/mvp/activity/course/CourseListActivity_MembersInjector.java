/*
 * Supplies a CourseListActivity with its presenter: a Dagger component obtains this injector
 * through create, passing a provider of ArticleListContract.Presenter, and injectMembers hands the
 * activity and that provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListActivity_MembersInjector
    implements MembersInjector<CourseListActivity> {
  private final Provider<ArticleListContract.Presenter> presenterProvider;

  public CourseListActivity_MembersInjector(
      Provider<ArticleListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseListActivity> create(
      Provider<ArticleListContract.Presenter> presenterProvider) {
    return new CourseListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseListActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
