/*
 * Supplies an IntegralAddActivity with its IntegralContract.Presenter. The provider is stored once
 * at construction, directly or through create. Each injectMembers call rejects a null activity,
 * then passes the activity and provider to BaseActivity_MembersInjector.injectPresenter, which
 * does the assignment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralAddActivity_MembersInjector implements MembersInjector<IntegralAddActivity> {
	private final Provider<IntegralContract.Presenter> presenterProvider;

	public IntegralAddActivity_MembersInjector(Provider<IntegralContract.Presenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<IntegralAddActivity> create(Provider<IntegralContract.Presenter> presenterProvider) {
		return new IntegralAddActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(IntegralAddActivity instance) {
		// Fails fast with a NullPointerException, so a null activity never reaches the shared base
		// injector.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
	}
}
