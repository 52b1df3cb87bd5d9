/*
 * Injects a PosterListContract.Presenter into PosterSelectListActivity. The provider given to the
 * constructor or to create is stored, and on each injectMembers call it is passed with the
 * activity to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterSelectListActivity_MembersInjector implements MembersInjector<PosterSelectListActivity> {
  private final Provider<PosterListContract.Presenter> presenterProvider;

  public PosterSelectListActivity_MembersInjector(
      Provider<PosterListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PosterSelectListActivity> create(
      Provider<PosterListContract.Presenter> presenterProvider) {
    return new PosterSelectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PosterSelectListActivity instance) {
    // A null activity fails with NullPointerException before the shared injection helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
