/*
 * Injects a ReserveContract.Presenter into ReserveTiceListActivity. It stores the Provider it is
 * given and, in injectMembers, hands the instance and that Provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveTiceListActivity_MembersInjector implements MembersInjector<ReserveTiceListActivity> {
  private final Provider<ReserveContract.Presenter> presenterProvider;

  public ReserveTiceListActivity_MembersInjector(
      Provider<ReserveContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the given Provider in a new injector.
   */
  public static MembersInjector<ReserveTiceListActivity> create(
      Provider<ReserveContract.Presenter> presenterProvider) {
    return new ReserveTiceListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReserveTiceListActivity instance) {
    // Rejects a null target before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
