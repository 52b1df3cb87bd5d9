/*
 * Defines the contract between an article and video editing screen, its presenter and its model.
 * It covers paged queries, fetching one record, file upload, saving an Article or MyVideo,
 * deleting records and PinLun entries, share lists, a signature and shop info. Upload and
 * signature results come back through callbacks rather than return values: the model reports to a
 * PresenterListener, the presenter itself implements that interface, and View declares the
 * matching methods for the presenter. The model's only declared link to the presenter is
 * setPresenterListener, so that call has to come before upload or getSign for their results to
 * arrive.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;

import java.io.File;
import java.util.List;

public class ArticleVideoContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * type is a boxed Integer, so callers can pass null for it, unlike the primitive int page.
         */
        public abstract void query(int page, String keyword, Integer type);

        public abstract void getBean(int id);

        public abstract void upload(List<File> list);

        public abstract void saveArticle(Article bean);

        public abstract void saveVideo(MyVideo bean);

        public abstract void del(int id);

        public abstract void delPinLun(int id);

        public abstract void getArticleShareList(int id);

        public abstract void getSign();

        public abstract void getShopInfo();

        public abstract void setPresenterListener(PresenterListener presenterListener);
    }

    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword, Integer type);

        public abstract void getBean(int id);

        public abstract void upload(List<File> list);

        public abstract void saveArticle(Article bean);

        public abstract void saveVideo(MyVideo bean);

        public abstract void del(int id);

        public abstract void delPinLun(int id);

        public abstract void getArticleShareList(int id);

        public abstract void getSign();

        public abstract void getShopInfo();
    }

    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String sign);
    }

    /**
     * These callback names differ from View's: uploadSuccessful here versus uploadSuccess there.
     * Renaming one therefore does not rename the other.
     */
    public interface PresenterListener {
        void uploadSuccessful(String url);

        void successSignature(String sign);
    }
}
