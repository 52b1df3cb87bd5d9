/*
 * Signs a user in by password or through WeChat, and switches the same screen into a WeChat
 * account-binding form when the server asks for it. initView either shows the login form (no saved
 * token) or asks the presenter for the user, and it registers the WXShare helper whose listener is
 * set in initEvent. Button clicks and the WeChat auth code go to the presenter. Its results come
 * back through successfulList, operateSuccess and the failure callbacks, which either move on to
 * MainMeiTuActivity or reveal the form. openid and unionid carry state from a code-2 reply into
 * the next login call.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.LoginInfo;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.LoginContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.OnResponseListener;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> {

    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_app)
    TextView tv_app;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip2)
    TextView tv_tip2;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_weixin)
    Button btn_weixin;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    WXShare wxShare;

    boolean isLogin = true;
    /**
     * openid and unionid stay null until a code-2 result fills them, so a plain password login
     * sends null for both.
     */
    String openid;
    String unionid;

    /**
     * With a saved token, ll_info is left as the layout set it here; it is made visible later only
     * if a failure callback runs.
     */
    @Override
    public void initView() {
        //判断是否需要登录
        if (TextUtils.isEmpty(SpCache.getToken())) {
            ll_info.setVisibility(View.VISIBLE);
        } else {
            //获取用户信息
            presenter.getUser();
            ll_info.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 3000);
        }

        // wxShare is created here and dereferenced in initEvent and onClick, so initView has to
        // run before those; onDestroy unregisters it.
        wxShare = new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initEvent() {
        wxShare.setListener(onResponseListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    @Override
    public void initParams() {
        // Prefills the username stored in SpCache under "username", so a returning user types only
        // the password.
        et_user.setText(SpCache.getInstance().getString("username"));
    }

    @OnClick({R.id.btn_login, R.id.btn_weixin})
    public void onClick(View view) {
        // When fastClick() returns false the click is dropped before any validation.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                String user = et_user.getText().toString();
                String pwd = et_pwd.getText().toString();
                // Username is checked before password, so with both fields empty only the username
                // prompt shows.
                if (TextUtils.isEmpty(user)) {
                    showShortMsg("请输入用户名！");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showShortMsg("请输入密码");
                    return;
                }
                presenter.login(user, pwd, openid, unionid);
                break;
            case R.id.btn_weixin:
                wxShare.login();
                break;
        }
    }

    @Override
    public void successfulList(Object datas) {
        super.successfulList(datas);
        // Both casts run before the code is checked. Code 1 opens MainMeiTuActivity and closes
        // this screen, code 2 turns the form into the binding form and keeps the WeChat ids, and
        // any other code changes nothing.
        HttpResult result = (HttpResult) datas;
        LoginInfo info = (LoginInfo) result.getDatas();
        if (result.getCode() == 1) {
            startActivity(MainMeiTuActivity.class);
            finish();
        } else if (result.getCode() == 2) {
            isLogin = false;
            btn_login.setText("提交绑定");
            tv_app.setText("幸会了微信绑定");
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip2.setVisibility(View.VISIBLE);
            btn_weixin.setVisibility(View.GONE);
            openid = info.getOpenid();
            unionid = info.getUnionid();
            // The form is switched before the dialog is shown, so either dialog button leaves the
            // screen in binding mode with openid and unionid set.
            new AlertDialog(this).setTitle(getString(R.string.tips))
                    .setContent("您尚未绑定幸会了账号！")
                    .setPostOnClickListener("绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isLogin = false;
                            btn_login.setText("提交绑定");
                            tv_app.setText("幸会了微信绑定");
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip2.setVisibility(View.VISIBLE);
                            btn_weixin.setVisibility(View.GONE);
                            openid = info.getOpenid();
                            unionid = info.getUnionid();
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
        // Any operateSuccess payload counts as a completed sign-in; the payload itself is not
        // inspected.
        startActivity(MainMeiTuActivity.class);
        finish();
    }

    @Override
    public void operateFailure(String error) {
        super.operateFailure(error);
        // Revealing ll_info gives a user whose token-based lookup failed the manual login form to
        // fall back on.
        ll_info.setVisibility(View.VISIBLE);
    }

    @Override
    public void failure(String error) {
        super.failure(error);
        // Same fallback as operateFailure, so both failure paths end with the form visible.
        ll_info.setVisibility(View.VISIBLE);
    }

    OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onSuccess(WXShare.Response response) {
            String code = response.code;
            KLog.d("onSuccess:code received");
            // A null or empty auth code is dropped silently; only a non-empty code is sent to the
            // presenter for the WeChat login.
            if (!TextUtils.isEmpty(code))
                presenter.loginWx(code);
        }

        @Override
        public void onCancel() {
            showShortMsg("取消授权");
        }

        @Override
        public void onFail(String msg) {
            showShortMsg("授权失败："+msg);
        }
    };

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Fills presenter, which initView, onClick and the WeChat listener all dereference, so
        // this injection must come before any of them.
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
