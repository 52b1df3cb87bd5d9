/*
 * Fragment presenter covering video and article loading, signature fetching, saving, search and
 * deletion; each method passes its arguments unchanged to the same-named method on m, and the
 * constructor registers no listener with the model.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;

public class MomentFragmentPresenterImpl extends MomentFragmentContract.Presenter {

    public MomentFragmentPresenterImpl(MomentFragmentContract.Model model, Fragment view) {
        super(model, view);
    }

    @Override
    public void getVideo(int id) {
        m.getVideo(id);
    }

    @Override
    public void getArticle(int id, Integer stateFlag) {
        m.getArticle(id, stateFlag);
    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void saveVideo(MyVideo myVideo) {
        m.saveVideo(myVideo);
    }

    @Override
    public void query(int page, String keyword, Integer type) {
        m.query(page, keyword, type);
    }

    @Override
    public void del(int id) {
        m.del(id);
    }

    @Override
    public void delArticle(int id) {
        m.delArticle(id);
    }

    @Override
    public void delArticleVideo(int id) {
        m.delArticleVideo(id);
    }

    @Override
    public void delPinLun(int commentId) {
        m.delPinLun(commentId);
    }
}
