/*
 * Gives ClassFragment its presenter. create wraps a Provider of CourseFragmentContract.Presenter,
 * and injectMembers rejects a null fragment and passes the provider to
 * BaseFragment_MembersInjector.injectPresenter, because the presenter field that queryClass and
 * topClass are called on belongs to the base class.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassFragment_MembersInjector implements MembersInjector<ClassFragment> {
  private final Provider<CourseFragmentContract.Presenter> presenterProvider;

  public ClassFragment_MembersInjector(
      Provider<CourseFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassFragment> create(
      Provider<CourseFragmentContract.Presenter> presenterProvider) {
    return new ClassFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassFragment instance) {
    // Fails fast with a NullPointerException, so a null fragment is caught here and not inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
