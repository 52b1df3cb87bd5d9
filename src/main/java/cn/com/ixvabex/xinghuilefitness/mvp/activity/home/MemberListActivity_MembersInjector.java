/*
 * Attaches a MemberContract presenter to a MemberListActivity. The constructor or create stores
 * one provider, and injectMembers checks the activity for null before passing it with that
 * provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberListActivity_MembersInjector
        implements MembersInjector<MemberListActivity> {
    /**
     * Held for the injector's lifetime and handed on unchanged at every injection.
     */
    private final Provider<MemberContract.Presenter> presenterProvider;

    public MemberListActivity_MembersInjector(
            Provider<MemberContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MemberListActivity> create(
            Provider<MemberContract.Presenter> presenterProvider) {
        return new MemberListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MemberListActivity instance) {
        // A null activity stops here with NullPointerException, so nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
