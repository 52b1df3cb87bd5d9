/*
 * Reads the statistic and its filters from the launching extras in initView. refresh and loadMore
 * then pass the same eight arguments to presenter.query, and only page changes between those
 * calls. Replies come back through successfulList and errors through failure. Both branch on page
 * to close the pending refresh or load-more of the refresh layout. onResume starts the query, so
 * the list is reloaded whenever the screen comes back into view.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Customers behind one row of a radar statistic (the customer counterpart of
 * OrderDetailListActivity). "type" is the statistic, "data" the row (a worker, a tag or an interest
 * category, or the total), "day", "groupId", "workerId" and "tagId" the filters of the statistic
 * and "search" its keyword. Page 1 replaces the list and later pages append; a page with fewer
 * than 10 rows is the last one. A customer opens their behaviour screen.
 */
public class CustomDetailListActivity extends BaseActivity<CustomContract.Presenter> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CustomDetailListAdapter adapter;
    /**
     * Page last asked for. refresh sets it to 1, loadMore raises it before querying and failure
     * lowers it again, so successfulList and failure can tell which kind of load finished.
     */
    private int page = 1;
    /**
     * Created once and handed to the adapter in initView; after that it is only cleared and
     * appended to in place.
     */
    private List<Custom> list = new ArrayList<>();
    /**
     * Row passed in under "data". It is read only in initView, for the header and as a fallback
     * for tagId, tagGroupId and workerId.
     */
    private WorkerCount entity;

    /**
     * Query filters, where null means not given. Together with type they do not change after
     * initView, and every page sends them unchanged.
     */
    Integer workerId = null;
    Integer groupId = null;
    Integer day = null;
    String tagId = null;
    String tagGroupId = null;
    /**
     * Stays CUSTOM_LIST when no "type" extra is passed.
     */
    CustomQueryType type = CustomQueryType.CUSTOM_LIST;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_detail_list;
    }

    @Override
    public void initView() {
        setTitle("客户列表");
        // With no extras at all, the screen keeps its default title, the default type and null
        // filters.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // An empty or missing "title" keeps the default title set above.
            if (!TextUtils.isEmpty(b.getString("title"))) {
                setTitle(b.getString("title"));
            }
            CustomQueryType t = (CustomQueryType) b.getSerializable("type");
            if (t != null) {
                type = t;
            }
            // Filters that were not passed stay null and are left out of the query.
            if (b.containsKey("day")) {
                day = b.getInt("day");
            }
            if (b.containsKey("groupId")) {
                groupId = b.getInt("groupId");
            }
            if (b.containsKey("workerId")) {
                workerId = b.getInt("workerId");
            }
            // A "tagId" extra wins over the row's tag, which is used only when this stays null.
            tagId = b.getString("tagId");
            // Set before the first query, so the load started by onResume already searches with
            // this keyword.
            et_search.setText(b.getString("search"));
            entity = b.getParcelable("data");
            if (entity != null) {
                tv_name.setText(entity.getName());
                // An empty or missing total is shown as 0, giving "客户数：0".
                tv_remark.setText(String.format("客户数：%s", TextUtils.isEmpty(entity.getTotal()) ? "0" : entity.getTotal()));
                if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                    GlideUtil.loadImage(this, image, entity.getHeadimgurl());
                }
                if (tagId == null) {
                    tagId = entity.getTagId();
                }
                // tagGroupId has no extra of its own, so it stays null when no row is passed.
                tagGroupId = entity.getTagGroupId();
                // The row's id is the worker's, except for the interest ranking, whose rows are
                // categories; an empty id (the total row) means every worker.
                final String id = entity.getId();
                // An explicit "workerId" extra wins. Otherwise Integer.valueOf parses the id as a
                // decimal, so "25" gives 25.
                if (workerId == null && type != CustomQueryType.CUSTOM_INTEREST && !TextUtils.isEmpty(id)) {
                    workerId = Integer.valueOf(id);
                }
            }
        }
        KLog.d("type:" + type + " workerId:" + workerId + " day:" + day + " tagId:" + tagId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new CustomDetailListAdapter(this, list, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    /**
     * Opens the behaviour screen for the tapped customer with the same statistic type and, when
     * one is set, the worker filter.
     */
    CustomDetailListAdapter.ItemOnClickListener itemOnClickListener = new CustomDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Custom custom) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", custom);
            bundle.putSerializable("type", type);
            // putInt takes an int, so a null workerId is left out rather than unboxed, which would
            // throw.
            if (workerId != null) {
                bundle.putInt("workerId", workerId);
            }
            startActivity(CustomBehaviorActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter searches, so one press sends one query.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                refresh();
                return true;
            }
            // Other keys, and the key-down of Enter, return false so the EditText still handles
            // them.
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

    /**
     * Read on every query, so a load-more page uses whatever is in the box now, even if the text
     * was edited after the last refresh.
     */
    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        // Resetting page first makes successfulList replace the list instead of appending to it.
        page = 1;
        presenter.query(page, getSearchText(), type, workerId, day, tagId, tagGroupId, groupId);
    }

    private void loadMore() {
        // Raised before the query. If the query fails, failure lowers it again: page 2 becomes 3,
        // the query fails and page goes back to 2, so the next load-more asks for page 3 again.
        page++;
        presenter.query(page, getSearchText(), type, workerId, day, tagId, tagGroupId, groupId);
    }

    @OnClick({R.id.btn_search})
    public void onClick(View v) {
        // Returns without querying when fastClick() is false.
        if (!fastClick()) return;
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // Unchecked cast to List<Custom>; a null result is handled below as an empty page.
        List<Custom> data = (List<Custom>) obj;
        if (page == 1) {
            list.clear();
            // On page 1, fewer than 10 rows switches load-more off at once. For example, 4 rows
            // shows 4 rows and no further pages are offered.
            if (data == null || data.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // For example, page 3 with 7 rows appends 7 rows and ends paging, while 10 rows keeps
            // load-more on.
            if (data == null || data.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {
            // false marks the refresh as failed; the list already shown is left as it is.
            refreshLayout.finishRefresh(false);
        } else {
            // Undoes loadMore's increment so that page again matches the last page actually shown.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, so the list is reloaded from
        // page 1 and any extra pages are dropped.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent component) {
        // Dagger fills the inherited presenter here; refresh and loadMore depend on it.
        component.inject(this);
    }

    @Override
    public void initParams() {

    }
}
