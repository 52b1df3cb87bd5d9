/*
 * Declares the abstract model and presenter for HongBao records. It covers a list query and a
 * count query that share the same containChild and keywork filters, an add that takes a parameter
 * map, a getRedP lookup by int id, and a shop-info fetch. The presenter declares the same five
 * methods, so each can forward to the model.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class HongBaoContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        public abstract void query(int containChild,String keywork);
        public abstract void add(Map<String, Object> params);
        public abstract void queryCount(int containChild,String keywork);
        public abstract void getRedP(int id);
        public abstract void getShopInfo();
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }
        public abstract void query(int containChild,String keywork);
        public abstract void add(Map<String, Object> params);
        public abstract void queryCount(int containChild,String keywork);
        public abstract void getRedP(int id);
        public abstract void getShopInfo();
    }
}
