/*
 * Abstract model and presenter pair, both bound to an Activity, for TagGroup records: query by int
 * id and name, save a TagGroup, and delete one. The presenter repeats all three and uses the plain
 * LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;

public class TagGroupContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * name is a String and may be null, while id is a primitive int.
         */
        public abstract void query(int id, String name);

        public abstract void save(TagGroup tagGroup);

        /**
         * del takes the whole TagGroup rather than an id, unlike query.
         */
        public abstract void del(TagGroup tagGroup);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }

        public abstract void query(int id, String name);

        public abstract void save(TagGroup tagGroup);
        public abstract void del(TagGroup tagGroup);
    }
}
