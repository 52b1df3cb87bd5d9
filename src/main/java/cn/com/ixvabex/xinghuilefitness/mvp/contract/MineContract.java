/*
 * Abstract model and presenter pair, both bound to an Activity, for five account-related
 * operations: logoutWx, logout, resetPwd, tixian with a String-keyed parameter map, and
 * getShopInfo. Each constructor hands its Activity (and, for the presenter, the model) to the base
 * class. The presenter is typed to the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class MineContract {
    public static abstract class Model extends LModel {
        public abstract void logoutWx();
        public abstract void logout() ;
        public abstract void resetPwd(String pwd);
        /**
         * The map's keys and value types are not fixed by this signature, so the caller and the
         * implementation must agree on them.
         */
        public abstract void tixian(Map<String, Object> params);
        public abstract void getShopInfo();
        public Model(Activity activity) {
            super(activity);
        }
    }
    /**
     * Its abstract methods repeat the Model's one for one, so each presenter call has a model
     * method of the same name and arguments.
     */
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public abstract void logoutWx();
        public abstract void logout();
        public abstract void resetPwd(String pwd);
        public abstract void tixian(Map<String, Object> params);
        public abstract void getShopInfo();
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
    }
}
