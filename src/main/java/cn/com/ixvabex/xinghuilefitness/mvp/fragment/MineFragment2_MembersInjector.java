/*
 * Injects MineFragment2 for Dagger: the Provider given to the constructor or to create is kept,
 * and injectMembers hands it to BaseFragment_MembersInjector, which sets the presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment2_MembersInjector implements MembersInjector<MineFragment2> {
  private final Provider<MineFragmentContract.Presenter> presenterProvider;

  public MineFragment2_MembersInjector(Provider<MineFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment2> create(
      Provider<MineFragmentContract.Presenter> presenterProvider) {
    return new MineFragment2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment2 instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
