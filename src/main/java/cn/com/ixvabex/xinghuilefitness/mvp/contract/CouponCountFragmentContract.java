/*
 * Fragment-hosted counterpart of the coupon statistics contract: the model and presenter are built
 * from a support-library Fragment instead of an Activity. That requires LModel and LPresenter to
 * accept a Fragment in their constructors. The three map-based queries, with queryPinTuan as the
 * third, are declared identically on both sides.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.util.Map;

public class CouponCountFragmentContract {

    public static abstract class Model extends LModel {
        public Model(Fragment fragment) {
            super(fragment);
        }

        public abstract void query(Map<String, Object> params);
        public abstract void queryKanJia(Map<String, Object> params);
        public abstract void queryPinTuan(Map<String, Object> params);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment fragment) {
            super(model, fragment);
        }

        public abstract void query(Map<String, Object> params);
        public abstract void queryKanJia(Map<String, Object> params);
        public abstract void queryPinTuan(Map<String, Object> params);
    }
}
