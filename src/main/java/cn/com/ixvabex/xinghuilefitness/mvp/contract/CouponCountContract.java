/*
 * Declares the abstract model and presenter for Activity-hosted coupon statistics. It has three
 * query variants (query, queryKanJia, queryFightGroup), each taking a parameter map. The
 * presenter's methods match the model's exactly, so each can be passed straight through.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class CouponCountContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * Filter keys in the map are not typed, so a missing or misspelled key compiles and only
         * shows up at run time.
         */
        public abstract void query(Map<String, Object> params);

        public abstract void queryKanJia(Map<String, Object> params);
        public abstract void queryFightGroup(Map<String, Object> params);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(Map<String, Object> params);
        public abstract void queryKanJia(Map<String, Object> params);
        public abstract void queryFightGroup(Map<String, Object> params);
    }
}
