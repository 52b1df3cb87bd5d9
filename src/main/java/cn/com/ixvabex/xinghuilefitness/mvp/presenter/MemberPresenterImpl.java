/*
 * Forwards member card work to m: list queries, loads, saves, online-state changes, topping,
 * uploads and signature requests. Upload and signature results come back and go to v. The
 * constructor registers this presenter with the model through setPresenterListener, which gives
 * the model this object as its callback target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;

import java.io.File;
import java.util.List;

public class MemberPresenterImpl extends MemberContract.Presenter {

    public MemberPresenterImpl(MemberContract.Model model, Activity activity) {
        super(model, activity);
        model.setPresenterListener(this);
    }

    @Override
    public void query(int type, String start, Integer status) {
        m.query(type, start, status);
    }

    @Override
    public void getBean(int id) {
        m.getBean(id);
    }

    @Override
    public void save(MemberCard bean, List<File> files) {
        m.save(bean, files);
    }

    /**
     * online sends both the card id and the new state value. This presenter applies no range check
     * to state.
     */
    @Override
    public void online(int id, int state) {
        m.online(id, state);
    }

    @Override
    public void top(String id) {
        m.top(id);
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
    public void successSignature(String signature) {
        v.successSignature(signature);
    }

    @Override
    public void uploadSuccessful(String url) {
        // The model-side name uploadSuccessful maps to the view's uploadSuccess, and the URL
        // passes through unchanged.
        v.uploadSuccess(url);
    }

}
