/*
 * Gives an IntegralListActivity its IntegralContract.Presenter. The provider is kept from the
 * constructor or the static create factory. injectMembers rejects a null activity, then hands the
 * activity and provider to BaseActivity_MembersInjector.injectPresenter for the assignment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralListActivity_MembersInjector implements MembersInjector<IntegralListActivity> {
	private final Provider<IntegralContract.Presenter> presenterProvider;

	public IntegralListActivity_MembersInjector(Provider<IntegralContract.Presenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<IntegralListActivity> create(Provider<IntegralContract.Presenter> presenterProvider) {
		return new IntegralListActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(IntegralListActivity instance) {
		// Throws before the base injector is reached, so a null activity never gets a presenter.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
	}
}
