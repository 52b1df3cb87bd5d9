/*
 * Shows a searchable, paged list of bulletins in a pull-to-refresh list, and lets the user open,
 * delete, comment on or add an entry. refresh() and loadMore() both pass the current page and the
 * search text to the presenter. The answer comes back through successfulList, which replaces or
 * extends the shared list and closes the refresh or load-more state. A failed request comes back
 * through failure, which closes that state and undoes the page step. A successful operation and
 * every onResume call refresh(), so the list starts again from page 1.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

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
import cn.com.ixvabex.xinghuilefitness.adapter.PlaCardListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告显示界面
 */
public class PlaCardListActivity extends BaseActivity<PlaCardContract.Presenter> {

    private PlaCardListAdapter adapter;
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
    /**
     * Page number of the last request, starting at 1; loadMore raises it before asking, and
     * failure lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list object, so successfulList edits it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private List<PlaCard> list = new ArrayList<>();

    @Override
    public void initView() {
        setTitle(getString(R.string.bulletin));
        // The search bar is hidden, while the right-hand image is shown because clicking it opens
        // PlaCardAddActivity.
        ll_search.setVisibility(View.GONE);
        image_right.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);

        adapter = new PlaCardListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    // 加载更多
    private void loadMore() {
        page = page + 1;
        presenter.query(page, getSearchText());
    }

    //获取查询输入
    private String getSearchText() {
        return et_search.getText().toString();
    }

    // 刷新
    private void refresh() {
        page = 1;//重新开始
        presenter.query(page, getSearchText());
    }

    /**
     * A tap and the comment action both pass the card to the next screen under the "data" key, and
     * delete asks for confirmation first.
     */
    PlaCardListAdapter.ItemOnClickListener itemOnClickListener = new PlaCardListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(PlaCard card) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", card);
            startActivity(PlaCardAddActivity.class, bundle);
        }

        @Override
        public void del(final PlaCard item) {
            new AlertDialog(getActivity())
                    .setTitle(getString(R.string.tips))
                    .setContent(getString(R.string.jmui_delete_confirm_hint))
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete request is sent only from the dialog's confirm action;
                            // its success reaches operateSuccess, which reloads from page 1.
                            presenter.del(item.getId());
                        }
                    })
                    .show();
        }

        @Override
        public void liuyan(PlaCard card) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", card);
            startActivity(CommentListActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the release of Enter starts a search, so one press refreshes once; returning
            // true consumes it, and every other event returns false so the text field still
            // handles it.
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
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }


    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View view) {
        // Clicks are ignored whenever fastClick() returns false.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                startActivity(PlaCardAddActivity.class);
                break;
        }
    }

    // 操作成功
    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // After a delete or other operation succeeds, the list is reloaded from page 1.
        refresh();
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        List list = (List) obj;
        // A page with fewer than 10 items is treated as the last one: a first page of 7 clears the
        // old rows and marks no more data, and a later page of 10 just ends the load-more, while a
        // later page of 4 ends it with no more data.
        if (page == 1) {
            this.list.clear();
            if (list == null || list.size() == 0 || list.size() < 10) {
                //忽略掉底部
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() != 0 && list.size() >= 10) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加載更多事件
            }
        }
        // A null answer adds nothing, but the adapter is still notified, so a first-page null
        // leaves an empty list on screen.
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // On a failed load-more the page is stepped back, so page 3 failing returns it to 2 and
        // the next load-more asks for 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page = page - 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the front, for
        // example after adding a bulletin.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
