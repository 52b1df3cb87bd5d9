/*
 * Abstract model and presenter pair, both bound to an Activity, offering upload of a List of File
 * and getImg with an Integer gender. The presenter mirrors both and uses the plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

import java.io.File;
import java.util.List;

public class SendWorkCardContract {
    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }
        /**
         * Takes the whole list, so several files are handed over in one call.
         */
        public abstract void upload(List<File> files);
        /**
         * gender is a boxed Integer, so null can be passed.
         */
        public abstract void getImg(Integer gender);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void upload(List<File> files);
        public abstract void getImg(Integer gender);
    }
}
