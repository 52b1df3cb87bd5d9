/*
 * Declares the model and presenter for a custom list screen. It has a multi-filter query, a
 * shop-info lookup and a customMove action driven by a parameter map.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;

import java.util.Map;

public class CustomContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * Every filter except the primitive int type is a boxed Integer or a String, so null can
         * be passed for each of them.
         */
        public abstract void query(int type, String keyword, Integer workerId, Integer containChild, Integer page, String startTime, String endTime, Integer unit);

        public abstract void getShopInfo();

        public abstract void customMove(Map<String, Object> params);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        /**
         * Where the model takes Integer workerId, the presenter takes a CustomQueryType instead,
         * so a presenter forwarding this call has to derive the model's workerId argument itself.
         */
        public abstract void query(int type, String keyword, CustomQueryType queryType, Integer containChild,
                                   Integer page, String startTime, String endTime, Integer unit);

        public abstract void getShopInfo();

        public abstract void customMove(Map<String, Object> params);
    }

}
