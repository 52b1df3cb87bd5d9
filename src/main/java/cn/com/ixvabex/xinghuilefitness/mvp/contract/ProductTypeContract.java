/*
 * Abstract model and presenter pair, both bound to an Activity, for TagDetail records: save a
 * TagDetail, query by id and name, and delete by id. The presenter declares the same three methods
 * ahead of its constructor and is typed to the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;

public class ProductTypeContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        public abstract void save(TagDetail tagDetail);
        /**
         * name is a String and may be null, while id is a primitive int.
         */
        public abstract void query(int id,String name);
        public abstract void del(int id);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public abstract void save(TagDetail tagDetail);
        public abstract  void query(int id,String name);
        public abstract  void del(int id);
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
    }
}
