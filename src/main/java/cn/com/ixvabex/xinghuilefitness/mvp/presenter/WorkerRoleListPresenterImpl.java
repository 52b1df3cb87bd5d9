package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.WorkerRole;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerRoleContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for a staff member's permission list. Saving a row posts which permission (id), for
 * whom (workerId) and its new state (checked, 1 on / 0 off).
 */
public class WorkerRoleListPresenterImpl extends WorkerRoleContract.Presenter {

    public WorkerRoleListPresenterImpl(WorkerRoleContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(Integer workerId, int page, String search) {
        m.query(workerId, page, search);
    }

    @Override
    public void save(WorkerRole workerRole) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", workerRole.getId());
        params.put("workerId", workerRole.getWorkerId());
        params.put("checked", workerRole.getChecked());
        m.save(params);
    }
}
