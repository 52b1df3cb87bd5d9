/*
 * Forwards password login, user lookup and loginWx code login to m.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.LoginContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.MD5;

public class LoginPresenterImpl extends LoginContract.Presenter {
    public LoginPresenterImpl(LoginContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void login(String userName, String pwd, String currentCode, String cToken) {
        KLog.i("p：请求model登录");
        // The password is replaced by MD5.MD5Encode(pwd) before m sees it, so m never receives the
        // typed password from this path. userName, currentCode and cToken pass through unchanged.
        m.login(userName, MD5.MD5Encode(pwd), currentCode, cToken);
    }

    @Override
    public void getUser() {
        m.getUser();
    }

    @Override
    public void loginWx(String code) {
        m.loginWx(code);
    }

}
