/*
 * Declares the abstract model and presenter for DaKa records. It covers a filtered, paged query,
 * an add that takes a parameter map, and a shop-info lookup. The presenter's methods copy the
 * model's signatures exactly, so each call can be forwarded unchanged.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class DaKaContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * containChild is a primitive int, while type and page are Integer, so only type and page
         * accept null.
         */
        public abstract void query(int containChild, String customname, Integer type, Integer page, String keyword);
        public abstract void add(Map<String, Object> params);
        public abstract void getShopInfo();
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int containChild, String customname, Integer type, Integer page, String keyword);
        public abstract void add(Map<String, Object> params);
        public abstract void getShopInfo();
    }

}
