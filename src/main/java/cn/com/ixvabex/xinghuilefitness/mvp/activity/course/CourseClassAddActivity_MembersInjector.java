/*
 * Supplies a CourseClassAddActivity with a CourseClassContract.Presenter, the same presenter
 * contract the camp screen uses, through the same BaseActivity_MembersInjector.injectPresenter
 * step.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassAddActivity_MembersInjector
    implements MembersInjector<CourseClassAddActivity> {
  private final Provider<CourseClassContract.Presenter> presenterProvider;

  public CourseClassAddActivity_MembersInjector(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector, just as the constructor does.
   */
  public static MembersInjector<CourseClassAddActivity> create(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    return new CourseClassAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseClassAddActivity instance) {
    // A null activity fails at once with NullPointerException instead of inside the presenter
    // step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
