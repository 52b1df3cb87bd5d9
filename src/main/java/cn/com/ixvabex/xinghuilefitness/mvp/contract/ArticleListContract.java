/*
 * Declares the abstract model and presenter pair for an article-list screen. The presenter repeats
 * each model operation one for one (queryType, getWorkerCard, updateDes), so a concrete presenter
 * can forward each call to the model it receives in its constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class ArticleListContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void queryType();
        public abstract void getWorkerCard(int userid);
        public abstract void updateDes(String des);
    }

    /**
     * Bound to plain LView, so this contract declares no screen-specific view callbacks.
     */
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void queryType();
        public abstract void getWorkerCard(int userid);
        public abstract void updateDes(String des);
    }

}
