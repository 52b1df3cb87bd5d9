/*
 * Sets the presenter of a ReserveClassDetailActivity from a Provider through
 * BaseActivity_MembersInjector.injectPresenter, after checking that the instance is not null.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveClassDetailActivity_MembersInjector implements MembersInjector<ReserveClassDetailActivity> {
  private final Provider<CourseClassContract.Presenter> presenterProvider;

  public ReserveClassDetailActivity_MembersInjector(Provider<CourseClassContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with this provider.
   */
  public static MembersInjector<ReserveClassDetailActivity> create(
      Provider<CourseClassContract.Presenter> presenterProvider) {
    return new ReserveClassDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReserveClassDetailActivity instance) {
    // Injecting into null fails at once with a NullPointerException and never reaches the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
