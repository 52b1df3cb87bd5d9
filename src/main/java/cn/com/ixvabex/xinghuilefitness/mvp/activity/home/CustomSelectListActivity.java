/*
 * Lets the user pick a customer from a searchable, paged list and returns the choice to the
 * calling activity as a Parcelable under "data" with RESULT_OK. Pull-to-refresh, the search
 * button, the Enter key and every onResume reload page 1 through refresh, and pulling up fetches
 * the next page through loadMore. Both send the search text to the presenter, whose results land
 * in successfulList or failure. Those methods read the shared page counter to decide whether to
 * replace or append and which refresh-layout state to finish. The list is shared by reference with
 * the adapter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表
 */
public class CustomSelectListActivity extends BaseActivity<CustomContract.Presenter> {

    @BindView(R.id.et_search)
    EditText et_search;//搜索

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    private CustomAdapter adapter;

    /**
     * Page last requested: refresh sets it to 1, loadMore increments it before querying, and
     * failure rolls a failed load-more back so the same page is asked for again.
     */
    private int page = 1;
    private List<Custom> list = new ArrayList<>();

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("客户列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        itemDecoration.setDrawable(divider);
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
     * Returns the tapped customer to the caller and ends this screen through finishWithResult.
     */
    CustomAdapter.ItemOnClickListener itemOnClickListener = new CustomAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Custom custom) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", custom);
            finishWithResult(bundle, Activity.RESULT_OK);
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

    /**
     * The pull-down and pull-up gestures map to refresh and loadMore; the refresh layout stays in
     * its loading state until successfulList or failure finishes it.
     */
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

    private void loadMore() {
        page = page + 1;
        presenter.query(page, getSearchText(), CustomQueryType.CUSTOM_LIST, null, null, null, null, null);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Passes null for the worker id, unlike the search screen, which always sends the logged-in
     * user's id.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), CustomQueryType.CUSTOM_LIST, null, null, null, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @OnClick({R.id.btn_search,R.id.image_right})
    public void onClick(View view) {
        // If fastClick returns false the click is ignored before the switch.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                startActivity(ProductAddActivity.class);
                break;
        }
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<Custom> customList = (List<Custom>) o;
        // Page 1 replaces the list and later pages append to it. Example: page 1 returns 10 items
        // and page 2 returns 4, so the list ends with 14 items and load-more is finished with no
        // more data.
        if (page == 1) {
            list.clear();
            // A first page that is null, empty or has fewer than 10 items turns off further
            // load-more before the refresh is finished.
            if (customList == null || customList.size() == 0 || customList.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // For later pages the same under-10 test decides between finishing with no more data
            // and a plain finish that allows another pull.
            if (customList == null || customList.size() == 0 || customList.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (customList != null) {
            list.addAll(customList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed refresh only ends the refresh animation. A failed load-more also undoes
        // loadMore's increment: for example, if page 3 fails, page returns to 2 and the next pull
        // asks for 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page = page - 1;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after the activity is created, so
        // returning to this screen reloads page 1 with the current search text.
        super.onResume();
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }
}
