/*
 * A demo presenter for login and lists. It forwards login and keyword/status queries to m, sends
 * list data to v, and shows failure messages as long messages.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

public class DemoPresenterImpl extends DemoContract.Presenter {
    public DemoPresenterImpl(DemoContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void login(String userName, String pwd) {
        KLog.i("p：请求model登录");
        // The password goes to m as typed. LoginPresenterImpl, by contrast, passes it through
        // MD5.MD5Encode first.
        m.login(userName,pwd);
    }

    @Override
    public void query(String keyword, String  status) {
        m.query(keyword,status);
    }

    @Override
    public void successfulList(Object data) {
        v.successfulList(data);
    }

    @Override
    public void operateSuccess(Object data) {

    }

    @Override
    public void failure(String message) {
        v.showLongMsg(message);
    }

    @Override
    public void operateFailure(String message) {

    }

}
