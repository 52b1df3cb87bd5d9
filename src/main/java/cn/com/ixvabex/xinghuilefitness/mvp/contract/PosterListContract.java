/*
 * Abstract model and presenter pair, both bound to an Activity, with one argument-free operation,
 * queryType. The presenter mirrors the model and is typed to the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class PosterListContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        /**
         * Takes no arguments, so every call looks the same from the caller's side.
         */
        public abstract void queryType();
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void queryType();
    }
}
