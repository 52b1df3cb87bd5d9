/*
 * Supplies the activity's presenter. create builds an instance around a Provider, and
 * injectMembers rejects a null activity before passing the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralSetListActivity_MembersInjector implements MembersInjector<IntegralSetListActivity> {
  private final Provider<IntegralContract.Presenter> presenterProvider;

  public IntegralSetListActivity_MembersInjector(Provider<IntegralContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegralSetListActivity> create(
      Provider<IntegralContract.Presenter> presenterProvider) {
    return new IntegralSetListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegralSetListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
