/*
 * Fragment-hosted minimal contract with a single no-argument query. The model and presenter are
 * both built from a support-library Fragment, and the presenter is typed to an empty View that
 * adds no members to LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class DemoHomeContract {

    public interface View extends LView {

    }

    public static abstract class Model extends LModel {
        public Model(Fragment fragment) {
            super(fragment);
        }

        public abstract void  query();
    }

    public static abstract class Presenter extends LPresenter<Model, View> {
        public Presenter(Model model, Fragment fragment) {
            super(model, fragment);
        }


        public abstract void query();
    }
}
