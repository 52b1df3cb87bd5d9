/*
 * Shows a paged, pull-to-refresh list of Tice records and opens CourseTiceAddActivity with the
 * tapped item. A refresh or the first lazy load sets page to 1 and calls
 * presenter.queryTice(page), while a pull-up raises page first. The presenter answers through
 * successfulList or failure. Both read the same page field to decide whether to replace or extend
 * list, the collection shared with CourseTiceAdapter, and which finish call to make on
 * refreshLayout. A successful operation, or an OK result for request code TO_SELECT_TAG, reloads
 * from page 1.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CourseTiceAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTiceAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TiceFragment extends BaseFragment<CourseFragmentContract.Presenter> {

    /**
     * The bundle is stored with setArguments rather than in a field, so the system keeps it when
     * it recreates the fragment.
     */
    public static TiceFragment getInstance(Bundle bundle) {
        TiceFragment fragment = new TiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CourseTiceAdapter adapter;
    /**
     * The adapter gets this same list object, so the list is changed in place and then announced
     * with notifyDataSetChanged; it is never replaced.
     */
    List<Tice> list = new ArrayList<>();

    /**
     * One-based index of the latest request. successfulList and failure compare it with 1 to tell
     * a refresh response from a load-more response.
     */
    private int page = 1;

    public static final int TO_SELECT_TAG = 100;

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        getArguments();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);//添加分割线
        adapter = new CourseTiceAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtity_refresh_recycler_no_title;
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        // This uses the adapter that initView creates, so initView must run before initEvent.
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    CourseTiceAdapter.ItemOnClickListener itemOnClickListener = new CourseTiceAdapter.ItemOnClickListener() {


        @Override
        public void onClick(Tice series) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", series);
            // The tapped item goes under the key "data", which the opened activity reads.
            startActivity(CourseTiceAddActivity.class, bundle);
        }

        @Override
        public void top(Tice series) {

        }

    };

    private void loadMore() {

        // page is raised before the request is sent, so a failed load-more has to lower it again;
        // failure does that.
        page++;
        presenter.queryTice(page);
    }

    private void refresh() {
        // Resetting to 1 makes successfulList clear the list instead of adding to it.
        page = 1;
        presenter.queryTice(page);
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

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_add:
                startActivity(FaVideoActivity.class);
                break;
        }
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The first load goes through the same path as a pull-down refresh.
        refresh();
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // Any successful operation reloads the first page, so the list shows the change.
        refresh();
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // Because of erasure, the runtime only checks that o is a List; the element type is not
        // checked here.
        List<Tice> arrayList = (List<Tice>) o;

        // On page 1 the old rows are cleared first. A short page (null, empty or under 10 items)
        // marks that no more data exists. For example, page 1 returning 4 rows disables load-more
        // at once, and page 3 returning 7 rows ends load-more, while 10 rows keeps it on.
        if (page == 1) {
            list.clear();
            if (arrayList == null || arrayList.size() == 0 || arrayList.size() < 10) {
                //上拉加载,没有更多数据
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (arrayList == null || arrayList.size() == 0 || arrayList.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null response leaves the list empty after a refresh or unchanged after a load-more,
        // but the adapter is still notified.
        if (arrayList != null) {
            list.addAll(arrayList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String message) {
        super.failure(message);
        // Example: if page 3 fails, page drops back to 2, so the next pull-up asks for page 3
        // again. A failed refresh leaves page at 1.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK together with request code 100 reloads the list; any other result is
            // ignored.
            if (requestCode == TO_SELECT_TAG) {
                refresh();
            }
        }
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {
        // Members injection fills the inherited presenter that refresh and loadMore call, so it
        // has to happen before the first load.
        presenterComponent.inject(this);
    }

}
