/*
 * Routes article and video requests to m: loading a bean, share lists, saving videos or articles,
 * file upload and signature fetches. Upload and signature results go back to v. The constructor
 * registers this presenter as the model's listener through setPresenterListener. That registration
 * is what lets the model call uploadSuccessful and successSignature here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;

import java.io.File;
import java.util.List;

public class ArticleVideoPresenterImpl extends ArticleVideoContract.Presenter {

    public ArticleVideoPresenterImpl(ArticleVideoContract.Model model, Activity activity) {
        super(model, activity);
        model.setPresenterListener(this);
    }

    @Override
    public void getBean(int id) {
        m.getBean(id);
    }

    @Override
    public void getArticleShareList(int id) {
        m.getArticleShareList(id);
    }

    @Override
    public void saveVideo(MyVideo bean) {
        m.saveVideo(bean);
    }

    @Override
    public void saveArticle(Article bean) {
        m.saveArticle(bean);
    }

    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void query(int page, String keyword, Integer state) {

    }

    @Override
    public void getShopInfo() {

    }

    @Override
    public void del(int id) {

    }

    @Override
    public void delPinLun(int id) {

    }

    @Override
    public void uploadSuccessful(String url) {
        // The listener method is named uploadSuccessful, but the view method it calls is
        // uploadSuccess. The URL passes through unchanged.
        v.uploadSuccess(url);
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }
}
