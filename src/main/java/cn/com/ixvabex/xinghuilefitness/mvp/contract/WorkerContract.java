package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

/**
 * Staff statistics (GET app/worker/count) for the radar screens, and the staff groups they filter
 * by. The model takes the statistic as the number the server knows (the CustomQueryType ordinal);
 * the presenter takes the CustomQueryType.
 */
public class WorkerContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * Arguments in the order of the service call: page, search, type, groupId, day, month,
         * tagGroupId, workerId.
         */
        public abstract void query(int page, String search, Integer type, Integer groupId, Integer day,
                                   Integer month, String tagGroupId, Integer workerId);

        public abstract void queryTagDetailTotal(int page, String search, Integer type, Integer groupId,
                                                 Integer day, Integer month, Integer tagGroupId);

        public abstract void getShopInfo();
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String search, CustomQueryType type, Integer groupId, Integer day,
                                   Integer month, String tagGroupId, Integer workerId);

        public abstract void getShopInfo();
    }
}
