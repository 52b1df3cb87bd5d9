/*
 * Shows a paged, searchable list of worker cards from which the user picks one to send back to the
 * calling screen. refresh() and loadMore() set page and ask the presenter for that page with the
 * search field's text. successfulList() and failure() later update list, the adapter and the
 * refresh layout's spinners. Tapping a card finishes this screen with RESULT_OK and the card in a
 * bundle under the key data. The first page is requested in onResume, so the list reloads whenever
 * the screen comes back to the front.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerCarSelectListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片列表
 */
public class WorkerCardSelectListActivity extends BaseActivity<WorkerCardContract.Presenter> {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.refreshLayout)
            SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    private WorkerCarSelectListAdapter adapter;

    /**
     * 1-based page of the last query; a failed load-more steps it back.
     */
    private int page = 1;
    private List<WorkerCard> list = new ArrayList<>();
    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.pls_sel_work_card));
        ll_search.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);

        // list is handed to the adapter and is later cleared and appended in place, not replaced.
        adapter = new WorkerCarSelectListAdapter(this, list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initEvent() {
        // These setters use the adapter created in initView, so initView has to run first.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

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
        // The page is advanced before the query; failure() undoes this so the same page is asked
        // for again.
        this.page++;
        presenter.query(page, getSearchText(), null);
    }


    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        // Page 1 makes successfulList clear list first, so a new search replaces the old results.
        page = 1;
        presenter.query(page, getSearchText(), null);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Enter's key-up starts a query, so one press searches once; returning true
            // consumes that event, and any other key falls through.
            if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                    event.getAction() == KeyEvent.ACTION_UP)
            {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };


    WorkerCarSelectListAdapter.ItemOnClickListener itemOnClickListener = new WorkerCarSelectListAdapter.ItemOnClickListener() {
        /**
         * 选中名片并返回
         *
         * @param workerCard
         */
        @Override
        public void onClick(WorkerCard workerCard) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", workerCard);
            finishWithResult(bundle, RESULT_OK);
        }
    };


    @OnClick( {R.id.btn_search, R.id.image_right})
    public void onClick(View v) {
        // A click is ignored when fastClick() returns false.
        if (!fastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                // Unlike the main card list, this button is left visible here and opens
                // WorkerCardAddActivity.
                startActivity(WorkerCardAddActivity.class);
                break;
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);

        List<WorkerCard> dataList = (List<WorkerCard>) data;
        // Fewer than 10 items is taken as the last page. For example, page 1 with 4 cards clears
        // list, turns off load-more and shows the 4. Page 2 with 10 cards finishes the load-more
        // and appends them. Page 2 with a null or empty list ends load-more with no more data and
        // appends nothing.
        if (page == 1) {
            list.clear();
            if (dataList == null || dataList.size() == 0 || dataList.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();

        } else {
            if (dataList != null && dataList.size() != 0 && dataList.size() >= 10) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (dataList != null) {
            list.addAll(dataList);
        }
        // Notifying after every result means an empty page 1 clears the shown cards.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String data) {
        super.failure(data);
        // page tells which spinner to stop; passing false marks the refresh or load-more as
        // failed.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Stepping page back lets the next load-more ask for the page that failed.
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, which also makes the first request.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initComponent(PresenterComponent mPresenterComponent) {
        // Injects the presenter that refresh and loadMore call; this has to happen before either
        // one runs.
        mPresenterComponent.inject(this);
    }
}
