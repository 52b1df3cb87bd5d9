package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerRole;

import java.util.Map;

/**
 * A staff member's permissions: the list with each one's on/off state, and switching one. The
 * model posts a plain map; the presenter takes the WorkerRole row.
 */
public class WorkerRoleContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(Integer workerId, int page, String search);

        public abstract void save(Map params);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(Integer workerId, int page, String search);

        public abstract void save(WorkerRole workerRole);
    }
}
