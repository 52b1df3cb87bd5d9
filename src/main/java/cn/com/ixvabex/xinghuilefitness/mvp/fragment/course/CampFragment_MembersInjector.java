/*
 * Gives CampFragment its presenter. create wraps a Provider of CourseFragmentContract.Presenter,
 * and injectMembers rejects a null fragment and passes the provider to
 * BaseFragment_MembersInjector.injectPresenter, because the presenter field used by the fragment's
 * queries belongs to the base class.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampFragment_MembersInjector implements MembersInjector<CampFragment> {
  private final Provider<CourseFragmentContract.Presenter> presenterProvider;

  public CampFragment_MembersInjector(
      Provider<CourseFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CampFragment> create(
      Provider<CourseFragmentContract.Presenter> presenterProvider) {
    return new CampFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CampFragment instance) {
    // Fails fast with a NullPointerException, so a null fragment is caught here and not inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
