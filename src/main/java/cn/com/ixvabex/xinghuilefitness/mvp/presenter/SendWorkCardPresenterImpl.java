/*
 * Activity presenter with two requests, a file-list upload and an image lookup by boxed Integer
 * type, both passed unchanged to m, with no callbacks defined here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;

import java.io.File;
import java.util.List;

public class SendWorkCardPresenterImpl extends SendWorkCardContract.Presenter {

    public SendWorkCardPresenterImpl(SendWorkCardContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void upload(List<File> list) {
        m.upload(list);
    }

    @Override
    public void getImg(Integer type) {
        m.getImg(type);
    }

}
