/*
 * Gives a TiceFragment its CourseFragmentContract presenter. The provider passed to create or to
 * the constructor is kept, and each injectMembers call passes it, together with the fragment, to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiceFragment_MembersInjector implements MembersInjector<TiceFragment> {
    /**
     * Kept as a provider; this class itself never calls get on it.
     */
    private final Provider<CourseFragmentContract.Presenter> presenterProvider;

    public TiceFragment_MembersInjector(Provider<CourseFragmentContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TiceFragment> create(
            Provider<CourseFragmentContract.Presenter> presenterProvider) {
        return new TiceFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TiceFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
