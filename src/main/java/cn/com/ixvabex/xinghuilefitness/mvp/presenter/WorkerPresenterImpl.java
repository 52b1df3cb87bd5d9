package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

/**
 * Presenter for the staff statistics. The statistic goes to the server as its CustomQueryType
 * ordinal, as CustomPresenterImpl sends it; no type sends none.
 */
public class WorkerPresenterImpl extends WorkerContract.Presenter {

    public WorkerPresenterImpl(WorkerContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int page, String search, CustomQueryType type, Integer groupId, Integer day,
                      Integer month, String tagGroupId, Integer workerId) {
        m.query(page, search, type == null ? null : type.ordinal(), groupId, day, month, tagGroupId, workerId);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }
}
