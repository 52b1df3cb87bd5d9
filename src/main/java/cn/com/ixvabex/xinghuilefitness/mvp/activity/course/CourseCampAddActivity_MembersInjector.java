/*
 * Gives a CourseCampAddActivity its CourseClassContract.Presenter by passing the instance and the
 * provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCampAddActivity_MembersInjector
    implements MembersInjector<CourseCampAddActivity> {
  private final Provider<CourseClassContract.Presenter> presenterProvider;

  public CourseCampAddActivity_MembersInjector(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the given provider.
   */
  public static MembersInjector<CourseCampAddActivity> create(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    return new CourseCampAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseCampAddActivity instance) {
    // A null activity is refused with NullPointerException before the presenter step is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
