/*
 * Dagger member injector for TalkLibrarySetActivity. injectMembers passes the activity and the
 * talk-library presenter provider to BaseActivity_MembersInjector.injectPresenter, which sets the
 * presenter that the activity's query and save calls go through.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TalkLibraryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalkLibrarySetActivity_MembersInjector implements MembersInjector<TalkLibrarySetActivity> {
  private final Provider<TalkLibraryContract.Presenter> presenterProvider;

  public TalkLibrarySetActivity_MembersInjector(
      Provider<TalkLibraryContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<TalkLibrarySetActivity> create(
      Provider<TalkLibraryContract.Presenter> presenterProvider) {
    return new TalkLibrarySetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TalkLibrarySetActivity instance) {
    // A null activity fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
