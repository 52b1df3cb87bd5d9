/*
 * Shows the list of notice settings fetched by presenter.queryPushList, together with the system
 * notification state. Each onResume re-reads whether notifications are enabled, updates the status
 * label and reloads page 1. Tapping the label while notifications are off opens system settings.
 * When the adapter reports a del action, save() sends the types of all items whose checked value
 * is "0" to presenter.save, and a reported successful operation reloads the list. List results and
 * failures arrive through successfulList and failure, which use the shared page field to choose
 * between refresh and load-more handling.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PushListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.PushList;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息提醒设置
 */

public class BehaviorNoticeSetActivity extends BaseActivity<BehaviorContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_enabled)
    TextView tv_enabled;

    /**
     * Built in initView over the list field; initEvent needs it to exist already.
     */
    private PushListAdapter adapter;

    /**
     * One-based page; refresh sets it to 1 before each query, and successfulList and failure read
     * it to choose how to finish.
     */
    private int page = 1;

    private List<PushList> list = new ArrayList<>();

    /**
     * Read in initView and again on each resume. It decides the label text and whether tapping
     * the label opens settings.
     */
    private boolean noticeEnabled ;

    /**
     * The label's colors as the layout defined them, kept so onResume can restore them after a red
     * prompt once notifications are on.
     */
    private ColorStateList enabledColors;

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("消息提醒");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        adapter = new PushListAdapter(this, list);
        recyclerView.setAdapter(adapter);

        // Reads whether the app may post notifications; the label shows the enabled text, or a red
        // prompt when they are off.
        noticeEnabled = NotificationManagerCompat.from(BehaviorNoticeSetActivity.this).areNotificationsEnabled();
        KLog.d("noticeEnabled:" + noticeEnabled);
        // Captured before the red setTextColor below, otherwise red would be kept as the normal
        // color.
        enabledColors = tv_enabled.getTextColors();
        if (noticeEnabled){
            tv_enabled.setText("已开启");
        }else {
            tv_enabled.setText("去开启");
            tv_enabled.setTextColor(0xFFFF0000);
        }
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }
    private void save(){
        KLog.d("保存");
        // With no rows there is nothing to save and no request is made.
        if (list.size() == 0) return;
        List<Object> datas = new ArrayList<>();
        for (PushList pushList :list){
            // Only items whose checked value is the string "0" have their type sent; comparing
            // from the literal side also copes with a null value.
            if ("0".equals(pushList.getChecked())) {
                datas.add(pushList.getType());
            }
        }
        Map<String,Object> map = new HashMap<>();
        // When no item matches, the map is sent empty, without a "datas" key.
        if (datas.size() > 0)
            map.put("datas",datas);
        presenter.save(map);
    }
    private void loadMore(){
        page++;
        presenter.queryPushList();
    }

    private String getSearchText() {
        return "";
    }


    /**
     * Resetting to 1 makes successfulList replace the list instead of appending to it.
     */
    private void refresh(){
        page = 1;
        presenter.queryPushList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_behavior_notice_set;
    }

    @OnClick({R.id.tv_enabled})
    public void onClick(View view) {
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_enabled:
                // Settings open only if notifications were off when the screen was last shown.
                if (!noticeEnabled) {
                    goToSet();
                }
                break;
        }
    }

    /**
     * Opens the general system settings screen through Settings.ACTION_SETTINGS; onClick gets here
     * only while noticeEnabled is false.
     */
    private void goToSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            intent.setAction(Settings.ACTION_SETTINGS);
            startActivity(intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * Uses the same paging rule as the behavior list: fewer than ten rows means no further pages.
     * Example: a refresh returning 4 items clears the list, marks no more data and ends the
     * refresh with 4 rows shown.
     */
    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        // The result must be a List of PushList or null, and null adds nothing.
        List<PushList> temp = (List<PushList>) result;
        if (page == 1) {
            list.clear();
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
            }
            refreshLayout.finishRefresh();
        } else {
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (temp != null) {
            list.addAll(temp);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends whichever indicator page points to and marks it failed; the list keeps its previous
     * rows.
     */
    @Override
    public void failure(String data) {
        super.failure(data);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Reloads page 1 after the presenter reports a successful operation, so the rows are fetched
     * again.
     */
    @Override
    public void operateSuccess(Object result) {
        super.operateSuccess(result);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume because the user may have changed it in the settings opened by
        // goToSet; enabledColors restores the original color after a red prompt.
        noticeEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (noticeEnabled) {
            tv_enabled.setText("已开启");
            tv_enabled.setTextColor(enabledColors);
        } else {
            tv_enabled.setText("去开启");
            tv_enabled.setTextColor(0xFFFF0000);
        }
        refresh();
    }

    /**
     * Item taps do nothing; only the adapter's del callback acts, by saving the current checked
     * state of every row.
     */
    PushListAdapter.ItemOnClickListener itemOnClickListener = new PushListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(PushList model) {
        }

        @Override
        public void del(PushList model) {
            save();
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            refresh();
        }
    };
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadMore();
        }
    };

    /**
     * Hands this activity to the Dagger component so the presenter field is set before it is used.
     */
    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }
}
