/*
 * Shows a paged list of per-worker counts that can be filtered by search text and by shop group,
 * and opens a detail screen when a worker row is tapped. The presenter's getShopInfo result
 * arrives in operateSuccess, which fills the spinner labels and the matching groups list. Query
 * results arrive in successfulList and are added to the list the adapter displays. The page field
 * is shared between the request methods and the result callbacks: refresh resets it to 1, loadMore
 * raises it and failure lowers it again. Pull-down, the Enter key, the search button, a spinner
 * choice and onResume all rerun the query with the current search text, type and groupId.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkerSummaryListActivity extends BaseActivity<WorkerContract.Presenter> {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    private WorkerAdapter adapter;
    /**
     * items holds the spinner labels and groups holds the matching group at the same index, so a
     * spinner position can be used directly as an index into groups; initItems puts a placeholder
     * at index 0 of both.
     */
    private List<String> items = new ArrayList<>();
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Null means no group filter; the current value goes unchanged into every query.
     */
    Integer groupId = null;

    /**
     * Page numbers start at 1; successfulList and failure compare page with 1 to tell a refresh
     * from a load-more.
     */
    private int page = 1;
    /**
     * The adapter is given this same list instance, so results are added to it in place and
     * followed by notifyDataSetChanged instead of the list being replaced.
     */
    private List<WorkerCount> list = new ArrayList<>();
    CustomQueryType type = CustomQueryType.CUSTOM_SUM;

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the "all" entry, which has no group filter
            if (position == 0) groupId = null;
            else groupId = groups.get(position).getId();
            refresh();
        }
    };

    WorkerAdapter.ItemOnClickListener itemOnClickListener = new WorkerAdapter.ItemOnClickListener() {
        @Override
        public void onClick(WorkerCount workerCount) {
            // Passes the tapped row, a title and the current query type to the detail screen.
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", workerCount);
            bundle.putString("title", getString(R.string.title_my_custom));
            bundle.putSerializable("type", type);
            startActivity(CustomBehaviorListActivity2.class,bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter triggers a query, so one press queries once; returning true
            // consumes it, and other keys return false so the EditText still handles them.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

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
    public void initView() {
        setTitle(getString(R.string.title_my_group));

        ll_search.setVisibility(View.GONE);
        ll_spinner.setVisibility(View.VISIBLE);

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("筛选");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);

        // The adapter shares the list field, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new WorkerAdapter(this, list,CustomQueryType.CUSTOM_SUM);
        recyclerView.setAdapter(adapter);

        initItems();
        // At this point the spinner has only the "all" label; operateSuccess initialises it again
        // once the groups arrive.
        iosSpinner1.init(this, items);
    }

    private void initItems() {
        items.add(getString(R.string.all));
        // An empty GroupsBean keeps groups the same length as items, so the indexes of both lists
        // match.
        groups.add(new ShopInfo.GroupsBean());
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
    }


    /**
     * Page is raised before the request; if it fails, failure lowers it again so the next
     * load-more asks for the same page.
     */
    private void loadMore() {
        page++;
        presenter.query(page, getSearchText(), type, groupId, null, null, null, null);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        // With page back at 1, successfulList clears the list before adding the new rows.
        page = 1;
        presenter.query(page, getSearchText(), type,  groupId, null, null, null, null);
    }

    @OnClick({R.id.btn_search, R.id.tv_right,R.id.iosSpinner1})
    public void onClick(View v) {
        // When fastClick returns false the click is ignored.
        if(!fastClick())return;
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.tv_right:
                // The filter text view opens the detail screen with no bundle.
                startActivity(CustomBehaviorListActivity2.class);
                break;
            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
        }
    }


    @Override
    public void initComponent(PresenterComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_worker_summary_list;
    }

    @Override
    public void initParams() {
        // Asks for the shop's groups; the result comes back in operateSuccess.
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // A null or empty result adds nothing, leaving only the "all" entry, but the spinner is
        // still initialised again.
        List<ShopInfo.GroupsBean> list = (List<ShopInfo.GroupsBean>) data;
        if (list != null && list.size() > 0) {
            groups.addAll(list);
            // Names are added in the same order as the groups, which keeps the spinner position
            // and the groups index in step.
            add2Items(list);
        }
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> groups) {
        for (ShopInfo.GroupsBean group : groups) {
            items.add(group.getName());
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<WorkerCount> workerCounts = (List<WorkerCount>) data;
        // A result of fewer than 10 rows is taken as the last page: for example, a first page of 7
        // rows sets no-more-data, while 10 rows leaves loading more open.
        if (page == 1) {
            list.clear();
            if (workerCounts == null || workerCounts.size() == 0 || workerCounts.size() < 10)
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            // On a later page, fewer than 10 rows ends loading with the no-more-data flag set;
            // otherwise loading ends normally.
            if (workerCounts == null || workerCounts.size() == 0 || workerCounts.size() < 10) {

                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null result adds nothing but the adapter is still notified, so after a first-page
        // refresh the list shows empty.
        if(workerCounts!=null)list.addAll(workerCounts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String message) {
        super.failure(message);
        // A failed first page ends the refresh as failed; a failed later page ends load-more as
        // failed and undoes the page increment from loadMore.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the activity comes to the foreground, including the
        // first start.
        refresh();

    }

}
