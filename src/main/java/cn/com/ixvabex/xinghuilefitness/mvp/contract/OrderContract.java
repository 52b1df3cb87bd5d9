/*
 * Abstract model and presenter pair, both bound to an Activity, offering getDetail by int id and
 * getShopInfo with no arguments. The presenter's methods repeat the model's one for one, and it is
 * typed to the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class OrderContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        /**
         * id is a primitive int, so a missing id cannot be passed as null.
         */
        public abstract void getDetail(int id);
        public abstract void getShopInfo();
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void getDetail(int id);
        public abstract void getShopInfo();
    }
}
