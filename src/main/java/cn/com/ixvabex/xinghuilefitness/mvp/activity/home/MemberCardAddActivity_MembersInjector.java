/*
 * Attaches a MemberContract presenter to a MemberCardAddActivity. The constructor or create stores
 * a single presenter provider, and each injectMembers call checks the activity for null, then
 * passes it with that provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCardAddActivity_MembersInjector
        implements MembersInjector<MemberCardAddActivity> {
    /**
     * Held for the injector's lifetime and handed on unchanged at every injection.
     */
    private final Provider<MemberContract.Presenter> presenterProvider;

    public MemberCardAddActivity_MembersInjector(
            Provider<MemberContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MemberCardAddActivity> create(
            Provider<MemberContract.Presenter> presenterProvider) {
        return new MemberCardAddActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MemberCardAddActivity instance) {
        // A null activity stops here with NullPointerException, so nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
