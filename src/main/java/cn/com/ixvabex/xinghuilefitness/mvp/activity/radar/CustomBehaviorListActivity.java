/*
 * Keeps a page counter and a list shared with CustomAdapter. refresh sets page to 1 and loadMore
 * increments it; both send the same query with the search text, type and workerId. The presenter's
 * reply arrives in successfulList or failure, which read page to decide whether to replace or
 * append rows and how to close the refresh layout. Every onResume runs refresh, so the list
 * reloads each time the screen comes back. Tapping a row opens CustomBehaviorActivity with the
 * customer, the type and a worker id.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain paged customer list of one worker with a keyword search (CustomBehaviorListActivity2 adds
 * the group, tag and menu filters). Optional extras: "title", "data" (the worker) and "type"
 * (default CUSTOM_SUM). A customer opens their behaviour screen.
 */
public class CustomBehaviorListActivity extends BaseActivity<CustomContract.Presenter> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CustomAdapter adapter;
    /**
     * The number of the last page requested; it is 1 after a refresh.
     */
    private int page = 1;
    private List<Custom> list = new ArrayList<>();
    /**
     * Null means no worker was passed in, and the query then gets null for it.
     */
    Integer workerId = null;
    CustomQueryType type = CustomQueryType.CUSTOM_SUM;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_behavior_list;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.title_my_custom));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("title"))) {
                setTitle(bundle.getString("title"));
            }
            WorkerCount entity = bundle.getParcelable("data");
            // The worker's id is a string parsed to Integer; a non-numeric id makes
            // Integer.valueOf throw NumberFormatException.
            if (entity != null && !TextUtils.isEmpty(entity.getId())) {
                workerId = Integer.valueOf(entity.getId());
            }
            // A missing or null "type" keeps the CUSTOM_SUM default.
            CustomQueryType t = (CustomQueryType) bundle.getSerializable("type");
            if (t != null) {
                type = t;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CustomAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    /**
     * Without a worker passed in, the customer is opened as one of the logged-in user's.
     */
    CustomAdapter.ItemOnClickListener itemOnClickListener = new CustomAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Custom item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", item);
            bundle.putSerializable("type", type);
            // Example: when the screen was opened without "data", workerId is null, so the
            // logged-in user's id from SpCache is sent instead.
            bundle.putInt("workerId", workerId == null ? SpCache.getUserInfo().getId() : workerId);
            startActivity(CustomBehaviorActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter refreshes and is consumed; the key-down returns false and
            // goes on to the EditText.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                refresh();
                return true;
            }
            return false;
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        page = 1;
        // The four trailing nulls leave the other filters empty; this screen sends only page,
        // keyword, type and worker.
        presenter.query(page, getSearchText(), type, workerId, null, null, null, null);
    }

    private void loadMore() {
        // The counter moves before the reply arrives, and failure moves it back.
        page++;
        presenter.query(page, getSearchText(), type, workerId, null, null, null, null);
    }

    @OnClick({R.id.btn_search})
    public void onClick(View v) {
        if (!fastClick()) return;
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        List<Custom> data = (List<Custom>) obj;
        // Pages are taken to hold 10 rows, so a shorter page ends paging. Example: a first page of
        // 7 rows sets no-more-data, while a third page of 10 rows just finishes loading and allows
        // another.
        if (page == 1) {
            // Cleared only when the first page's reply arrives, so the old rows stay visible while
            // a refresh is running.
            list.clear();
            if (data == null || data.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (data == null || data.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null reply adds no rows but has still finished the refresh or load above.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // Example: loading page 3 fails, so page goes back to 2 and the next pull-up asks for
            // page 3 again.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the load that fills the list on first display, because initParams here
        // starts no query.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initParams() {

    }
}
