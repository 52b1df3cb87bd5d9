/*
 * Shows a paged list of worker counts for one query type, filtered by a group spinner, a day-range
 * spinner, an optional worker spinner and the search text. The filters live in groupId, day and
 * workerId. Every filter change, search or resume calls refresh, which asks the presenter for page
 * 1, and load-more asks for the next page. Results come back through successfulList or failure,
 * which fill list and settle the refresh layout. initParams asks for shop info, whose groups fill
 * the group spinner through operateSuccess. initEvent uses the adapter built in initView, so
 * initView has to run first.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomTagTotalListActivity extends BaseActivity<WorkerContract.Presenter> {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;


    private WorkerAdapter adapter;
    /**
     * Labels for the group spinner. Index 0 is a placeholder, and groups also gets a blank entry
     * at index 0 in initItems, so spinner position p maps to groups.get(p).
     */
    private List<String> items = new ArrayList<>();
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Null means no group filter. It is passed as-is to query and getWorkerList.
     */
    Integer groupId = null;
    Integer workerId = null;
    /**
     * Days passed to query, 30 until the day spinner changes it.
     */
    Integer day = 30;

    private List<String> items2 = new ArrayList<>();
    private List<String> items3 = new ArrayList<>();

    /**
     * Kept parallel to items3, with a blank WorkerCard at index 0 to match the leading label.
     */
    private List<WorkerCard> workerCards = new ArrayList<>();


    CustomQueryType type = CustomQueryType.CUSTOM_ADD;
    /**
     * One-based page counter: refresh sets it to 1, loadMore raises it before querying, and
     * failure lowers it again.
     */
    private int page = 1;
    private List<WorkerCount> list = new ArrayList<>();
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 and 1 become day 0 and 1, position 2 becomes 7 and position 3 becomes
            // 30. Any other position keeps the current day but still refreshes. For example,
            // position 2 queries page 1 with day 7.
            switch (position) {
                case 0:
                case 1:
                    day = position;
                    break;
                case 2:
                    day = 7;
                    break;
                case 3:
                    day = 30;
                    break;

            }

            refresh();
        }
    };
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The worker list is reloaded for the new group, so the old worker choice is dropped.
            // Position 0 is the placeholder and means all groups.
            workerId = null;
            if (position == 0) {
                groupId = null;
            } else
                groupId = groups.get(position).getId();
            // getWorkerList answers asynchronously, so refresh runs at once with workerId null and
            // does not wait for the new worker list.
            getWorkerList();
            refresh();
        }
    };


    @Override
    public void initView() {
        setTitle(getString(R.string.custom_tag_count));
        ll_search.setVisibility(View.GONE);
        ll_spinner.setVisibility(View.VISIBLE);
        iosSpinner.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The query type comes from the "type" extra. If there is no bundle or the extra is
            // null, type stays CUSTOM_ADD.
            CustomQueryType _type = (CustomQueryType) bundle.getSerializable("type");
            if (_type != null)
                type = _type;
        }
        KLog.d("type:" + type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        //添加分割线
        recyclerView.addItemDecoration(itemDecoration);


        // successfulList clears and refills this same list object and then calls
        // notifyDataSetChanged, so the field must not be reassigned.
        adapter = new WorkerAdapter(this, list, type, false);
        recyclerView.setAdapter(adapter);

        // initItems has to run first, because it adds the first group label and replaces items2
        // before the spinners are initialised.
        initItems();
        iosSpinner1.init(this, items);
        iosSpinner.setCurrentSelectedItemPosition(items2.size());
        iosSpinner.init(this, items2);
        // The worker spinner is shown and loaded only for admin or leader users. For others,
        // workerId stays null in every query.
        if (SpCache.isAdmin() || SpCache.isLeader()) {
            //显示客户经理
            iosSpinner2.setVisibility(View.VISIBLE);
            getWorkerList();

        }
    }

    /**
     * Fetches worker cards with the arguments 1, "" and the current groupId. A successful non-null
     * answer rebuilds the worker spinner. failure and finish do nothing, so a failed call leaves
     * the previous worker list in place.
     */
    private void getWorkerList() {

        Call<HttpResult<List<WorkerCard>>>
                call = RfClient.getWebApiService().getWorkerCardList(1, "", groupId);
        call.enqueue(new BCallBack<List<WorkerCard>>(this) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> result,
                                  int code, List<WorkerCard> contents) {
                if (contents != null) {
                    initWorkerItems(contents);
                }

            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable
                    t, int httpStatus, String errorMessage) {

            }

            @Override
            public void finish() {

            }
        });
    }

    private void initWorkerItems(List<WorkerCard> contents) {
        iosSpinner2.setCurrentSelectedItemPosition(1);

        // Both lists are rebuilt together, each with an "all" entry at index 0. For example,
        // contents [A, B] gives items3 [all, A, B] and workerCards [blank, A, B], so picking
        // position 2 sets workerId to B's id.
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());
        if (contents != null && contents.size() > 0) {
            workerCards.addAll(contents);
            for (WorkerCard item : contents) {
                items3.add(item.getName());
            }
        }

        iosSpinner2.init(this, items3);
    }

    /**
     * Only the leading label goes into items here; group names are appended in operateSuccess.
     * items2 is replaced by the list from SpCache, so the ArrayList created at construction is
     * dropped.
     */
    private void initItems() {
        items.add("全部");
        groups.add(new ShopInfo.GroupsBean());
        items2 = SpCache.getDataVar1();

    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
        iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner
                .OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "all" entry and clears the worker filter. Any other position
                // reads the id from the parallel workerCards list.
                if (position == 0)
                    workerId = null;
                else
                    workerId = workerCards.get(position).getId();
                refresh();
            }
        });
    }

    @OnClick({R.id.btn_search, R.id.image_right,
            R.id.iosSpinner1, R.id.iosSpinner, R.id.iosSpinner2})
    public void onClick(View view) {
        // Taps rejected by fastClick are ignored. The spinner ids only open their popup windows;
        // picking an item is handled by the listeners set in initEvent.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.image_right:
                startActivity(ProductAddActivity.class);
                break;
            case R.id.btn_search:
                refresh();
                break;
            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner:
                iosSpinner.showWindow();
                break;

            case R.id.iosSpinner2:
                iosSpinner2.showWindow();
                break;
        }
    }


    @Override
    public void initParams() {
        // The shop info answer comes back through operateSuccess, which fills the group spinner.
        presenter.getShopInfo();

    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);

        // Groups are appended after the placeholder so that positions keep lining up with items.
        // iosSpinner1 is initialised again even when no groups arrived.
        List<ShopInfo.GroupsBean> data = (List<ShopInfo.GroupsBean>) object;
        if (data != null && data.size() > 0) {
            groups.addAll(data);
            add2Items(data);
        }
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> data) {
        for (ShopInfo.GroupsBean item : data) {
            items.add(item.getName());
        }
    }


    @Override
    public void successfulList(Object object) {
        super.successfulList(object);

        List<WorkerCount> data = (List<WorkerCount>) object;
        // Pages hold up to 10 rows. On page 1 the list is replaced: 7 rows clears it, marks no
        // more data and shows 7. On a later page, 10 rows just ends the load-more, while 4 rows
        // ends it with no more data and appends them.
        if (page == 1) {

            list.clear();
            if (data == null
                    || data.size() == 0
                    || data.size() < 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            refreshLayout.finishRefresh();
        } else {
            if (data != null
                    && data.size() != 0
                    && data.size() >= 10) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // If data is null, page 1 leaves the list empty after clearing it, and a later page leaves
        // it unchanged.
        if (data != null)
            list.addAll(data);
        adapter.notifyDataSetChanged();
    }


    /**
     * Ends whichever gesture is pending as failed. A failed later page steps the counter back so
     * the same page is requested again.
     */
    @Override
    public void failure(String error) {
        super.failure(error);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 with the current filters.
        refresh();
    }


    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }


    private void loadMore() {
        // The page is raised before querying. If the query fails, failure lowers it again.
        page++;
        presenter.query(page, getSearchText(), type, groupId, day, null, null, workerId);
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
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent event) {
            // Only the Enter key-up runs a search. Other keys return false, so the EditText still
            // handles them.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//监听回车键
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Uses the same arguments as loadMore, except that page is reset to 1, which also tells
     * successfulList to replace the list.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), type, groupId, day, null, null, workerId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_worker_new_add_list;
    }

    WorkerAdapter.ItemOnClickListener itemOnClickListener =
            new WorkerAdapter.ItemOnClickListener() {
                @Override
                public void onClick(WorkerCount item) {

                    // Every target gets the row, the type and the day. FULFIL_TOTAL opens the
                    // order list. CUSTOM_TAG opens the chart and adds groupId and workerId only
                    // when they are set, so a missing key means no filter. Any other type opens
                    // the detail list.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", item);
                    bundle.putSerializable("type", type);
                    bundle.putInt("day",day);
                    if(type==CustomQueryType.FULFIL_TOTAL){
                        startActivity(OrderDetailListActivity.class,bundle);
                    }else if (CustomQueryType.CUSTOM_TAG == type) {
                        if (groupId != null) {
                            bundle.putInt("groupId", groupId);
                        }
                        KLog.d("workerId:"+workerId);
                        if (workerId != null) {
                            bundle.putInt("workerId", workerId);
                        }
                        startActivity(CustomTagChartActivity.class, bundle);
                    } else {
                        startActivity(CustomDetailListActivity.class, bundle);
                    }

                }

            };
}
