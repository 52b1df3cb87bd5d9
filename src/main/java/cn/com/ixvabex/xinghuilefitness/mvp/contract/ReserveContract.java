/*
 * Abstract model and presenter pair, both bound to an Activity, with five query methods:
 * queryTice, queryTiceCustomList, queryTeach, queryTeachCustomList and queryClass. All five take
 * the same int id, date String and category String. The presenter repeats each with the same
 * signature and uses the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class ReserveContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * date is a String rather than a date type, so its format must be agreed between the
         * caller and the implementation.
         */
        public abstract void queryTice(int id, String date, String category);

        /**
         * Each CustomList variant shares its base method's parameters exactly, so the choice
         * between them comes from which method is called, not from the arguments.
         */
        public abstract void queryTiceCustomList(int id, String date, String category);

        public abstract void queryTeach(int id, String date, String category);

        public abstract void queryTeachCustomList(int id, String date, String category);

        public abstract void queryClass(int id, String date, String category);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }

        public abstract void queryTice(int id, String date, String category);

        public abstract void queryTiceCustomList(int id, String date, String category);

        public abstract void queryTeach(int id, String date, String category);

        public abstract void queryTeachCustomList(int id, String date, String category);

        public abstract void queryClass(int id, String date, String category);
    }
}
