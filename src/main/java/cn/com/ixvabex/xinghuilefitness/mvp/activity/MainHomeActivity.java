/*
 * Hosts the bottom-tab home screen, swapping three tab fragments in one container and running a
 * periodic notice relay. A RadioGroup selection calls showFragment, which hides whichever
 * fragments of the active set exist and then adds or shows the chosen one; isSimple picks between
 * the two fragment sets. Every ten seconds a handler runnable moves entries older than TIME_OUT
 * from BaseApplication.noticeMap into the static notice map, then sends and removes each one
 * through the web API. The UI broadcast, an incoming IM message and onResume all end in refreshUI,
 * which redraws the tab matching the checked button. showFragment needs fragmentManager, which
 * initView sets first.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.HomeFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.HomeFragment2;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment2;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.RadarFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.RadarFragment2;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.utils.UpdateUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.jpush.im.android.api.event.MessageEvent;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class MainHomeActivity extends BaseActivity {
    /**
     * A broadcast with this action makes UIReceiver schedule refreshUI one second later.
     */
    public static final String UI_CHANGE_ACTION = "action_im_change_ui";//接收消息显示到ui上
    /**
     * Action that initView registers JpushReceiver for.
     */
    public static final String JPUSH_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /**
     * Tab keys passed to showFragment. Any other value hides the current tab and shows nothing.
     */
    public static final int HOME = 0;
    public static final int RADAR = 1;
    public static final int MINE = 2;
    /**
     * Sequence number passed with the alias request in initView.
     */
    public static final int SQE = 100;

    /**
     * Age in milliseconds (60 seconds) that a noticeMap entry must exceed before changeIterator
     * moves it into notice.
     */
    public static final long TIME_OUT = 60000;
    /**
     * Static and shared across instances. changeIterator fills it, and postNotice drains it under
     * a lock on this map.
     */
    public static Map<String, Long> notice = new HashMap<>();
    @BindView(R.id.rg_tab_group)
    RadioGroup rg_tab_group;
    /**
     * Never changed here, so the first fragment set is the one shown. It must stay fixed once any
     * fragment is added, because the hide step only looks at the current set.
     */
    boolean isSimple = false;
    private FragmentManager fragmentManager;
    /**
     * Each fragment is created on the first showFragment for its tab and reused afterwards, so a
     * non-null field also means the fragment is already added.
     */
    HomeFragment homeFragment;
    HomeFragment2 homeFragment2;
    RadarFragment radarFragment;
    RadarFragment2 radarFragment2;
    MineFragment mineFragment;
    MineFragment2 mineFragment2;

    /**
     * Period of the notice cycle: the first run is 10000 ms after initView, then each run
     * schedules the next 10000 ms after it finishes.
     */
    private int delayMillis = 10000;
    Handler handler = new Handler();
    /**
     * Calls changeIterator before postNotice so entries that time out in this pass are sent in the
     * same pass. Rescheduling itself keeps the loop going until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changeIterator();
            postNotice();
            handler.postDelayed(this, delayMillis);
        }
    };
    UIReceiver receiver;
    JpushReceiver jpushReceiver;

    /**
     * Sends every pending notice and empties the map. The message text is looked up in
     * BaseApplication.noticeTextMap under the same name, and each entry is removed right after its
     * request is queued, whatever the outcome.
     */
    private void postNotice() {
        synchronized (notice) {
            Iterator<Map.Entry<String, Long>> entries = notice.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Long> entry = entries.next();
                postNotice(entry.getKey(), BaseApplication.noticeTextMap.get(entry.getKey()));
                // Removing through the iterator lets the loop delete entries without a
                // ConcurrentModificationException.
                entries.remove();
            }
        }
    }

    /**
     * Posts one notice with the fields username and msg. enqueue is asynchronous, so this returns
     * before any response arrives, and of the callbacks only the failure one does anything, which
     * is to log.
     */
    private void postNotice(String username, String msg) {
        KLog.d(":" + username);
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("msg", msg);
        RfClient.getWebApiService().notice(map).enqueue(new BCallBack<String>(this) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int what, String tag) {

            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable error, int what, String tag) {
                KLog.d("onFailure:");

            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Moves every noticeMap entry whose age exceeds TIME_OUT into notice, keeping its timestamp.
     * Example: an entry stored at 1000 and checked at 62000 has age 61000 > 60000, so it moves.
     * Checked at 61000, its age is exactly 60000, so it stays until a later pass.
     */
    public void changeIterator() {
        Iterator<Map.Entry<String, Long>> entries = BaseApplication.noticeMap.entrySet().iterator();
        synchronized (BaseApplication.noticeMap) {
            while (entries.hasNext()) {
                Map.Entry<String, Long> entry = entries.next();
                System.out.println(entry.getKey() + ":" + entry.getValue());
                long time = System.currentTimeMillis() - entry.getValue();
                KLog.d("time：" + time);
                if (time > TIME_OUT) {
                    notice.put(entry.getKey(), entry.getValue());
                    entries.remove();
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activtity_main_home;
    }

    @Override
    public void initComponent(PresenterComponent component) {

    }

    @Override
    public void initView() {
        // Must be set before showFragment, which uses it on the next line.
        fragmentManager = getSupportFragmentManager();
        // Opens the home tab before any button event, so the container is not empty at start.
        showFragment(HOME);
        // Starts the ten-second notice loop.
        handler.postDelayed(runnable, delayMillis);
        // 注册接收消息事件
        receiver = new UIReceiver();
        IntentFilter intentFilter2 = new IntentFilter(UI_CHANGE_ACTION);
        // Both receivers registered here are unregistered in onDestroy, where each null check
        // covers a destroy that happens before initView ran.
        registerReceiver(receiver, intentFilter2);

        IntentFilter intentJpush = new IntentFilter(JPUSH_RECEIVE_MESSAGE);
        jpushReceiver = new JpushReceiver();
        registerReceiver(jpushReceiver, intentJpush);

        // Sets this device's push alias to the stored IM user name. The JpushReceiver overrides
        // only log the results of such operations.
        JPushInterface.setAlias(this, SQE, SpCache.getIMUserName());

    }

    /**
     * Hides every created fragment of the current set, then shows or adds the one for type, all in
     * one transaction, so only the chosen tab is visible. Example: the first RADAR after start
     * hides homeFragment and creates and adds radarFragment. A later HOME hides radarFragment and
     * shows the existing homeFragment without recreating it.
     */
    private void showFragment(int type) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (isSimple) {
            if (homeFragment2 != null){
                ft.hide(homeFragment2);
            }
            if (radarFragment2 != null){
                ft.hide(radarFragment2);
            }
            if (mineFragment2 != null){
                ft.hide(mineFragment2);
            }
        }else{
            if (homeFragment != null){
                ft.hide(homeFragment);
            }
            if (radarFragment != null){
                ft.hide(radarFragment);
            }
            if (mineFragment != null){
                ft.hide(mineFragment);
            }
        }
        switch (type) {
            case HOME:
                if (isSimple) {
                    if (homeFragment2 == null) {
                        homeFragment2 = new HomeFragment2();
                        ft.add(R.id.fl_main_content, homeFragment2);
                    } else {
                        ft.show(homeFragment2);
                    }
                }else{
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        ft.add(R.id.fl_main_content, homeFragment);
                    } else {
                        ft.show(homeFragment);
                    }
                }
                break;
            case RADAR:
                if (isSimple){
                    if (radarFragment2 == null) {
                        radarFragment2 = new RadarFragment2();
                        ft.add(R.id.fl_main_content, radarFragment2);
                    } else {
                        ft.show(radarFragment2);
                    }
                }else{
                    if (radarFragment == null) {
                        radarFragment = new RadarFragment();
                        ft.add(R.id.fl_main_content, radarFragment);
                    } else {
                        ft.show(radarFragment);
                    }
                }

                break;
            case MINE:
                if (isSimple){
                    if (mineFragment2 == null) {
                        mineFragment2 = new MineFragment2();
                        ft.add(R.id.fl_main_content, mineFragment2);
                    } else {
                        ft.show(mineFragment2);
                    }
                }else{
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        ft.add(R.id.fl_main_content, mineFragment);
                    } else {
                        ft.show(mineFragment);
                    }
                }
                break;
        }

        // commitAllowingStateLoss lets the switch go ahead even after state has been saved, for
        // example when a delayed refreshUI runs after onPause. Such a change may then not survive
        // recreation.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void initEvent() {
        rg_tab_group.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void initParams() {

        loginIM();
        UpdateUtils.checkUpdate(this);

    }

    /**
     * Any unknown checked id, including -1 when the group is cleared, falls back to the home tab.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_home:
                    showFragment(HOME);
                    break;
                case R.id.rb_radar:
                    showFragment(RADAR);

                    break;
                case R.id.rb_mine:
                    showFragment(MINE);
                    break;
                default:
                    showFragment(HOME);
                    break;
            }
        }
    };

    /**
     * Re-applies the tab for the currently checked button, using the same mapping as the listener.
     * With nothing checked, getCheckedRadioButtonId returns -1 and home is shown.
     */
    private void refreshUI() {

        switch (rg_tab_group.getCheckedRadioButtonId()) {
            case R.id.rb_home:
                showFragment(HOME);
                break;
            case R.id.rb_radar:
                showFragment(RADAR);

                break;
            case R.id.rb_mine:
                showFragment(MINE);
                break;
            default:
                showFragment(HOME);
                break;
        }
    }

    /**
     * Passes the sender's user name of the incoming IM message to BaseApplication.removeNoticeMap,
     * then redraws the current tab.
     */
    public void onEvent(MessageEvent event) {
        BaseApplication.removeNoticeMap(event.getMessage().getFromUser().getUserName());
        refreshUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the tab each time the activity returns to the foreground.
        refreshUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both runnables stops the self-rescheduling notice loop and any pending delayed
        // refresh from running against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(runnable1);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (jpushReceiver != null) {
            unregisterReceiver(jpushReceiver);
        }
    }

    /**
     * Static, so it can be created without an activity instance. Every override calls super and
     * then only logs.
     */
    public static class JpushReceiver extends JPushMessageReceiver{
        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onTagOperatorResult(context, jPushMessage);
            KLog.d("onTagOperatorResult");
        }

        @Override
        public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onCheckTagOperatorResult(context, jPushMessage);
            KLog.d("onCheckTagOperatorResult");
        }

        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            KLog.d("onAliasOperatorResult" + "\n" + JSONObject.toJSONString(jPushMessage));
        }

        @Override
        public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onMobileNumberOperatorResult(context, jPushMessage);
            KLog.d("onMobileNumberOperatorResult");
        }
    }

    /**
     * Non-static, so it can reach this activity's handler. Each broadcast queues one refresh a
     * second later, and several broadcasts within that second queue several refreshes.
     */
    public class UIReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handler.postDelayed(runnable1, 1000L);
        }

    }

    /**
     * Kept separate from runnable so that onDestroy can cancel delayed refreshes independently of
     * the notice loop.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            refreshUI();
        }
    };
}
