/*
 * Injects an OrderDetailContract presenter from its Provider into an OrderDetailListActivity by
 * delegating to BaseActivity_MembersInjector.injectPresenter. It must run before the activity
 * calls presenter.query. The create factory only wraps the Provider, and injectMembers throws
 * NullPointerException for a null activity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailListActivity_MembersInjector implements MembersInjector<OrderDetailListActivity> {

    private final Provider<OrderDetailContract.Presenter> presenterProvider;

    public OrderDetailListActivity_MembersInjector(Provider<OrderDetailContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderDetailListActivity> create(
            Provider<OrderDetailContract.Presenter> presenterProvider) {
        return new OrderDetailListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailListActivity instance) {
        // A null activity is rejected before delegating, with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
