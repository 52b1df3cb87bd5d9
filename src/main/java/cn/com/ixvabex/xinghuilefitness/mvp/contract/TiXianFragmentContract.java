/*
 * Declares the withdrawal-list contract for a Fragment host. The presenter's query passes a
 * parameter map to the model's query, and both are built from the Fragment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

/**
 * The list of withdrawals, in a support-library Fragment. The rows come back as successfulList.
 */
public class TiXianFragmentContract {

    public static abstract class Model extends LModel {
        /**
         * The Fragment goes to LModel's Fragment constructor, so this model is tied to a Fragment,
         * not to an Activity.
         */
        public Model(Fragment fragment) {
            super(fragment);
        }

        public abstract void query(Map<String, Object> params);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment fragment) {
            super(model, fragment);
        }

        public abstract void query(Map<String, Object> params);
    }
}
