/*
 * Dagger member injector for PlaCardAddActivity. create wraps a presenter provider, and
 * injectMembers passes that provider to BaseActivity_MembersInjector.injectPresenter for the given
 * activity. A null activity fails at once with NullPointerException. The activity's initComponent
 * reaches this through presenterComponent.inject.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaCardAddActivity_MembersInjector implements MembersInjector<PlaCardAddActivity> {
  private final Provider<PlaCardContract.Presenter> presenterProvider;

  public PlaCardAddActivity_MembersInjector(
      Provider<PlaCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaCardAddActivity> create(
      Provider<PlaCardContract.Presenter> presenterProvider) {
    return new PlaCardAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaCardAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
