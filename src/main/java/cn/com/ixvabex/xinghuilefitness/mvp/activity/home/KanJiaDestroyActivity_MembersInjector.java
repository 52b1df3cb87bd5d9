/*
 * Attaches a CouponContract presenter to a KanJiaDestroyActivity. The constructor or create stores
 * a single presenter provider, and each injectMembers call checks the activity for null, then
 * passes it with that same provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KanJiaDestroyActivity_MembersInjector
        implements MembersInjector<KanJiaDestroyActivity> {
    /**
     * Kept for the injector's whole life and handed on unchanged at every injection.
     */
    private final Provider<CouponContract.Presenter> presenterProvider;

    public KanJiaDestroyActivity_MembersInjector(
            Provider<CouponContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KanJiaDestroyActivity> create(
            Provider<CouponContract.Presenter> presenterProvider) {
        return new KanJiaDestroyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(KanJiaDestroyActivity instance) {
        // A null activity stops here with NullPointerException before any injection is tried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
