/*
 * Shows one category of coupon counts as a paged, pull-to-refresh list. Each subclass picks the
 * category through getType, which selects the tab title, is passed to the adapter, is sent with
 * every query and is forwarded when an item is opened. refresh and loadMore set page and send the
 * same query map to the presenter. successfulList or failure then read page to decide between
 * replacing and appending rows and which refresh-layout state to finish, so page must still hold
 * the value of the request in flight.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CouponCountAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountWorkerActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CouponCountBaseFragment extends BaseFragment<CouponCountFragmentContract.Presenter> {
    /**
     * Indexed by getType, so its order must match the TYPE_OF constants 0, 1 and 2; any other type
     * makes getTitle throw ArrayIndexOutOfBoundsException.
     */
    public static String[] titles = {"已领取","已使用","已过期"};
    public static int TYPE_OF_UNUSED = 0;
    public static int TYPE_OF_USED = 1;
    public static int TYPE_OF_OUT = 2;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    CouponCountAdapter adapter;
    private int page=1;
    /**
     * Shared with the adapter by reference: successfulList edits this list in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    List<CouponCount> list = new ArrayList<>();
    /**
     * Opens the worker screen for the tapped item, passing the item under "data" and this
     * fragment's type under "type".
     */
    CouponCountAdapter.ItemOnClickListener itemOnClickListener = new CouponCountAdapter.ItemOnClickListener() {
        @Override
        public void onClick(CouponCount item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data",item);
            bundle.putInt("type",getType());
            startActivity(CouponCountWorkerActivity.class,bundle);
        }
    };

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CouponCountAdapter(getContext(), list);
        adapter.setType(getType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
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
        // Advanced before the query so getMap sends the next page; failure rolls it back if the
        // request fails.
        page++;
        presenter.query(getMap());
    }

    /**
     * Builds a new map on each call from the current page and type. For example, page 2 on the
     * used tab gives page=2, type=1, day=-1.
     */
    private Map<String,Object> getMap(){
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type",getType());
        map.put("day",-1);
        return map;
    }
    private void refresh() {
        page = 1;
        presenter.query(getMap());

    }
    @Override
    protected void initParams() {
        refresh();
    }
    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        List<CouponCount> listData = (List) object;
        // Page 1 means the result answers a refresh, so old rows are dropped first. Fewer than 10
        // rows marks no more data; for example, 4 rows shows 4 and stops further load-more.
        if(page==1){
            list.clear();
            if(listData==null||listData.size()==0||listData.size()<10){
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        }else{
            // On later pages a short result, such as 7 rows on page 3, finishes loading with no
            // more data; 10 or more rows leaves load-more open.
            if(listData==null||listData.size()==0||listData.size()<10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
        if(listData!=null) {
            list.addAll(listData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed refresh keeps the current rows. A failed load-more steps page back, for example
        // from 3 to 2, so the next load-more asks for page 3 again.
        if(page==1){
            refreshLayout.finishRefresh(false);
        }else{
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }


    @Override
    protected void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle() {
        return titles[getType()];
    }

    public abstract int getType();
    @Override
    protected int getLayoutId() {
        return R.layout.activtity_refresh_recycler_no_title;
    }
}
