/*
 * Sets the presenter of a PlaCardListActivity from a Provider by handing both to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaCardListActivity_MembersInjector implements MembersInjector<PlaCardListActivity> {
  private final Provider<PlaCardContract.Presenter> presenterProvider;

  public PlaCardListActivity_MembersInjector(Provider<PlaCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with this provider.
   */
  public static MembersInjector<PlaCardListActivity> create(
      Provider<PlaCardContract.Presenter> presenterProvider) {
    return new PlaCardListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaCardListActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
