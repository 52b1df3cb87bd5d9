/*
 * Puts the presenter into a RedPAnnalListActivity. create wraps a provider of
 * HongBaoContract.Presenter, and injectMembers passes the instance and that provider to the base
 * activity's injector, which sets the field.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter is a field of the base activity, so injection goes through
 * BaseActivity_MembersInjector.
 */
public final class RedPAnnalListActivity_MembersInjector implements MembersInjector<RedPAnnalListActivity> {
  /**
   * This provider is never read here. Each injectMembers call hands it on to the base activity's
   * injector.
   */
  private final Provider<HongBaoContract.Presenter> presenterProvider;

  public RedPAnnalListActivity_MembersInjector(Provider<HongBaoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedPAnnalListActivity> create(Provider<HongBaoContract.Presenter> presenterProvider) {
    return new RedPAnnalListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPAnnalListActivity instance) {
    // A null instance fails at once with a message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
