/*
 * Activity presenter for moment posts: query, save, delete, shop-info and sign requests go to m,
 * and successSignature relays the signature from the model side to v. The constructor registers
 * this object with the model so that callback can arrive.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;

import java.io.File;
import java.util.List;

public class MomentPresenterImpl extends MomentContract.Presenter {

    public MomentPresenterImpl(MomentContract.Model model, Activity view) {
        super(model, view);
        // Uses the model parameter rather than m, so registration does not depend on what super
        // stored.
        model.setPresenterListener(this);
    }

    @Override
    public void query(int page, String keyword, Integer stateFlag) {
        m.query(page, keyword, stateFlag);
    }

    @Override
    public void getBean(int id) {

    }

    @Override
    public void upload(List<File> files) {

    }

    @Override
    public void save(Moment myVideo, List<File> files) {
        m.save(myVideo, files);
    }

    @Override
    public void del(int id) {
        m.del(id);
    }

    @Override
    public void delPinLun(int commentId) {
        m.delPinLun(commentId);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }

    @Override
    public void uploadSuccessful(String serverUrl) {

    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }
}
