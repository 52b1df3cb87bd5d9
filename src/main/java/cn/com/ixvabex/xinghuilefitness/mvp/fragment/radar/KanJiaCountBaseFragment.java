/*
 * Shows a paged, pull-to-refresh list of KanJiaCount items, and each subclass picks the kind
 * through getType. initView builds the RecyclerView and adapter, initEvent wires refresh,
 * load-more and item clicks, and initParams fires the first query. Each query sends the current
 * page and type to the presenter's queryKanJia. Results come back through successfulList or
 * failure, which update the shared list, the page counter and the refresh layout's loading state.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.KanJiaCountAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountOrdersActivity;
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

public abstract class KanJiaCountBaseFragment extends BaseFragment<CouponCountFragmentContract.Presenter> {

    public static final int TYPE_OF_KAN_ING = 0;
    public static final int TYPE_OF_KAN_END = 1;
    /**
     * Indexed by getType, so a subclass must return 0 or 1, or getTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[]titles={"正在砍价", "砍价成功"};
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * One-based page of the latest request. refresh resets it to 1, loadMore advances it before
     * querying, and failure rolls back a failed load-more.
     */
    private int page=1;

    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll rather
     * than replaced.
     */
    List<KanJiaCount> list=new ArrayList<>();
    KanJiaCountAdapter adapter;

    public abstract int getType();

    /**
     * Needs the bound views and a Context. The adapter gets the same type value that the queries
     * send.
     */
    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider_3dp));
        recyclerView.addItemDecoration(divider);
        adapter = new KanJiaCountAdapter(getContext(), list);
        adapter.setType(getType());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run after initView, because it registers the click listener on the adapter created
     * there.
     */
    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    KanJiaCountAdapter.ItemOnClickListener itemOnClickListener =new KanJiaCountAdapter.ItemOnClickListener() {
        @Override
        public void onClick(KanJiaCount item) {
            Bundle bundle=new Bundle();
            bundle.putParcelable("data",item);
            bundle.putInt("type",getType());
        }

        // Opens KanJiaCountOrdersActivity with the tapped item under "data" and this list's type
        // under "type".
        @Override
        public void onMore(KanJiaCount item) {
            Bundle bundle=new Bundle();
            bundle.putParcelable("data",item);
            bundle.putInt("type",getType());
            startActivity(KanJiaCountOrdersActivity.class,bundle);
        }
    };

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

    /**
     * The page is advanced before getMap reads it, so after page 1 has loaded this requests page
     * 2.
     */
    private void loadMore(){
        page++;
        presenter.queryKanJia(getMap());
    }

    /**
     * Builds a fresh map on each call; for example, the third page of KanJiaEndFragment gives
     * {page=3, type=1}.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map=new HashMap<>();
        map.put("page",page);
        map.put("type",getType());
        return map;
    }

    private void refresh(){
        page=1;
        presenter.queryKanJia(getMap());
    }

    /**
     * The list stays empty until the first successfulList arrives.
     */
    @Override
    protected void initParams() {
        refresh();
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<KanJiaCount> res= (List<KanJiaCount>) o;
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
     * A failed first page only stops the refresh. A failed later page also steps page back, so on
     * page 3 it returns to 2 and the next pull asks for 3 again.
     */
    @Override
    public void failure(String msg) {
        super.failure(msg);
        if(page==1)refreshLayout.finishRefresh(false);
        else{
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
