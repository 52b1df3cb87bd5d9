/*
 * Defines the contract for MemberCard management. It covers a paged query with an optional Integer
 * status, fetching one card by int id, uploading files, saving a card with files, setting online
 * status, pinning by string id and getting a signature. As in the other upload-capable contracts,
 * the presenter implements PresenterListener and is set on the model through setPresenterListener,
 * so upload and signature results can reach it. Its View declares uploadSuccess and
 * successSignature for passing those results on.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;

import java.io.File;
import java.util.List;

public class MemberContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(int page, String keyword, Integer status);

        public abstract void getBean(int id);

        public abstract void upload(List<File> list);

        public abstract void save(MemberCard bean, List<File> list);

        /**
         * status is a primitive int here, while query's status filter is a nullable Integer.
         */
        public abstract void online(int id, int status);

        public abstract void top(String id);

        public abstract void getSign();

        public abstract void setPresenterListener(PresenterListener presenterListener);
    }

    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword, Integer status);

        public abstract void getBean(int id);

        public abstract void upload(List<File> list);

        public abstract void save(MemberCard bean, List<File> list);

        public abstract void online(int id, int status);

        public abstract void top(String id);

        public abstract void getSign();
    }

    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String sign);
    }

    public interface PresenterListener {
        void uploadSuccessful(String url);

        void successSignature(String sign);
    }
}
