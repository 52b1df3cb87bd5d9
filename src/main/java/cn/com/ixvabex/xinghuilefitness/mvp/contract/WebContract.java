/*
 * Declares the web page contract. Each of the presenter's query, save, upload and getSign has a
 * matching model method. The presenter is also the model's PresenterListener, so uploaded URLs and
 * signatures come back through it before they reach the View.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.WebInfo;

import java.io.File;
import java.util.List;

/**
 * The shop's web page: its content blocks, picture uploads and the video upload signature. Like
 * ArticleVideoContract, uploaded URLs and signatures reach the presenter through a
 * PresenterListener and the view through uploadSuccess/successSignature.
 */
public class WebContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query();

        public abstract void save(WebInfo info);

        public abstract void upload(List<File> list);

        public abstract void getSign();

        /**
         * Takes the presenter itself, since Presenter implements PresenterListener.
         */
        public abstract void setPresenterListener(PresenterListener presenterListener);
    }

    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query();

        public abstract void save(WebInfo info);

        public abstract void upload(List<File> list);

        public abstract void getSign();
    }

    /**
     * The listener calls its upload result uploadSuccessful and the view calls it uploadSuccess,
     * so the two interfaces stay separate types.
     */
    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String sign);
    }

    public interface PresenterListener {
        void uploadSuccessful(String url);

        void successSignature(String sign);
    }
}
