/*
 * Provides the shared activity base for screens that bind an injected presenter P and act as the
 * LView that P reports to. onCreate applies the window choices made through the setters and
 * inflates getLayoutId(). It then wires the optional back, title and IM-button views, binds
 * ButterKnife, hands a Dagger PresenterComponent to initComponent, and finally calls initView,
 * initParams and initEvent in that order. The static imResLogin flag is shared by every subclass
 * instance and records whether the JMessage IM login still has to be made. loginIM and the
 * LoginStateChangeEvent handler flip that flag and update the IM button. Loading and message
 * dialogs, toasts, keyboard hiding, click throttling, logout and explicit-intent helpers make up
 * the rest.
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

/**
 * Subclasses supply the layout through getLayoutId and the four init hooks. presenter is filled
 * only when their initComponent injects this instance, so it stays null if that hook injects
 * nothing.
 */
public abstract class BaseActivity2<P extends LPresenter> extends AppCompatActivity implements LView {


    /**
     * Read once in onCreate, so setAllowFullScreen must be called before super.onCreate to take
     * effect. When true, the window gets FLAG_FULLSCREEN and the no-title feature.
     */
    private boolean allowFullScreen = false;

    /**
     * Also read only in onCreate; clear it before super.onCreate to skip steepStatusBar there.
     * setBlack still calls steepStatusBar regardless of this flag.
     */
    private boolean isSetStatusBar = true;

    /**
     * 是否允许屏幕旋转
     */
    private boolean isAllowScreenRoate = false;
    /**
     * Selects dark status-bar text on API levels above M. It is changed through setBlack, which
     * reapplies the status bar at once.
     */
    private boolean isBlack = true;

    /**
     * Root view inflated from getLayoutId() with no parent, so its root layout params are dropped;
     * it becomes the content view.
     */
    private View mContextView = null;

    protected Typeface tfRegular;
    protected Typeface tfLight;

    /**
     * Progress dialog built by the first loading() call and reused after that; dismiss() hides it.
     */
    protected MaterialDialog dialog;
    /**
     * Built once by showMsgDialog and reused; later calls only swap its title and content.
     */
    protected MaterialDialog infoDialog;
    /**
     * Looked up by the common ids tv_back and tv_title. Each is null when the layout has no such
     * view, which is why every use checks for null first.
     */
    protected TextView tv_back;
    protected TextView tv_title;
    /**
     * Kept so logout prompts are not stacked: a new one is shown only when this is null or no
     * longer showing.
     */
    AlertDialog alertDialog;
    /**
     * Optional floating button with id imView. Tapping it retries the IM login while imResLogin is
     * true, and it animates while a login attempt is running.
     */
    DragFloatActionView imView;
    /**
     * Static, so one value is shared by every activity built on this class. true means the IM
     * session still has to be established, false that the last login succeeded. It starts true and
     * is changed by loginIM and by the user_logout event.
     */
    protected static boolean imResLogin = true;

    /**
     * Set through Dagger when the subclass's initComponent injects this activity; onDestroy closes
     * it if present.
     */
    @Inject
    protected P presenter;

    /**
     * 设置是否全屏
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        this.allowFullScreen = allowFullScreen;
    }

    /**
     * 设置是否使用状态栏
     *
     * @param isSetStatusBar
     */
    public void setSetStatusBar(boolean isSetStatusBar) {
        this.isSetStatusBar = isSetStatusBar;
    }

    /**
     * 设置是否允许屏幕旋转
     */
    public void setAllowScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    /**
     * jmessage login callback 用做记录im是否登录过
     */
    public boolean imIsLogin() {
        // Inverts the shared flag. It returns true only after a successful loginIM and before a
        // user_logout event or a failed login resets it.
        return !imResLogin;
    }

    public LoginInfo getLoginInfo() {
        // Stays null unless the stored LOGINSUCCESS flag is true. In that case only the token is
        // copied into a new LoginInfo.
        LoginInfo info = null;
        if (SPUtils.getInstance().getBoolean(cn.com.ixvabex.xinghuilefitness.api.P.LOGINSUCCESS, false)) {
            info = new LoginInfo();
            info.setToken(SPUtils.getInstance().getString(cn.com.ixvabex.xinghuilefitness.api.P.TOKEN));
        }
        return info;
    }

    public boolean isLogin() {
        return SPUtils.getInstance().getBoolean(cn.com.ixvabex.xinghuilefitness.api.P.LOGINSUCCESS, false);
    }






    /**
     * Shows the IM button and plays the alp animation while a login is in flight; does nothing
     * when the layout has no imView.
     */
    public void startIMView() {
        if (imView == null) {
            return;
        }
        imView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alp);
        imView.startAnimation(animation);
    }

    /**
     * Hides the button entirely and cancels the animation that startIMView began.
     */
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
        // Registered first so onEventMainThread receives IM login-state events. The matching
        // unregister in onDestroy also runs when the early finish below returns.
        JMessageClient.registerEventReceiver(this);//	注册消息回调
        mContextView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        // requestWindowFeature only works before content is added, so this block must stay ahead
        // of setContentView.
        if (allowFullScreen) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (isSetStatusBar) {
            steepStatusBar();
        }

        // When the launching intent only brought an existing task to the front, this new instance
        // finishes and returns before any view, injection or init hook runs. presenter then stays
        // null, which the null check in onDestroy allows for.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(mContextView);
        // VirturalUtil.assistActivity receives the window's content frame, which holds the layout
        // only after setContentView.
        VirturalUtil.assistActivity(findViewById(android.R.id.content));
        // Portrait is locked unless setAllowScreenRoate(true) was called before super.onCreate.
        if (!isAllowScreenRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }


        //通用标题
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        imView = (DragFloatActionView) findViewById(R.id.imView);
        // A tap starts a login only while imResLogin is true, so taps after a successful login do
        // nothing.
        if (imView != null) {
            imView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imResLogin) {
                        loginIM();
                    }
                }
            });
        }
        if (tv_back != null) {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // Each activity gets its own component whose PresenterModule holds this activity as the
        // view. The subclass decides in initComponent whether to inject, and that injection is
        // what fills presenter before the init hooks run.
        initComponent(DaggerPresenterComponent
                .builder()
                .presenterModule(new PresenterModule(this))
                .build());

        // Both fonts are loaded from assets on every onCreate and exposed to subclasses.
        tfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // The hooks run last and in this fixed order, after views, bindings and injection are in
        // place.
        initView();
        initParams();
        initEvent();
    }

    /**
     * Shows the busy animation, then logs in to JMessage with the name and password kept in
     * SpCache. The result arrives later in the callback, which stops the animation before anything
     * else. A result code of 0 counts as success and any other code as failure.
     */
    public void loginIM() {
        startIMView();
        JMessageClient.login(SpCache.getIMUserName(), SpCache.getIMPassWord(), new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                stopIMView();
                if (code == 0) {
                    // On success the shared flag marks the session as logged in. The user's
                    // profile is then fetched to cache the avatar file path under avatarFile, or
                    // an empty string when there is no avatar file. A non-zero code from that
                    // fetch leaves the cached value untouched.
                    imResLogin = false;
                    JMessageClient.getUserInfo(SpCache.getIMUserName(), new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int code, String msg, UserInfo info) {
                            if (code == 0) {
                                File avatarFile = info.getAvatarFile();
                                if (avatarFile != null) {
                                    SpCache.getInstance().put("avatarFile", avatarFile.getAbsolutePath());
                                } else {
                                    SpCache.getInstance().put("avatarFile", "");
                                }
                            }
                        }
                    });
                } else {
                    // On failure a connection-error toast is shown and the flag stays true, so the
                    // next tap on imView retries. The button is also relabelled with the reconnect
                    // text.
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
     * JMessageClient calls this for LoginStateChangeEvent once the activity is registered in
     * onCreate. When the event carries the user's info, the client is logged out. Only the
     * user_logout reason changes state further: it resets imResLogin, shows the reconnect button
     * and may open a prompt whose confirm button calls loginIM and whose cancel listener does
     * nothing itself.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        KLog.d("onEventMainThread:" + reason);
        UserInfo myInfo = event.getMyInfo();
        if (myInfo != null) {
            File avatarFile = myInfo.getAvatarFile();
            if (avatarFile != null && avatarFile.exists()) {
                String avatarFilePath = avatarFile.getAbsolutePath();
            } else {
                String avatarFilePath = FileHelper.getUserAvatarPath(myInfo.getUserName());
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
                // The alertDialog check keeps repeated events from opening a second prompt over a
                // visible one. The prompt appears only when PhoneUtils.isForeground returns true
                // for this activity's class name.
                if ((alertDialog == null) || (!alertDialog.isShowing())) {
                    if(PhoneUtils.isForeground(this,this.getClass().getName())) {
                        alertDialog = new AlertDialog(this);
                        alertDialog.setTitle(getString(R.string.tips))//
                                .setContent(getString(R.string.im_logout_tips))//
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
                    }
                }
                break;
        }
    }

    /**
     * Overloads Activity.setTitle(CharSequence), and a String argument resolves to this method. It
     * sets only the tv_title text and does nothing when the layout lacks that view.
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Takes a View visibility constant such as View.INVISIBLE. The boolean overload below maps
     * false to GONE, never to INVISIBLE.
     */
    public void setBackVisibility(int visibility) {
        if (tv_back != null) {
            tv_back.setVisibility(visibility);
        }
    }

    public void setBackVisibility(boolean visible) {
        if (tv_back != null) {
            tv_back.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 状态栏文字是否为黑色
     *
     * @param isBlack
     */
    protected void setBlack(boolean isBlack) {
        // steepStatusBar is reapplied immediately, so the new text colour shows without recreating
        // the activity.
        KLog.d("setBlack: " + isBlack);
        this.isBlack = isBlack;
        steepStatusBar();
    }

    /**
     * On KitKat and above, the status and navigation bars are made translucent unless the class
     * name contains ChatActivity. Above M (API 24 up), setSystemUiVisibility replaces all flags:
     * the light status-bar flag is set only when the current flags equal SYSTEM_UI_FLAG_VISIBLE
     * and isBlack is true, otherwise flags reset to VISIBLE. Example: a first call with isBlack
     * true finds 0 and sets the light flag; a second setBlack(true) finds that flag and resets to
     * VISIBLE.
     */
    private void steepStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            if (!this.getClass().getName().contains("ChatActivity")) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (!this.getClass().getName().contains("ChatActivity")) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            if (getWindow().getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_VISIBLE && isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a finished activity stops receiving IM
        // events. presenter may be null when onCreate returned early or initComponent injected
        // nothing.
        JMessageClient.unRegisterEventReceiver(this);//	注销消息回调
        if (presenter != null) {
            presenter.close();
        }
    }

    public abstract void initComponent(PresenterComponent presenterComponent);

    public abstract void initView();

    public abstract void initParams();

    public abstract void initEvent();

    /**
     * The first call builds the dialog with the tips title and the given content; a non-empty
     * title then replaces tips. On later calls an empty or null title or content keeps the text
     * from the previous call. Example: ("", "A") then (null, "") shows tips with A both times.
     */
    public void showMsgDialog(String title, String content) {
        if (infoDialog == null) {
            infoDialog = new MaterialDialog.Builder(this)
                    .titleGravity(GravityEnum.CENTER)
                    .title(getString(R.string.tips))
                    .titleColorRes(R.color.colorAccent)
                    .content(content)
                    .contentGravity(GravityEnum.CENTER)
                    .build();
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
        // The builder's show() already displays a new dialog; the show() after this block
        // redisplays the same instance on later calls.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content("loading...")
                    .contentGravity(GravityEnum.START)
                    .progressIndeterminateStyle(false)
                    .canceledOnTouchOutside(false)
                    .backgroundColorRes(R.color.white)
                    .show();
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Does nothing when loading() was never called or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showShortMsg(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLongMsg(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void failure(String message) {
        // Failures reported by the presenter appear as long toasts; operateFailure does the same.
        showLongMsg(message);
    }

    @Override
    public void operateFailure(String message) {
        showLongMsg(message);
    }

    /**
     * Empty defaults; subclasses override the callbacks their presenter uses.
     */
    @Override
    public void operateSuccess(Object data) {

    }

    @Override
    public void successfulList(Object data) {

    }

    /**
     * 软键盘是否处于激活状态
     */
    public boolean isActiveInput() {
        // Uses the no-argument isActive(), which asks whether any view is active for input rather
        // than a given one.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
        // Needs a focused view for its window token; with nothing focused the call is skipped.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * 显示软键盘
     */
    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 显示软键盘
        // Shows the keyboard for the focused view only; with no focus nothing happens.
        if (getCurrentFocus() != null)
            imm.showSoftInput(getCurrentFocus(), 0);
    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the touch
     * lies outside it, then the event is dispatched normally. Other actions go to the window's
     * views first and fall back to onTouchEvent when none consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*
        截获触摸事件,根据点的坐标隐藏软键盘
         */
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // getCurrentFocus() is non-null here, because isShouldHideInput returns true
                    // only for a non-null focused view.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 返回true: 代表消费掉此事件
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据点的坐标设置是否隐藏当前的输入法, 因此如果触摸点为输入框, 则不需要隐藏
     * 否则隐藏之
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies strictly outside its
        // rectangle in the window. Example: an EditText at (0,100) sized 300x50 spans x 0..300 and
        // y 100..150. A touch at (150,200) returns true, one at (150,120) false, and a touch
        // exactly on an edge counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] lc = {0, 0};
            v.getLocationInWindow(lc);
            int left = lc[0];
            int top = lc[1];
            int right = left + v.getWidth();
            int bt = top + v.getHeight();
            //触摸的点没有在该输入框范围内
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bt);
        }
        return false;
    }

    /**
     * 上次点击的时间,用于解决快速点击
     */
    long lastClick = 0;

    public void onFastClick(View view) {
        if (!fastClick()) {
            return;
        }
    }

    /**
     * 快速点击
     *
     * @return 当前允许点击才能点击,走包到下去执行view的onClick事件
     */
    public boolean fastClick() {
        // Rejects a click within 500 ms of the last accepted one, and rejected clicks do not move
        // lastClick. Example: clicks at 1000, 1300 and 1600 ms give true, false, true, because 300
        // ms is inside the window and 600 ms is not.
        if ((System.currentTimeMillis() - lastClick) <= 500) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * 退出
     */
    public void logout() {
        //保存登录用户名
        String mobile = SpCache.getUserInfo().getMobile();
        // The mobile number was read before the clear below wipes SpCache, and it is written back
        // under username so it survives logout. Moving the read after the clear would lose it.
        JMessageClient.logout();
        SpCache.getInstance().clear();

        SpCache.getInstance().put("username", mobile);
        // Removes the JPush alias with sequence 100, then passes LoginActivity to AppManager to
        // clear the activity stack and open the login screen.
        JPushInterface.deleteAlias(this, 100);
        AppManager.getAppManager().cleanStackStartActivity(this, LoginActivity.class);//启动LoginActivity
    }

    public BaseActivity2<P> getActivity() {
        // Returns this with its generic type, for use inside anonymous listeners where this would
        // mean the listener.
        return this;
    }

    public abstract int getLayoutId();

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        // Builds an explicit intent to clazz; a null bundle adds no extras.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void finishWithResult(Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The requestCode argument is passed to setResult as the result code, so it is what the
        // caller's onActivityResult receives as resultCode.
        setResult(requestCode, intent);
        finish();
    }

}
