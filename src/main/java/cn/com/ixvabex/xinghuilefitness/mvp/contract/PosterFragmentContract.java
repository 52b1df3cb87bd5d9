/*
 * Fragment-bound model and presenter pair exposing one operation, getImg, which takes a path
 * String. The presenter is typed to the plain LView, and its constructor forwards the model and
 * Fragment to LPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class PosterFragmentContract {
    public static abstract class Model extends LModel {
        public Model(Fragment context) {
            super(context);
        }

        /**
         * Nothing at this level checks path for null or emptiness.
         */
        public abstract void getImg(String path);

    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment context) {
            super(model, context);
        }

        public abstract void getImg(String path);

    }
}
