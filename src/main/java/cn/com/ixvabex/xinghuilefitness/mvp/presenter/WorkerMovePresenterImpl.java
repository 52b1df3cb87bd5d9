/*
 * Activity presenter whose only request, a paged query filtered by a name string, is passed
 * unchanged to m; nothing is registered with the model.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerMoveContract;

public class WorkerMovePresenterImpl extends WorkerMoveContract.Presenter {


    public WorkerMovePresenterImpl(WorkerMoveContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int page, String name) {
        m.query(page, name);
    }
}
