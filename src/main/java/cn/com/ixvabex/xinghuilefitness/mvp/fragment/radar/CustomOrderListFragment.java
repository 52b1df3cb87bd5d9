/*
 * Shows one customer's orders as a list that reloads on pull-down and pages on pull-up. The
 * customer arrives in the arguments as the "data" parcelable, and initView reads its id.
 * initParams sends the first request only when that customer is present. Refresh and load-more
 * both call presenter.queryOrder with the page counter. The presenter answers through
 * successfulList or failure, which end the refresh layout's indicator and update the list that the
 * adapter was built on. Tapping an order opens OrderDetailActivity with that order.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.OrderDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderListFragment extends BaseFragment<CustomBehaviorFragmentContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    private OrderDetailListAdapter adapter;
    Custom entity;
    /**
     * The adapter is built on this same instance in initView, so it is cleared and appended to in
     * place and never replaced. The adapter sees the changes only after notifyDataSetChanged.
     */
    private List<OrderDetail> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested: refresh resets it to 1, loadMore raises it before
     * asking, and failure of a later page lowers it again.
     */
    private int page = 1;
    /**
     * Stays 0 when the arguments or the customer are missing; in that case initParams sends no
     * request at all.
     */
    int customerId = 0;


    @Override
    protected void initView() {
        // getInstance sets these arguments, and the customer must be stored as a Parcelable under
        // "data".
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                customerId = entity.getId();
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new OrderDetailListAdapter(getContext(), list);
        adapter.setShowName(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(new OrderDetailListAdapter.ItemOnClickListener() {
            @Override
            public void onClick(OrderDetail item) {
                Bundle bundle = new Bundle();
                // The tapped order is passed on under the same "data" key that this fragment reads
                // its own customer from.
                bundle.putParcelable("data", item);
                startActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
            refresh();
        }
    };
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
            loadMore();
        }
    };

    /**
     * The counter is raised before the request so that successfulList and failure, which branch on
     * page, see the number of the page just asked for; after page 1, a pull-up asks for page 2.
     */
    private void loadMore() {
        page++;
        presenter.queryOrder(page, getSearchText(), customerId);
    }

    private String getSearchText() {
        return "";
    }

    /**
     * Going back to page 1 is what makes successfulList clear the list and replace its rows
     * instead of appending.
     */
    private void refresh() {
        page = 1;
        presenter.queryOrder(page, getSearchText(), customerId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_behavior;
    }

    /**
     * Dispatches by view id and ignores ids not listed; btn_search reloads from page 1.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                startActivity(ProductAddActivity.class);
                break;
        }
    }

    @Override
    protected void initParams() {
        // Without a customer there is nothing to query, so the list stays empty and no indicator
        // is started.
        if (entity == null) {
            return;
        }
        refresh();
    }


    @Override
    public void successfulList(Object res) {
        super.successfulList(res);
        // Unchecked cast: the presenter must pass a List of OrderDetail or null.
        List<OrderDetail> data = (List<OrderDetail>) res;
        // Ten rows count as a full page. For example, a first page of 7 marks no more data and
        // shows 7 rows; a later page of 10 keeps load-more on, and a later page of 3 ends it.
        if (page == 1) {
            list.clear();
            if (data == null || data.size() == 0 || data.size() < 10) {//第1次刷新，数据为空或者小于每页数
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (data == null || data.size() == 0 || data.size() < 10) {//分页数据为空或者小于每页数
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Null data has already ended the indicator above and adds no rows.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // The indicator of the request in flight is ended and marked failed; a failed load-more
        // also steps the page back so the same page is requested again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }


    @Override
    protected void initComponent(PresenterComponent injector) {
        injector.inject(this);
    }

    @Override
    public String getTitle() {
        return "订单列表";
    }

    /**
     * The bundle should hold the customer under "data", where initView looks for it.
     */
    public static CustomOrderListFragment getInstance(Bundle bundle) {
        CustomOrderListFragment fragment = new CustomOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
