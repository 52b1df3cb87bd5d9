/*
 * Declares the withdrawal contract. The presenter's tixian takes the request parameters and the
 * model's tixian sends them, and both are tied to an Activity through the base constructors.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

/**
 * Withdrawal of the shop balance. The outcome comes back as operateSuccess/operateFailure.
 */
public class TiXianContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void tixian(Map<String, Object> params);
    }

    /**
     * The view type is the plain LView, so this contract adds no callbacks of its own.
     */
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void tixian(Map<String, Object> params);
    }
}
