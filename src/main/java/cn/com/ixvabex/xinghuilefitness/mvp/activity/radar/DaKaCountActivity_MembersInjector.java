/*
 * Sets the activity's presenter from a Provider by passing the work to the base activity's
 * injector; a null activity throws NullPointerException instead of being skipped.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaKaCountActivity_MembersInjector implements MembersInjector<DaKaCountActivity> {
  private final Provider<DaKaContract.Presenter> presenterProvider;

  public DaKaCountActivity_MembersInjector(Provider<DaKaContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DaKaCountActivity> create(
      Provider<DaKaContract.Presenter> presenterProvider) {
    return new DaKaCountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DaKaCountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter field is injected, because the activity declares no injected fields of
    // its own.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
