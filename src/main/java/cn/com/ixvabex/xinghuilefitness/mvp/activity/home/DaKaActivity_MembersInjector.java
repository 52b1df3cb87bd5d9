/*
 * Supplies DaKaActivity's presenter from a Provider by passing both to
 * BaseActivity_MembersInjector.injectPresenter, so the presenter is set only when injectMembers is
 * called.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaKaActivity_MembersInjector implements MembersInjector<DaKaActivity> {
  private final Provider<DaKaContract.Presenter> presenterProvider;

  public DaKaActivity_MembersInjector(Provider<DaKaContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DaKaActivity> create(
      Provider<DaKaContract.Presenter> presenterProvider) {
    return new DaKaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DaKaActivity instance) {
    // A null instance fails at once with an explicit message and is not passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
