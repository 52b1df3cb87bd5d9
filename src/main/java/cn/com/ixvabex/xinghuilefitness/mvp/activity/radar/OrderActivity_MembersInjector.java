/*
 * Puts a presenter from its Provider into an OrderActivity by delegating to
 * BaseActivity_MembersInjector.injectPresenter. The static create factory and the constructor both
 * just store the Provider, and injectMembers rejects a null activity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {

    private final Provider<OrderContract.Presenter> presenterProvider;

    public OrderActivity_MembersInjector(Provider<OrderContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderActivity> create(
            Provider<OrderContract.Presenter> presenterProvider) {
        return new OrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderActivity instance) {
        // A null target fails at once with NullPointerException instead of failing later inside
        // the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injection is delegated entirely; this class adds no fields of its own.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
