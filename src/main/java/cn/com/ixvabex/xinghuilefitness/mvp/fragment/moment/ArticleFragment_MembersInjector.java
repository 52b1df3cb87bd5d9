/*
 * Gives an ArticleFragment its MomentFragmentContract presenter. The provider passed to create or
 * to the constructor is kept, and each injectMembers call passes it, together with the fragment,
 * to BaseFragment_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import cn.com.ixvabex.xinghuilefitness.base.BaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
    /**
     * Kept as a provider; this class itself never calls get on it.
     */
    private final Provider<MomentFragmentContract.Presenter> presenterProvider;

    public ArticleFragment_MembersInjector(Provider<MomentFragmentContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ArticleFragment> create(
            Provider<MomentFragmentContract.Presenter> presenterProvider) {
        return new ArticleFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ArticleFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
