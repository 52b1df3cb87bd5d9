/*
 * Fragment-bound contract for moment, article and video content. It covers querying, deleting
 * moments, PinLun entries, articles and article videos, fetching articles from a start value,
 * loading a video by id, fetching a signature, and saving a MyVideo. Unlike the Activity-level
 * moment contract, it declares no View or PresenterListener, and its Presenter is typed to the
 * plain LView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;

public class MomentFragmentContract {
    public static abstract class Model extends LModel {
        public Model(Fragment context) {
            super(context);
        }
        public abstract void query(int id, String keyWord, Integer flag);
        /**
         * del, delPinLun, delArticle and delArticleVideo all take only an int id, so the caller
         * chooses the method that matches the kind of record.
         */
        public abstract void del(int id);
        /**
         * start is a primitive int and cannot be null, while flag is a boxed Integer that can be.
         */
        public abstract void getArticle(int start, Integer flag);
        public abstract void getVideo(int id);
        public abstract void getSign();
        public abstract void delPinLun(int id);
        public abstract void delArticle(int id);
        /**
         * Takes a whole MyVideo object rather than an id, unlike every other write here.
         */
        public abstract void saveVideo(MyVideo myVideo);
        public abstract void delArticleVideo(int id);
    }
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment context) {
            super(model, context);
        }
        public abstract void query(int id, String keyWord, Integer flag);
        public abstract void del(int id);
        public abstract void getArticle(int start, Integer flag);
        public abstract void getVideo(int id);
        public abstract void getSign();
        public abstract void delPinLun(int id);
        public abstract void delArticle(int id);
        public abstract void saveVideo(MyVideo myVideo);
        public abstract void delArticleVideo(int id);
    }
}
