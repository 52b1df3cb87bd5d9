/*
 * Gives RedPAnnalDetailListActivity its presenter. It holds a Provider of
 * HongBaoContract.Presenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPAnnalDetailListActivity_MembersInjector
    implements MembersInjector<RedPAnnalDetailListActivity> {
  private final Provider<HongBaoContract.Presenter> presenterProvider;

  public RedPAnnalDetailListActivity_MembersInjector(
      Provider<HongBaoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that behaves the same as calling the constructor with the provider.
   */
  public static MembersInjector<RedPAnnalDetailListActivity> create(
      Provider<HongBaoContract.Presenter> presenterProvider) {
    return new RedPAnnalDetailListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPAnnalDetailListActivity instance) {
    // A null activity fails at once with a NullPointerException, before any presenter is
    // requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
