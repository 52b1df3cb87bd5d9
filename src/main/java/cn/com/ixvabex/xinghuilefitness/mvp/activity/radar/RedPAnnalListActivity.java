/*
 * Shows red packet records in a pull-to-refresh list. initView builds the list and its adapter,
 * and initEvent attaches the refresh, load-more, Enter-key and row-tap listeners. Every trigger
 * leads to refresh or loadMore, which call presenter.query with the page and the current search
 * text. Replies arrive in successfulList or failure, and both branch on page to close the matching
 * refresh or load-more. onResume runs refresh, so the first load and every return reload page 1.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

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
import cn.com.ixvabex.xinghuilefitness.adapter.RedPDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.RedPList;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录. Paged list of the red packets sent (presenter.query), searchable by keyword. Page 1
 * replaces the list and later pages append; a page with fewer than 10 rows is the last one. A row
 * opens its detail.
 */
public class RedPAnnalListActivity extends BaseActivity<HongBaoContract.Presenter> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RedPDetailListAdapter adapter;
    /**
     * 1 after refresh, raised by loadMore and lowered again by failure; successfulList and failure
     * branch on it.
     */
    private int page = 1;
    /**
     * Handed to the adapter once and only changed in place afterwards, never reassigned.
     */
    private List<RedPList> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_redp_annal_list;
    }

    @Override
    public void initView() {
        setTitle("红包记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // initEvent registers a listener on this adapter, so it relies on initView having run
        // first.
        adapter = new RedPDetailListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    RedPDetailListAdapter.ItemOnClickListener itemOnClickListener = new RedPDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(RedPList data) {
            Bundle bundle = new Bundle();
            // Only the record's id goes to the detail screen, under "id".
            bundle.putInt("id", data.getId());
            startActivity(RedPAnnalDetailListActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The keyCode argument is not used; the event's own key code is checked, and only the
            // key-up of Enter refreshes and is consumed.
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

    private void refresh() {
        page = 1;
        // The search text is read at call time, so refresh and loadMore both use the current
        // contents of the box.
        presenter.query(page, et_search.getText().toString());
    }

    private void loadMore() {
        // Raised before querying; failure takes it back, so a retry asks for the same page.
        page++;
        presenter.query(page, et_search.getText().toString());
    }

    @OnClick({R.id.btn_search})
    public void onClick(View v) {
        // Clicks are ignored while fastClick() returns false.
        if (!fastClick()) return;
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        // Unchecked cast to List<RedPList>; null is handled below as an empty page.
        List<RedPList> mlist = (List<RedPList>) data;
        if (page == 1) {
            list.clear();
            // For example, 6 rows on page 1 shows those 6 rows and switches load-more off.
            if (mlist == null || mlist.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // For example, page 2 with 10 rows appends them and allows another load, while 3 rows
            // appends them and ends paging.
            if (mlist == null || mlist.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (mlist != null) {
            list.addAll(mlist);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // For example, a failed page 3 puts page back to 2, and the list already shown is left
            // as it was.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns, dropping any extra pages already loaded.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Dagger fills the inherited presenter that refresh and loadMore use.
        presenterComponent.inject(this);
    }

    @Override
    public void initParams() {

    }
}
