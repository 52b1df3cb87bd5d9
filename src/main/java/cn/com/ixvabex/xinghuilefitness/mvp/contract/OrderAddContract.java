/*
 * Abstract model and presenter pair, both bound to an Activity, with a single add operation whose
 * input is a String-keyed map of Objects. The presenter repeats add and is typed to the plain
 * LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class OrderAddContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        /**
         * The signature fixes no keys, so the map's contents rest on agreement between the caller
         * and the implementation.
         */
        public abstract void add(Map<String, Object> map);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void add(Map<String, Object> map);
    }
}
