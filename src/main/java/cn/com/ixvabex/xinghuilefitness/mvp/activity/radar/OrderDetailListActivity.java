/*
 * Lists one worker's orders a page at a time. Filters come from the launching Intent: worker id
 * and header data from a WorkerCount, plus day, groupId and a CustomQueryType. refresh and
 * loadMore call presenter.query with page, search text, workerId and day. Results come back
 * through successfulList or failure, which update the list and end the refresh or load-more
 * animation. A returned page holding fewer than 10 rows marks the end of the data, and every
 * onResume reloads from page 1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.OrderDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderDetailContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListActivity extends BaseActivity<OrderDetailContract.Presenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activtity_order_detail_list;
    }

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image)
    ImageView image;
    private OrderDetailListAdapter adapter;

    /**
     * Current page, 1-based. loadMore increments it before querying, failure rolls it back, and
     * successfulList treats page 1 as a fresh load.
     */
    private int page = 1;
    private List<OrderDetail> list = new ArrayList<>();
    private WorkerCount entity;


    Integer workerId = null;
    Integer groupId = null;
    Integer day = null;
    CustomQueryType type = CustomQueryType.CUSTOM_LIST;

    @Override
    public void initView() {
        setTitle("订单列表");
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle.getInt returns 0 for a missing key, so day and groupId become 0 rather than
            // staying null whenever extras exist.
            day = b.getInt("day");
            groupId = b.getInt("groupId");
            entity = b.getParcelable("data");
            if (entity != null) {
                final String id = entity.getId();
                // An empty id leaves workerId null, meaning no worker filter; a non-numeric id
                // throws NumberFormatException.
                workerId = TextUtils.isEmpty(id) ? null : Integer.valueOf(id);
                tv_name.setText(entity.getName());
                final String format = String.format("成交金额：%s元   %s单", entity.getAmount(), entity.getTotal());
                tv_remark.setText(format);

                if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                    GlideUtil.loadImage(this, image, entity.getHeadimgurl());
                }
            }

            // Without a "type" extra the default CUSTOM_LIST stays in effect; the type is passed
            // to the adapter and forwarded to the detail screen.
            CustomQueryType t = (CustomQueryType) b.getSerializable("type");
            if (t != null) {
                type = t;
            }
        }


        // The search bar is hidden, but getSearchText still reads et_search, so queries send its
        // current text, normally empty.
        ll_search.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);

        adapter = new OrderDetailListAdapter(this, list, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    /**
     * Increments the page first; if the request fails, failure decrements it so the next attempt
     * asks for the same page again.
     */
    private void loadMore() {
        page++;
        presenter.query(page, getSearchText(), workerId, day);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Opens OrderDetailActivity with the tapped order under "data", the key that activity reads,
     * plus the current query type.
     */
    OrderDetailListAdapter.ItemOnClickListener itemOnClickListener = new OrderDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(OrderDetail entity) {
            Bundle b = new Bundle();
            b.putParcelable("data", entity);
            b.putSerializable("type", type);
            startActivity(OrderDetailActivity.class, b);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener()//输入完后按键盘上的搜索键【发送键】
    {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the Enter key's key-up and consumes it, so the key-down event does not
            // trigger a second refresh.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP) {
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

    /**
     * Resetting to page 1 makes successfulList clear the list before adding the results.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), workerId, day);
    }

    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View v) {
        if (!fastClick()) return;
        switch (v.getId()) {
            //按条件查找
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                // The right-hand image opens ProductAddActivity with no extras.
                startActivity(ProductAddActivity.class);
                break;

            default:
                break;
        }

    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // obj is cast unchecked to a List of OrderDetail; a different runtime type fails later
        // when the elements are used.
        List<OrderDetail> bean = (List<OrderDetail>) obj;
        if (page == 1) {
            list.clear();
            // Fewer than 10 rows on the first page disables loading more. For example, 7 rows
            // stops paging, while exactly 10 keeps load-more enabled.
            if (bean == null || bean.size() == 0 || bean.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // On later pages, a short page ends loading with the no-more-data state; a full page
            // of 10 allows another load.
            if (bean == null || bean.size() == 0 || bean.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }

        }

        // A null result still clears the list on page 1 but adds nothing.
        if (bean != null) list.addAll(bean);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed first page ends the refresh as unsuccessful and leaves the current list in
        // place.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen resumes, including its first display, since
        // initParams starts no query.
        super.onResume();
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initParams() {

    }

}
