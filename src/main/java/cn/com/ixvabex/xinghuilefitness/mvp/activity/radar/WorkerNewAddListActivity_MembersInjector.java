/*
 * Sets up WorkerNewAddListActivity's presenter. injectMembers rejects a null instance with a
 * NullPointerException, then passes the stored presenter provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerNewAddListActivity_MembersInjector implements MembersInjector<WorkerNewAddListActivity> {

    /**
     * Provider handed in at construction and reused for each injection.
     */
    private final Provider<WorkerContract.Presenter> presenterProvider;

    public WorkerNewAddListActivity_MembersInjector(Provider<WorkerContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WorkerNewAddListActivity> create(Provider<WorkerContract.Presenter> presenterProvider) {
        return new WorkerNewAddListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WorkerNewAddListActivity instance) {
        // Checked first, so nothing is passed on for a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }

}
