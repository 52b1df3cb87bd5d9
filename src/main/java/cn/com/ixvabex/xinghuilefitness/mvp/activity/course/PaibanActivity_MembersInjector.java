/*
 * Supplies PaibanActivity's presenter through Dagger's MembersInjector contract. The create method
 * wraps a presenter Provider. injectMembers rejects a null activity with NullPointerException and
 * otherwise passes the provider to BaseActivity_MembersInjector.injectPresenter, which fills the
 * presenter field PaibanActivity inherits from BaseActivity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PaibanContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaibanActivity_MembersInjector implements MembersInjector<PaibanActivity> {
    private final Provider<PaibanContract.Presenter> presenterProvider;

    public PaibanActivity_MembersInjector(Provider<PaibanContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaibanActivity> create(
            Provider<PaibanContract.Presenter> presenterProvider) {
        return new PaibanActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaibanActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
