/*
 * Shows a paged list of behavior records fetched through the injected presenter, and lets the user
 * open one record or the notice settings screen. Pull-to-refresh, the search button, the Enter key
 * and every onResume go through refresh(), which resets page to 1. Load-more goes through
 * loadMore(), which advances it. Both ask presenter.query for that page with the search text, and
 * the presenter answers through successfulList or failure. Those callbacks read the same page
 * field to decide whether the result replaces the list or is appended, and which indicator of the
 * refresh layout to stop.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomBehaviorAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Behavior;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行为路径通用Activity
 */

public class BehaviorListActivity extends BaseActivity<BehaviorContract.Presenter> {

    /**
     * These views are assigned by BehaviorListActivity_ViewBinding before use; tv_right is the
     * header label used as the entry to the settings screen.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Created in initView, so initEvent must run after it or setItemOnClickListener would meet
     * null.
     */
    CustomBehaviorAdapter adapter;

    /**
     * Rows shown by the adapter; successfulList clears it for page 1 and appends to it for later
     * pages.
     */
    List<Behavior> list = new ArrayList<>();

    /**
     * One-based page number shared by refresh, loadMore and the result callbacks; it must still
     * hold the requested page when the answer arrives.
     */
    private int page=1;

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("行为路径");
        // Extras are optional: without them the fixed title stays, and with them the value under
        // the "title" key replaces it.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            setTitle(bundle.getString("title"));
            CustomQueryType customQueryType = (CustomQueryType) bundle.getSerializable("type");
        }
        // The search row is hidden, yet queries still read et_search, so whatever text it holds is
        // sent as the keyword.
        ll_search.setVisibility(View.GONE);
        tv_right.setText("设置");
        tv_right.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        // The adapter is given the same list field that successfulList later clears and fills,
        // followed by notifyDataSetChanged.
        adapter = new CustomBehaviorAdapter(this, list);
        //显示图片
        adapter.setShowPic(true);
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
     * Advances page before querying, so the request and the later callbacks agree on the number;
     * for example, after page 2 succeeded, load-more asks for page 3, and failure steps it back to
     * 2 if that request fails.
     */
    private void loadMore(){
        page++;
        presenter.query(page,getSearchText(),0);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }


    /**
     * Resetting to 1 makes successfulList replace the list instead of appending to it.
     */
    private void refresh(){
        page = 1;
        presenter.query(page,getSearchText(),0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @OnClick({R.id.btn_search,R.id.tv_right})
    public void onClick(View view) {
        // A false result from fastClick ends the click with no action.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                //设置
                startActivity(BehaviorNoticeSetActivity.class);
                break;
            case R.id.btn_search:
                refresh();
                break;
        }
    }


    /**
     * Ten rows count as a full page, and fewer means there are no further pages. Example: page 1
     * returning 7 rows clears the list, marks no more data, ends the refresh and leaves 7 rows.
     * Page 3 returning 10 rows ends load-more normally, so page 4 can still be requested, and the
     * 10 rows are appended.
     */
    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        // Unchecked cast: result must be a List of Behavior or null, and null is handled like an
        // empty page.
        List<Behavior> temp = (List<Behavior>) result;
        if (page == 1) {
            // Cleared before the new rows are added, so a refresh replaces all earlier pages.
            list.clear();
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
            }
            refreshLayout.finishRefresh();
        } else {
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (temp != null) {
            list.addAll(temp);
        }
        // A full redraw is used because the list may have been both cleared and extended.
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops whichever indicator the current page started and marks it failed. A failed load-more
     * steps the page back so the next load-more asks for the same page again.
     */
    @Override
    public void failure(String data) {
        super.failure(data);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Reloads page 1 each time the screen comes back, for example on return from the settings
     * screen or from a customer's screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Copies the tapped Behavior's name, mobile, username, head image URL and customer id into a
     * Custom, then passes it to CustomBehaviorActivity as the Parcelable "data" extra.
     */
    CustomBehaviorAdapter.ItemOnClickListener itemOnClickListener = new CustomBehaviorAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Behavior model) {
            Bundle bundle = new Bundle();
            Custom e = new Custom();
            e.setName(model.getName());
            e.setMobile(model.getMobile());
            e.setUsername(model.getUsername());
            e.setHeadimgurl(model.getHeadimgurl());
            e.setId(Integer.valueOf(model.getCustomerId()));
            bundle.putParcelable("data",e);
            startActivity(CustomBehaviorActivity.class,bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the release of Enter, so one press queries once rather than on both
            // down and up; returning true consumes the key, and other keys pass through.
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
     * Hands this activity to the Dagger component so the presenter field is set before it is used.
     */
    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }
}
