/*
 * Declares the staff move contract. The presenter's query(page, name) matches the model's query
 * with the same arguments, and both are built from an Activity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

/**
 * Moving staff: a paged list of staff searched by name.
 */
public class WorkerMoveContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(int page, String name);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        /**
         * The view type is the plain LView, so this contract adds no view callbacks.
         */
        public abstract void query(int page, String name);
    }
}
