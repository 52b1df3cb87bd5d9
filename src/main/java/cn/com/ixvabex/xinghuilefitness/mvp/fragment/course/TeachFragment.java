/*
 * Shows a paged, single-column list of Teach items with pull-to-refresh and load-more. Tapping an
 * item opens CourseTeachAddActivity, and the item's top action sends its id to the presenter.
 * initView builds the list and an adapter over the shared list, initEvent attaches the listeners,
 * and lazyLoadData makes the first query. The page field carries state between calls: refresh and
 * loadMore set it before presenter.queryTeach, and successfulList and failure use it to replace or
 * append items and to end the matching animation.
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
import cn.com.ixvabex.xinghuilefitness.adapter.CourseTeachAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTeachAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeachFragment extends BaseFragment<CourseFragmentContract.Presenter> {
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CourseTeachAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then only needs
     * notifyDataSetChanged.
     */
    List<Teach> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;


    CourseTeachAdapter.ItemOnClickListener itemOnClickListener = new CourseTeachAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Teach teach) {
            Bundle b = new Bundle();
            b.putParcelable("data", teach);
            startActivity(CourseTeachAddActivity.class, b);
        }

        @Override
        public void top(Teach teach) {
            // Only the id goes to the presenter and the list is left as it is, so any new order
            // shows only after a reload, such as the one operateSuccess triggers.
            presenter.topTeach(teach.getId());
        }
    };

    public static TeachFragment getInstance(Bundle b) {
        TeachFragment fragment = new TeachFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtity_refresh_recycler_no_title;
    }

    @Override
    protected void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    protected void initView() {
        getArguments();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new CourseTeachAdapter(this.getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        // The adapter is created in initView, so that must run first or setItemOnClickListener
        // fails on a null adapter.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    @Override
    protected void initParams() {

    }

    private void loadMore() {
        // Raised before the query so the result callbacks see the page that was requested.
        page++;
        presenter.queryTeach(page);
    }

    private void refresh() {
        // Restarting at page 1 makes successfulList clear the list before adding.
        page = 1;
        presenter.queryTeach(page);
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadMore();
        }
    };


    public static final int TO_SELECT_TAG = 100;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                startActivity(FaVideoActivity.class);
                break;
        }
    }


    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        refresh();
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        refresh();
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        List list2 = (List) object;
        // Page 1 replaces the list and later pages append to it. A page with fewer than 10 items
        // is taken as the last one: 0 items on page 1 mark no more data, while 10 items on page 4
        // end load-more normally and leave loading open.
        if (page == 1) {
            list.clear();
            if (list2 == null || list2.size() == 0 || list2.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list2 == null || list2.size() == 0 || list2.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null result adds nothing, but the adapter is still notified, so a refresh that returns
        // null shows an empty list.
        if (list2 != null)
            list.addAll(list2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String errorMsg) {
        super.failure(errorMsg);
        // A failed refresh keeps page at 1. A failed load-more rolls page back, so a failed
        // request for page 4 leaves page at 3 and the next load-more asks for page 4 again.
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
        // Only an OK result with request code TO_SELECT_TAG (100) reloads; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_SELECT_TAG) {
                refresh();
            }
        }
    }
}
