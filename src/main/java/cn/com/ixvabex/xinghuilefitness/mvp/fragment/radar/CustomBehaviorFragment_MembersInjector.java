/*
 * Supplies a CustomBehaviorFragment with its behavior presenter by handing the held provider to
 * the shared base-fragment injection step, so the fragment's presenter field is filled the same
 * way as in the other BaseFragment subclasses.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomBehaviorFragment_MembersInjector implements MembersInjector<CustomBehaviorFragment> {
  private final Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider;

  public CustomBehaviorFragment_MembersInjector(Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomBehaviorFragment> create(
      Provider<CustomBehaviorFragmentContract.Presenter> presenterProvider) {
    return new CustomBehaviorFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before delegating, so a missing instance
   * fails here and not in the base injector.
   */
  @Override
  public void injectMembers(CustomBehaviorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
