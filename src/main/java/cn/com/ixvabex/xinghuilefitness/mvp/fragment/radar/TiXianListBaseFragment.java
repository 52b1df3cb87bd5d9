/*
 * Paged list fragment whose concrete subclass picks the list type. initView builds the
 * RecyclerView around an adapter that shares this fragment's list instance. initEvent connects
 * pull-to-refresh and load-more to refresh and loadMore, and initParams starts the first refresh.
 * Every query sends the presenter a page-and-type map. The reply arrives in successfulList or
 * failure, which read page to decide whether to end the refresh or the load-more; a failed
 * load-more also rolls page back.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.TiXianListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.TiXian;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TiXianListBaseFragment extends BaseFragment<TiXianFragmentContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    TiXianListAdapter adapter;

    /**
     * Starts at 1. refresh resets it to 1 and loadMore raises it before querying. successfulList
     * and failure read it to tell a refresh reply from a load-more reply.
     */
    private int page = 1;
    /**
     * The adapter holds this same instance, so it is only ever cleared and appended in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<TiXian> list = new ArrayList<>();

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

    @Override
    protected void initView() {
        getArguments();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        adapter = new TiXianListAdapter(getContext(), list);
        // The type is set before setAdapter, so the adapter knows its type before it draws any
        // rows.
        adapter.setType(getType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    private void loadMore() {
        // The page is raised before the reply arrives. For example, page 2 becomes 3, and if that
        // query fails, failure sets it back to 2 so the next load-more asks for page 3 again.
        page = page + 1;
        presenter.query(getMap());
    }

    private Map<String, Object> getMap() {
        // A new map is built for each query from the current state. For example, TiXianOutFragment
        // loading its third page sends {page=3, type=2}.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", getType());
        return map;
    }

    private void refresh() {
        page = 1;
        presenter.query(getMap());
    }

    @Override
    protected void initParams() {
        // The first load always asks for page 1, so the reply goes down the refresh branch of
        // successfulList.
        refresh();
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<TiXian> _list = (List<TiXian>) data;
        // a page with fewer than 10 items is treated as the last one
        if (page == 1) {
            // Clearing only on page 1 makes a refresh replace the rows, while later pages append
            // to them.
            list.clear();
            // The null check comes first so that size() is never called on a null reply.
            if (_list == null || _list.size() == 0 || _list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // For example, a page-3 reply with 10 rows ends the load-more normally, while one with
            // 7 rows also tells the layout there is no more data.
            if (_list != null && _list.size() != 0 && _list.size() >= 10) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // The rows are appended after the layout state is updated; a null reply adds nothing but
        // still triggers the notify below.
        if (_list != null) {
            list.addAll(_list);
        }
        // A full notify is used because this reply may have both cleared and appended rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed refresh keeps page at 1. A failed load-more undoes the increment made in
        // loadMore.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page = page - 1;
        }
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    /**
     * Both type values double as indexes into titles.
     */
    public static final int TYPE_OF_IN = 1;
    public static final int TYPE_OF_OUT = 2;

    /**
     * Index 0 is an empty filler, so types 1 and 2 index their titles directly.
     */
    public static String[] titles = {"", "收入记录", "提现记录"};



    @Override
    public String getTitle() {
        // A type outside 0 to 2 would throw ArrayIndexOutOfBoundsException.
        return titles[getType()];
    }

    public abstract int getType();

    @Override
    protected int getLayoutId() {
        return R.layout.activtity_refresh_recycler_no_title;
    }

}
