/*
 * Abstract model and presenter pair, both bound to an Activity, for TagDetail records: save a
 * TagDetail, query and delete by int id, and selectTag with a String-keyed parameter map. The
 * presenter repeats all four and uses the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;

import java.util.Map;

public class TagDetailContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        public abstract void save(TagDetail tagDetail);
        public abstract void query(int id);
        public abstract void del(int id);
        /**
         * selectTag takes a map rather than a TagDetail, so its keys are agreed outside this
         * signature.
         */
        public abstract void selectTag(Map<String, Object> map);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract  void save(TagDetail tagDetail);
        public abstract  void query(int id);
        public abstract  void del(int id);
        public abstract void selectTag(Map<String, Object> map);
    }
}
