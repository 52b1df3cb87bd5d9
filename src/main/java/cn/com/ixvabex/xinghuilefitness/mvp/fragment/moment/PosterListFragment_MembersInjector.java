/*
 * Supplies the presenter to a PosterListFragment. The provider given at creation is stored, and
 * each injectMembers call passes the fragment together with that provider to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterListFragment_MembersInjector implements MembersInjector<PosterListFragment> {
  private final Provider<PosterFragmentContract.Presenter> presenterProvider;

  public PosterListFragment_MembersInjector(
      Provider<PosterFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PosterListFragment> create(
      Provider<PosterFragmentContract.Presenter> presenterProvider) {
    return new PosterListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PosterListFragment instance) {
    // A null fragment fails at once with NullPointerException and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
  }
}
