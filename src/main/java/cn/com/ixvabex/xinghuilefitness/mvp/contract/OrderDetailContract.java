/*
 * Abstract model and presenter pair, both bound to an Activity, that share one query taking an int
 * id, a keyword String and two boxed Integer filters, gender and flag.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class OrderDetailContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        /**
         * gender and flag are boxed, so either can be null, while id must always hold a number.
         */
        public abstract void query(int id, String keyWord, Integer gender,Integer flag) ;
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        /**
         * Declared ahead of the constructor, with the same parameter order as the model's query.
         */
        public abstract void query(int id, String keyWord, Integer gender,Integer flag) ;
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
    }
}
