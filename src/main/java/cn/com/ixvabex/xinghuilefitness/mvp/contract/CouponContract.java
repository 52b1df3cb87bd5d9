/*
 * Declares the abstract model and presenter for coupon management. It covers listing, adding a
 * Coupon together with its files, pinning by string id, and checking a code in three variants:
 * check, checkKanJia and checkFightGroup. The presenter repeats the model's signatures one for one
 * and is handed the model at construction.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;

import java.io.File;
import java.util.List;

public class CouponContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query();

        /**
         * The bean and its file list travel together in one call; this contract has no separate
         * upload step.
         */
        public abstract void add(Coupon bean, List<File> list);

        public abstract void topCoupon(String id);

        public abstract void check(String code);
        public abstract void checkKanJia(String code);
        public abstract void checkFightGroup(String code);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query();

        public abstract void add(Coupon bean, List<File> list);

        public abstract void topCoupon(String id);

        public abstract void check(String code);

        public abstract void checkKanJia(String code);

        public abstract void checkFightGroup(String code);
    }

}
