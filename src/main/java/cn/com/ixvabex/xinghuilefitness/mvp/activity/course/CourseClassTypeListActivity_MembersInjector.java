/*
 * Supplies the activity's presenter during dependency injection. The provider given to create or
 * to the constructor is handed to the base activity's injector, which sets the presenter from it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassTypeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassTypeListActivity_MembersInjector implements MembersInjector<CourseClassTypeListActivity> {
  private final Provider<CourseClassTypeContract.Presenter> presenterProvider;

  public CourseClassTypeListActivity_MembersInjector(
      Provider<CourseClassTypeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseClassTypeListActivity> create(
      Provider<CourseClassTypeContract.Presenter> presenterProvider) {
    return new CourseClassTypeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseClassTypeListActivity instance) {
    // A null target is refused with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
