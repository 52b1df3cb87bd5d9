/*
 * Activity-level contract around Paiban records: query by id, queryClass, queryTeach, saving a
 * Paiban, and deleting with a parameter map. Class, teach and delete outcomes come back through
 * PresenterListener, which has one success and one failure method for each. The Presenter
 * implements the listener, and the Model takes it through setPresenterListener. The View declares
 * the same six callbacks, while query and save have no dedicated callback here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.Paiban;

import java.util.Map;

public class PaibanContract {
    public interface View extends LView {
        void successClass(Object o);
        void failureClass(String msg);
        void  successTeach(Object o);
        void failureTeach(String msg);
        void  successDelPaiban(Object o);
        void failureDelPaiban(String msg);
    }
    /**
     * Each success receives an untyped Object and each failure a message String, so receivers must
     * cast results to the type they expect.
     */
    public interface PresenterListener {
        void successClass(Object o);
        void failureClass(String msg);
        void successTeach(Object o);
        void failureTeach(String msg);
        void successDelPaiban(Object o);
        void failureDelPaiban(String msg);
    }
    public static abstract class Model extends LModel {
        public abstract void query(int id) ;
        public abstract void queryClass(int id);
        public abstract void queryTeach(int id);
        public abstract void save(Paiban paiban);
        /**
         * Deletion takes a parameter map rather than an int id, unlike the query methods.
         */
        public abstract void del(Map<String, Object> param);
        public abstract void setPresenterListener(PresenterListener listener);
        public Model(Activity activity) {
            super(activity);
        }
    }
    /**
     * Implementing PresenterListener lets the presenter be passed to its own model's
     * setPresenterListener.
     */
    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void query(int id);
        public abstract void save(Paiban paiban);
        public abstract void queryClass(int id);
        public abstract void queryTeach(int id);
        public abstract void del(Map<String, Object> param);

    }
}
