/*
 * Forwards behavior queries, saves, remark saves and push-list requests to m. Parameter maps go
 * through as the caller built them, so their keys and value types are whatever the caller put in.
 * query's type, start and page keep their order.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;

import java.util.Map;

public class BehaviorPresenterImpl extends BehaviorContract.Presenter {
    public BehaviorPresenterImpl(BehaviorContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query(int type, String start, int page) {
        m.query(type, start, page);
    }

    @Override
    public void save(Map<String, Object> params) {
        m.save(params);
    }


    @Override
    public void saveRemark(Map<String, Object> params) {
        m.saveRemark(params);
    }

    @Override
    public void queryPushList() {
        m.queryPushList();
    }
}
