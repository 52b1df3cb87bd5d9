/*
 * Dagger members injector for the list fragment. create or the constructor stores a presenter
 * provider. injectMembers rejects a null fragment and then passes the fragment and the provider to
 * BaseFragment_MembersInjector.injectPresenter. No other members are injected here, so the
 * presenter field declared in BaseFragment is this injector's only concern.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiXianListBaseFragment_MembersInjector
        implements MembersInjector<TiXianListBaseFragment> {
    /**
     * Kept as a Provider and handed on as one, so the instance is supplied later by
     * injectPresenter.
     */
    private final Provider<TiXianFragmentContract.Presenter> presenterProvider;

    public TiXianListBaseFragment_MembersInjector(
            Provider<TiXianFragmentContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TiXianListBaseFragment> create(
            Provider<TiXianFragmentContract.Presenter> presenterProvider) {
        return new TiXianListBaseFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TiXianListBaseFragment instance) {
        // A null fragment fails at once with a named message instead of failing inside the
        // delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
