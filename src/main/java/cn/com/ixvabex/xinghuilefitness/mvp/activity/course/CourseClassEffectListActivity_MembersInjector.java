/*
 * Supplies the activity with its presenter. It keeps the Provider it was built with, and
 * injectMembers passes that provider with the instance to
 * BaseActivity_MembersInjector.injectPresenter, so the presenter field in BaseActivity is filled.
 * Presenter injection is its only work.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassEffectContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassEffectListActivity_MembersInjector implements MembersInjector<CourseClassEffectListActivity> {
  private final Provider<CourseClassEffectContract.Presenter> presenterProvider;

  public CourseClassEffectListActivity_MembersInjector(Provider<CourseClassEffectContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CourseClassEffectListActivity> create(Provider<CourseClassEffectContract.Presenter> presenterProvider) {
    return new CourseClassEffectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseClassEffectListActivity instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
