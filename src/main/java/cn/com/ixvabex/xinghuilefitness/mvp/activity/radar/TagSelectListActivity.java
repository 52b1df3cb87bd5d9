/*
 * Lists the tag details of one tag group for one customer. A tap passes the customer id, group id
 * and tag id to presenter.selectTag, and once that succeeds the screen returns RESULT_OK and
 * closes. customerId and tagGroup come from the launching Intent's extras, and tagGroup's id
 * drives every presenter.query call. Replies arrive at successfulList or failure, which use page
 * to choose between replacing and appending list and to end the refresh indicator. Reloads start
 * from pull-to-refresh, the Enter key in et_search, the search button and each onResume.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.TagDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;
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

public class TagSelectListActivity extends BaseActivity<TagDetailContract.Presenter> {

    private TagDetailListAdapter adapter;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    private int page = 1;
    private List<TagDetail> list = new ArrayList<>();

    /**
     * Read from the "customerId" extra; Bundle.getInt gives 0 when the key is absent.
     */
    private Integer customerId;
    /**
     * Parcelable read from the "data" extra. Its id is used by every query and selection, and its
     * name becomes the title, so this screen depends on that extra being present.
     */
    private CustomTag tagGroup;
    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("客户标签设置");
        // The search row is hidden here, although its views stay bound.
        ll_search.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        //初始化界面控件
        if (bundle != null) {
            customerId = bundle.getInt("customerId");
            tagGroup = bundle.getParcelable("data");
            // Replaces the fixed title set above with the group's name.
            setTitle(tagGroup.getName());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new TagDetailListAdapter(this, list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initEvent() {
        // Pull-down and the Enter key both lead to refresh.
        refreshLayout.setOnRefreshListener(onRefreshListener);/* 刷新*/
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    TagDetailListAdapter.ItemOnClickListener itemOnClickListener = new TagDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(TagDetail data) {
            // Keys are the parameter names handed to selectTag. The outcome arrives in
            // operateSuccess.
            Map<String, Object> param = new HashMap<>();
            param.put("customerId", customerId);
            param.put("groupId", tagGroup.getId());
            param.put("id", data.getId());
            presenter.selectTag(param);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only Enter's key-up triggers, so one press runs refresh once rather than on both
            // down and up. Returning true consumes it, while other keys pass through.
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

    private void loadMore() {
        // The request carries only the group id; page only affects how successfulList merges the
        // reply.
        page++;
        presenter.query(tagGroup.getId());
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        // Resetting page to 1 makes successfulList clear list before adding the reply.
        page = 1;
        presenter.query(tagGroup.getId());
    }

    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View v) {
        // fastClick from the base class gates taps; when it returns false the tap is dropped.
        if (!fastClick()) {
            return;
        }
        switch (v.getId()) {
            // The search button reloads the group's tags through refresh.
            case R.id.btn_search://搜索
                refresh();
                break;
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<TagDetail> mlist = (List<TagDetail>) data;

        if (page == 1) {/* 第一页刷新 */
            list.clear();/* 清除原有集合数据 */
            // Null is tested first so size() is never called on it. Any reply under 10 rows, such
            // as 4, marks no more data.
            if (mlist == null || mlist.size() == 0 || mlist.size()<10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (mlist == null || mlist.size() == 0 || mlist.size()<10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }

        }

        // A null reply adds nothing, but notifying the adapter still shows the cleared list on
        // page one.
        if (mlist != null) {
            list.addAll(mlist);
        }
        adapter.notifyDataSetChanged();//刷新适配器
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // Ends whichever indicator matches the current page as failed.
        if (page == 1) {//第一页
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // RESULT_OK tells the launching screen that selectTag succeeded, then the activity closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page one for the group.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Injection supplies the presenter used by refresh, loadMore and the item click.
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

}
