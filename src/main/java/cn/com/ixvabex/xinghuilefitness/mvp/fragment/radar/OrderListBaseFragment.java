/*
 * Shows a paged, pull-to-refresh list of Order items. A status code from each subclass's getType
 * filters it, and groupId and workerId can narrow it further. Filters read from the arguments in
 * initView, or passed to reload, go into getMap, which every query to the presenter uses. Row
 * actions open the order detail screen, confirm before cancelling, or collect courier details
 * before delivering. After operateSuccess the list reloads from page one. successfulList and
 * failure keep the page counter and the refresh layout's loading state in step with each response.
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
import cn.com.ixvabex.xinghuilefitness.adapter.OrderListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.DeliverDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OnlineOrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderFragmentContract;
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

public abstract class OrderListBaseFragment extends BaseFragment<OrderFragmentContract.Presenter> {

    public static final int TYPE_OF_ALL = 0;
    public static final int TYPE_OF_NOT_PAY = 1;
    public static final int TYPE_OF_PAY = 2;
    public static final int TYPE_OF_SEND = 4;
    /**
     * Indexed directly by getType. The status codes 0, 1, 2 and 4 pick their titles, and the empty
     * entry at index 3 only keeps index 4 in range. A type above 4 would throw in getTitle.
     */
    public static String[]titles={"全部", "待付款", "待发货", "", "待收货"};
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Page of the most recent request, starting at 1.
     */
    private int page=1;

    List<Order> list=new ArrayList<>();
    OrderListAdapter adapter;
    /**
     * Optional query filters; when one is null its key is left out of the request map.
     */
    private Integer groupId;
    private Integer workerId;
    /**
     * Holds the most recent delivery dialog, so its post listener can read the input and
     * operateSuccess can dismiss it.
     */
    private DeliverDialog deliverDialog;

    public abstract int getType();

    OrderListAdapter.ItemOnClickListener itemOnClickListener=new OrderListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Order item) {
            Bundle bundle=new Bundle();
            bundle.putParcelable("data",item);
            startActivity(OnlineOrderDetailActivity.class,bundle);
        }

        // Tapping a part opens the same detail screen for the whole order; the part itself is not
        // passed on.
        @Override
        public void onPartsItemClick(Order order, Order.PartsBean item) {
            Bundle bundle=new Bundle();
            bundle.putParcelable("data",order);
            startActivity(OnlineOrderDetailActivity.class,bundle);
        }

        @Override
        public void onLogistics(Order item) {
            KLog.d("查看物流");
        }

        // Builds a new dialog on each tap. On post it sends the order id, the entered courier name
        // as express and the number as tracking_number to presenter.deliver.
        @Override
        public void onSend(Order item) {
            deliverDialog = new DeliverDialog(getActivity());
            deliverDialog.setTitle("请填写快递信息")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeliverDialog.Bean res=deliverDialog.getInputStr();
                            Map<String,Object> map=new HashMap<>();
                            map.put("id",item.getId());
                            map.put("express",res.getName());
                            map.put("tracking_number",res.getNo());
                            presenter.deliver(map);
                        }
                    })
                    .show();
        }

        // Cancels only after the user confirms; the order id goes straight to presenter.cancel,
        // and any list reload comes from operateSuccess.
        @Override
        public void onCancel(Order item) {
            AlertDialog dialog = new AlertDialog(getActivity());
            dialog.setTitle("温馨提示").setContent("是否取消该订单？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.cancel(item.getId());
                        }
                    }).show();
        }
    };

    @Override
    protected void initView() {
        // When arguments are present, both filters are set. Bundle.getInt returns 0 for a missing
        // key, so whenever arguments exist both keys are sent, with 0 for any key not supplied.
        Bundle bundle = getArguments();
        if (bundle!=null){
            groupId = bundle.getInt("groupId");
            workerId = bundle.getInt("workerId");

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider_3dp));
        recyclerView.addItemDecoration(divider);
        adapter = new OrderListAdapter(getContext(), list);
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

    private void loadMore(){
        page++;
        presenter.query(getMap());
    }

    /**
     * For example, page 2 of OrderPayFragment with only workerId 5 set gives {page=2, status=2,
     * workerId=5}.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map=new HashMap<>();
        map.put("page",page);
        map.put("status",getType());
        KLog.d("workerId:"+workerId+"  groupId:"+groupId);
        if (workerId!=null)
        map.put("workerId",workerId);
        if (groupId!=null)
        map.put("groupId",groupId);
        return map;
    }

    private void refresh(){
        page=1;
        presenter.query(getMap());
    }
    /**
     * Replaces both filters, and passing null drops one, then restarts from page 1. The rows shown
     * are cleared only when the new first page arrives.
     */
    public void reload(Integer groupId,Integer workerId){
        this.groupId = groupId;
        this.workerId = workerId;
        refresh();
    }
    @Override
    protected void initParams() {
        refresh();
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * Dismisses the delivery dialog only if it exists and is still showing, then reloads page 1 so
     * the list reflects the operation.
     */
    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        if(null!=deliverDialog&&deliverDialog.isShowing()){
            deliverDialog.dismiss();
        }
        refresh();
    }

    /**
     * A page smaller than 10 items counts as the last. On page 1 this turns off load-more up
     * front, and on later pages it ends load-more with no more data. Page 1 clears the list first,
     * so a refresh that returns 4 orders leaves exactly 4 rows.
     */
    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<Order> res= (List<Order>) o;
        if(page==1){
            list.clear();
            if(null==res||res.size()==0||res.size()<10){
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        }else{
            if(null==res||res.size()==0||res.size()<10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
        if(null!=res)list.addAll(res);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the pending refresh or load-more as failed. For a later page it also undoes the
     * increment from loadMore, so the next pull retries the same page.
     */
    @Override
    public void failure(String msg) {
        super.failure(msg);
        if(page==1)refreshLayout.finishRefresh(false);
        else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public String getTitle() {
        return titles[getType()];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtity_refresh_recycler_no_title;
    }


}
