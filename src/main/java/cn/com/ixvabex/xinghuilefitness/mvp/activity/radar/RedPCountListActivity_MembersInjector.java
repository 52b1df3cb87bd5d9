/*
 * Supplies a RedPCountListActivity with its HongBaoContract.Presenter. The provider is kept from
 * the constructor or from create. injectMembers throws NullPointerException for a null activity,
 * then passes the activity and provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPCountListActivity_MembersInjector implements MembersInjector<RedPCountListActivity> {
  private final Provider<HongBaoContract.Presenter> presenterProvider;

  public RedPCountListActivity_MembersInjector(Provider<HongBaoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedPCountListActivity> create(
      Provider<HongBaoContract.Presenter> presenterProvider) {
    return new RedPCountListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPCountListActivity instance) {
    // Checked before delegating, so a null activity fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
