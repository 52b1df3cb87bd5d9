/*
 * Supplies a CourseTeachAddActivity with its presenter: a Dagger component obtains this injector
 * through create with a provider of CourseClassContract.Presenter, and injectMembers hands the
 * activity and that provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseTeachAddActivity_MembersInjector
    implements MembersInjector<CourseTeachAddActivity> {
  /**
   * The provider is stored, not called, so no presenter is resolved when the injector is built.
   */
  private final Provider<CourseClassContract.Presenter> presenterProvider;

  public CourseTeachAddActivity_MembersInjector(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseTeachAddActivity> create(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    return new CourseTeachAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseTeachAddActivity instance) {
    // A null activity fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
