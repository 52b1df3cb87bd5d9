/*
 * Declares the abstract model and presenter for a behavior screen. It covers a paged keyword query
 * filtered by an int type, two saves that take loose parameter maps, and a push-list query. The
 * presenter mirrors each model method and receives the model in its constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class BehaviorContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(int page, String keyword, int type);
        /**
         * The map is untyped, so key names and value types are agreed only between caller and
         * model; the compiler checks neither, and a misspelled key is not caught.
         */
        public abstract void save(Map<String, Object> params);
        public abstract void saveRemark(Map<String, Object> params);
        public abstract void queryPushList();
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword, int type);
        public abstract void save(Map<String, Object> params);
        public abstract void saveRemark(Map<String, Object> params);
        public abstract void queryPushList();
    }

}
