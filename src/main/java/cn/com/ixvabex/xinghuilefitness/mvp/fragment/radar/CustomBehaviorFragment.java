/*
 * Shows one customer's behavior records as a paged, pull-to-refresh list. The customer comes from
 * the "data" argument set through getInstance and read in initView, and its id is sent with every
 * query. refresh and loadMore set page and ask the presenter for that page. successfulList or
 * failure then use page to replace or append rows and to finish the refresh layout, so page must
 * still match the request in flight.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomBehaviorAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Behavior;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomBehaviorFragment extends BaseFragment<CustomBehaviorFragmentContract.Presenter> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    CustomBehaviorAdapter adapter;
    Custom entity;
    List<Behavior> list = new ArrayList<>();
    private int page = 1;
    int customerId = 0;


    /**
     * The bundle should carry a Custom parcelable under "data"; without it the list is never
     * loaded.
     */
    public static CustomBehaviorFragment getInstance(Bundle bundle) {
        CustomBehaviorFragment fragment = new CustomBehaviorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing entry leave entity null and customerId at 0.
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                customerId = entity.getId();
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter shares list by reference, so successfulList updates the rows in place before
        // notifying it.
        adapter = new CustomBehaviorAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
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
        // Advanced before the query; failure steps it back if the request fails.
        page++;
        presenter.query(page, getSearchText(), customerId);
    }

    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), customerId);

    }

    /**
     * Search restarts from page 1 with the current customer; the image_right id opens the product
     * add screen instead.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_right) {
            startActivity(ProductAddActivity.class);
        } else if (id == R.id.btn_search) {
            refresh();
        }
    }

    @Override
    protected void initParams() {
        // entity is set only in initView, so nothing loads unless the data argument was present
        // there.
        if (entity == null) return;
        refresh();
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        List<Behavior> listData = (List) object;
        // Page 1 answers a refresh, so old rows are dropped first. Fewer than 10 rows marks no
        // more data; for example, 3 rows shows 3 and stops further load-more.
        if (page == 1) {
            list.clear();
            if (listData == null || listData.size() == 0 || listData.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // On later pages a short result, such as 6 rows on page 2, ends loading with no more
            // data; 10 or more rows leaves load-more open.
            if (listData == null || listData.size() == 0 || listData.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null result still finishes the refresh state above and only skips the append.
        if (listData != null) {
            list.addAll(listData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed refresh keeps the current rows. A failed load-more steps page back, for example
        // from 4 to 3, so the next load-more retries page 4.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    private String getSearchText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_behavior;
    }

    @Override
    public String getTitle() {
        return "行为路径";
    }
}
