/*
 * Provides the common base for the app's screens. onCreate inflates the subclass layout, applies
 * window and status bar settings, binds views and builds the Dagger presenter component, then
 * calls the subclass hooks initView, initParams and initEvent in that order. It also registers for
 * JMessage IM events and keeps a static IM login flag shared by all screens, which drives a
 * floating IM view. Subclasses also get loading and info dialogs, toasts, keyboard hiding on
 * outside taps, click throttling, logout and activity start helpers.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.dagger2.DaggerPresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterModule;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.LoginInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.utils.FileHelper;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.utils.VirturalUtil;
import cn.com.ixvabex.xinghuilefitness.widget.DragFloatActionView;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import javax.inject.Inject;

public abstract class BaseActivity<P extends LPresenter> extends AppCompatActivity implements
        LView {

    protected TextView tv_back;

    protected TextView tv_title;

    //是否全屏显示
    private boolean allowFullScreen = false;
    /**
     * Read once in onCreate. When true, steepStatusBar runs before the layout is set, so a change
     * only takes effect if made before super.onCreate runs.
     */
    private boolean isSetStatusBar = true;
    //是否允许旋转屏幕
    private boolean isAllowScreenRoate = true;
    //是否是黑色状态栏
    private boolean isBlack = true;

    private View mContextView = null;
    protected Typeface tfRegular, tfLight;
    protected MaterialDialog dialog;
    protected MaterialDialog infoDialog;
    AlertDialog alertDialog;
    /**
     * Values returned by getAllowScreenRoate and mapped to requested orientations in onCreate.
     * AUTO leaves the orientation untouched.
     */
    public static final int SCREENORIENTATION_AUTO = 0; //自动
    public static final int SCREENORIENTATION_LANDSCAPE = 1; //横屏
    public static final int SCREENORIENTATION_PORTRAIT = 2;//竖屏

    /**
     * set is allow full screen
     *
     * @param allowFullScreen
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        // Only takes effect if called before super.onCreate, since onCreate reads the flag once.
        this.allowFullScreen = allowFullScreen;
    }

    public void setSetStatusBar(boolean setStatusBar) {
        isSetStatusBar = setStatusBar;
    }

    public void setAllowScreenRoate(boolean allowScreenRoate) {
        isAllowScreenRoate = allowScreenRoate;
    }


    /**
     * Filled during onCreate by the subclass's initComponent call, so it is null until then.
     * onDestroy checks for null before closing it.
     */
    @Inject
    protected P presenter;

    /**
     * Static, so shared by every screen. True means the IM session is not logged in, and a tap on
     * the floating IM view then starts loginIM. loginIM sets it false on success, and a
     * user_logout event sets it back to true.
     */
    protected static boolean imResLogin = true;
    DragFloatActionView imView;

    /**
     * Returns true once loginIM has succeeded and no logout event has arrived since.
     */
    public boolean imIsLogin() {
        return !imResLogin;
    }

    /**
     * Returns null unless the login-success flag is stored. Otherwise it returns a LoginInfo
     * carrying only the stored token.
     */
    public LoginInfo getLoginInfo() {
        LoginInfo loginInfo = null;
        if (SPUtils.getInstance().getBoolean(cn.com.ixvabex.xinghuilefitness.api.P.LOGINSUCCESS, false)) {
            loginInfo = new LoginInfo();
            loginInfo.setToken(SPUtils.getInstance().getString(cn.com.ixvabex.xinghuilefitness.api.P.TOKEN));
        }
        return loginInfo;
    }

    public boolean isLogin() {
        return SPUtils.getInstance().getBoolean(cn.com.ixvabex.xinghuilefitness.api.P.LOGINSUCCESS, false);
    }

    /**
     * Both start and stop do nothing when the layout has no view with id imView.
     */
    public void startIMView() {
        if (imView == null) {
            return;
        }
        imView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alp);
        imView.startAnimation(anim);
    }

    public void stopIMView() {
        if (imView == null) {
            return;
        }
        imView.setVisibility(View.GONE);
        imView.clearAnimation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册JIM全局消息事件
        JMessageClient.registerEventReceiver(this);

        // Inflated here but attached only by setContentView below, because window features such as
        // FEATURE_NO_TITLE must be requested before content is set.
        mContextView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        if (allowFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isSetStatusBar) {
            steepStatusBar();
        }
        //Activity 不在栈顶且已经存在就销毁此Activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The event receiver registered above is still removed in onDestroy after this early
            // finish.
            finish();
            return;
        }

        setContentView(mContextView);

        VirturalUtil.assistActivity(findViewById(android.R.id.content));

        // The subclass's getAllowScreenRoate decides the orientation, which is portrait by
        // default.
        switch (getAllowScreenRoate()) {
            case SCREENORIENTATION_AUTO:
                break;
            case SCREENORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case SCREENORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;

        }

        // These views are optional. Each is looked up by id and left alone when the layout lacks
        // it.
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        imView = (DragFloatActionView) findViewById(R.id.imView);
        if (imView != null) {
            imView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imResLogin) {
                        loginIM();
                    }
                }
            });
        }
        if (tv_back != null) {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        // Binding comes after setContentView so ButterKnife can find the views. The component is
        // built before the init hooks so the presenter is already injected when they run.
        ButterKnife.bind(this);
        initComponent(DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build());
        tfRegular = Typeface.createFromAsset(this.getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(this.getAssets(), "OpenSans-Light.ttf");
        initView();
        initParams();
        initEvent();

    }



    /**
     * 登录IM
     */
    public void loginIM() {
        // Shows the floating view with its animation while the login runs. The callback hides it
        // before handling the result.
        startIMView();
        JMessageClient.login(SpCache.getIMUserName(), SpCache.getIMPassWord(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String registerDesc) {
                stopIMView();
                // Code 0 means success: the shared flag is cleared and the user's avatar path is
                // stored under avatarFile, or an empty string when there is no avatar file.
                if (responseCode == 0) {// 登录成功
                    imResLogin = false;
                    JMessageClient.getUserInfo(SpCache.getIMUserName(), new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int i, String s, UserInfo userInfo) {
                            if (i == 0) {
                                File avatarFile = userInfo.getAvatarFile();
                                if (null != avatarFile) {
                                    SpCache.getInstance().put("avatarFile", avatarFile.getAbsolutePath());
                                } else {
                                    SpCache.getInstance().put("avatarFile", "");
                                }
                            }
                        }
                    });
                } else {
                    // On failure the flag stays true and the floating view shows the reconnect
                    // text, so the next tap retries.
                    showLongMsg(getString(R.string.im_connect_error));
                    imResLogin = true;
                    if (imView != null) {
                        imView.setVisibility(View.VISIBLE);
                        imView.setText(getString(R.string.im_reconnect));
                    }
                }
            }
        });
    }

    /**
     * JIM全局消息监听----监听用户在线状态转换事件
     *
     * @param event 用户在线状态改变事件
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        KLog.d("onEventMainThread:" + reason);
        UserInfo myInfo = event.getMyInfo();

        // When the event carries the user's info, the IM session is logged out here whatever the
        // reason.
        if (null != myInfo) {
            File avatarFile = myInfo.getAvatarFile();
            if (avatarFile != null && avatarFile.exists()) {
                avatarFile.getAbsolutePath();
            } else {
                FileHelper.getUserAvatarPath(myInfo.getUserName());
            }

            JMessageClient.logout();

        }
        switch (reason) {
            case user_logout:
                imResLogin = true;
                if (imView != null) {
                    imView.setVisibility(View.VISIBLE);
                    imView.setText(getString(R.string.im_reconnect));
                }

                // The dialog is skipped if one is already showing or if this screen is not in the
                // foreground, so only the visible screen prompts. The && binds before the ||.
                if (alertDialog != null && alertDialog.isShowing() || !PhoneUtils.isForeground(this, this.getClass().getName())) {
                    return;
                }
                alertDialog = new AlertDialog(this);
                alertDialog
                        .setTitle(getString(R.string.tips))
                        .setContent(getString(R.string.im_logout_tips))
                        .setPostOnClickListener(getString(R.string.reconnect), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginIM();
                            }
                        }).setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        if (null != tv_title) tv_title.setText(title);
    }

    public void setBackVisibility(int visibility) {
        if (null != tv_back) tv_back.setVisibility(visibility);
    }

    public void setBackVisibility(boolean visible) {
        if (null != tv_back) tv_back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the text colour choice and reapplies the status bar settings at once.
     */
    protected void setBlack(boolean black) {
        KLog.d("setBlack: " + black);
        this.isBlack = black;
        steepStatusBar();
    }

    private void steepStatusBar() {
        // From KitKat on, the status and navigation bars are made translucent, except for classes
        // whose name contains ChatActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            if (!(this.getClass().getName().contains("ChatActivity"))) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // 透明导航栏
            if (!(this.getClass().getName().contains("ChatActivity"))) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        // From API 24 up, dark status bar text is set only when isBlack is true and the decor has
        // no UI flags other than the light status bar flag. In every other case all flags are
        // cleared.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if ((getWindow().getDecorView().getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0 && isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 消除全局JIM消息事件
        JMessageClient.unRegisterEventReceiver(this);
        // Null when the activity finished in onCreate before initComponent ran.
        if (presenter != null) {
            presenter.close();
        }
    }

    public BaseActivity<P> getActivity() {
        return this;
    }

    /**
     * 获取设置的布局
     */
    public abstract int getLayoutId();

    /**
     * 设置dagger2注入内容
     */
    public abstract void initComponent(PresenterComponent presenterComponent);

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 绑定view，各种事件
     */
    public abstract void initEvent();

    /**
     * 初始化参数
     */
    public abstract void initParams();

    /**
     * The dialog is built once, with its title set to the tips string. Later calls replace the
     * title or content only when the new value is non-empty, so an empty argument keeps the
     * previous text.
     */
    public void showMsgDialog(String title, String content) {
        if (infoDialog == null) {
            infoDialog = new MaterialDialog.Builder(this)
                    .titleGravity(GravityEnum.CENTER)
                    .title(getString(R.string.tips))
                    .titleColorRes(R.color.colorAccent)
                    .content(content)
                    .contentGravity(GravityEnum.CENTER).build();
        }
        if (!TextUtils.isEmpty(title)) {
            infoDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            infoDialog.setContent(content);
        }
        infoDialog.show();
    }

    @Override
    public void loading() {
        // Built and shown on first use, then reused. The show call below serves repeat calls after
        // dismiss.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content("loading...")
                    .contentGravity(GravityEnum.START)
                    .progressIndeterminateStyle(false)
                    .canceledOnTouchOutside(false)
                    .backgroundColorRes(R.color.white).show();
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showShortMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLongMsg(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void failure(String msg) {
        showLongMsg(msg);
    }

    @Override
    public void operateSuccess(Object obj) {

    }

    @Override
    public void operateFailure(String msg) {
        showLongMsg(msg);
    }

    @Override
    public void successfulList(Object list) {

    }


    /**
     * Subclasses override this to return one of the SCREENORIENTATION constants. onCreate reads it
     * once.
     */
    public int getAllowScreenRoate() {
        return SCREENORIENTATION_PORTRAIT;
    }

    public boolean isActiveInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        return imm.isActive();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.showSoftInput(this.getCurrentFocus(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, after which the event is dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: an EditText at (10, 100) sized 200 by 50 spans x 10 to 210 and y 100 to
     * 150. A touch at (50, 120) keeps the keyboard, while one at (50, 300) hides it. Points
     * exactly on an edge count as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    long lastClick = 0;

    public void onFastClick(View v) {
        if (!fastClick()) return;
    }

    /**
     * Returns false for any call within 500 ms of the last accepted one, without moving lastClick,
     * so rapid taps are measured from the first accepted tap. Example: after a tap accepted at
     * 1000, calls at 1300 and 1500 return false and one at 1501 returns true.
     */
    public boolean fastClick() {
        if (System.currentTimeMillis() - lastClick <= 500) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * The mobile number is read before the cache is cleared and written back as username so it
     * survives the clear. Then the push alias is removed with sequence 100 and the app is sent to
     * LoginActivity through AppManager.
     */
    public void logout() {
        String mobile = SpCache.getUserInfo().getMobile();
        JMessageClient.logout();
        SpCache.getInstance().clear();
        SpCache.getInstance().put("username", mobile);
        JPushInterface.deleteAlias(this, 100);
        AppManager.getAppManager().cleanStackStartActivity(this, LoginActivity.class);
    }

    public void startActivity(Class<?> packageName) {
        startActivity(packageName, null);
    }

    /**
     * A null bundle starts the activity without extras.
     */
    public void startActivity(Class<?> packageName, Bundle bundle) {
        Intent i = new Intent();
        i.setClass(this, packageName);
        if (null != bundle) i.putExtras(bundle);
        startActivity(i);
    }

    public void startActivityForResult(Class<?> packageName, Bundle bundle, int requestCode) {
        Intent i = new Intent();
        i.setClass(this, packageName);
        if (null != bundle) i.putExtras(bundle);
        startActivityForResult(i, requestCode);

    }

    /**
     * Always sets a result intent, which is empty when bundle is null, before finishing.
     */
    public void finishWithResult(Bundle bundle, int resultCode) {
        Intent intent = new Intent();
        if (null != bundle) intent.putExtras(bundle);
        setResult(resultCode, intent);
        finish();
    }

}
