/*
 * Supplies a VideoFragment with its moment presenter by handing the held provider to the shared
 * base-fragment injection step, so the presenter field is filled the same way as in the other
 * BaseFragment subclasses.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<MomentFragmentContract.Presenter> presenterProvider;

  public VideoFragment_MembersInjector(Provider<MomentFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<MomentFragmentContract.Presenter> presenterProvider) {
    return new VideoFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before delegating, so a missing instance
   * fails here and not inside the base injector.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
