/*
 * Fragment-bound contract for a list of orders. It offers a map-based query, cancel by int id, and
 * a map-based deliver, and it adds two int constants that are visible to all callers.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class OrderFragmentContract {
    /**
     * The constants have distinct values, 1 and 2, so code that compares against them can tell a
     * cancel from a deliver.
     */
    public final static int CANCEL_SEQ = 1; //确认取消
    public final static int DELIVER_SEQ = 2;//发货
    public static abstract class Model extends LModel {
        public Model(Fragment context) {
            super(context);
        }
        public abstract void query(Map<String, Object> map);
        /**
         * cancel needs only an id, while deliver takes a map, so a delivery call carries more
         * fields than a cancellation.
         */
        public abstract void cancel(int id);
        public abstract void deliver(Map<String, Object> map);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment context) {
            super(model, context);
        }
        public abstract void query(Map<String, Object> map);
        public abstract void cancel(int id);
        public abstract void deliver(Map<String, Object> map);
    }
}
