/*
 * A Dagger members injector for MineFragment that keeps a presenter provider. For each fragment it
 * receives, it rejects null and then passes the fragment and provider to the base fragment's
 * injector, so the presenter is set through the base class's injection.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentContract.Presenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineFragmentContract.Presenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Failing here gives a clear message instead of a null dereference inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
