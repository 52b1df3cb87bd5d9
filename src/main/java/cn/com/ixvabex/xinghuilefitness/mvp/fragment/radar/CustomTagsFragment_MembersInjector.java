package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter field declared on BaseFragment; this fragment adds no injected fields
 * of its own.
 */
public final class CustomTagsFragment_MembersInjector implements MembersInjector<CustomTagsFragment> {
  private final Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider;

  public CustomTagsFragment_MembersInjector(
      Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomTagsFragment> create(
      Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider) {
    return new CustomTagsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomTagsFragment instance) {
    // Fails fast on a null fragment rather than passing it on to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
