/*
 * Dagger members injector for `MomentFragment`. It keeps a provider of the presenter and, on each
 * injection, hands the fragment and that provider to
 * `BaseFragment_MembersInjector.injectPresenter`, which sets the presenter field declared in the
 * base fragment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentFragment_MembersInjector implements MembersInjector<MomentFragment> {
  private final Provider<MomentFragmentContract.Presenter> presenterProvider;

  public MomentFragment_MembersInjector(
      Provider<MomentFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MomentFragment> create(
      Provider<MomentFragmentContract.Presenter> presenterProvider) {
    return new MomentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MomentFragment instance) {
    // Injection into a null fragment fails immediately with an explicit message rather than deeper
    // inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
