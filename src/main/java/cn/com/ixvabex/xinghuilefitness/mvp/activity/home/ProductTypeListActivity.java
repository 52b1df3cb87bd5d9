/*
 * Shows product categories in a paged, pull-to-refresh swipe list and lets the user pick, add,
 * rename or delete one. The presenter's query, save and del calls answer through successfulList,
 * failure and operateSuccess. These update the shared list and page counter and close the refresh
 * or load-more state, and any successful save or delete reloads page 1. Picking a row, or leaving
 * through back, returns the chosen category as the "type" extra with RESULT_OK. A category passed
 * in as "data" is marked as selected when it appears in loaded results.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.TagDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductTypeContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeListActivity extends BaseActivity<ProductTypeContract.Presenter> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private TagDetailListAdapter adapter;
    /**
     * The 1-based page of the last query: refresh resets it to 1, loadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * The backing list is shared with the adapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<TagDetail> list = new ArrayList<>();
    InputDialog inputDialog;
    /**
     * The category being added or edited. The dialog's confirm handler reads this field, so it
     * must be set before the dialog is shown.
     */
    private TagDetail tagDetail;
    /**
     * The category to highlight in loaded results, taken from the launch extras or from the last
     * clicked row.
     */
    private TagDetail selectDetail;

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // adapterPosition indexes list directly, which works because the adapter was built on
            // this same list instance.
            tagDetail = list.get(adapterPosition);
            // Menu positions follow the order in which swipeMenuCreator adds items: 0 is the edit
            // item and 1 is the delete item.
            switch (menuPosition) {
                case 0:
                    inputDialog = new InputDialog(ProductTypeListActivity.this);
                    inputDialog.setTitle("请输入名称").setContent(tagDetail.getName()).setPostOnClickListener(onClickListener).show();
                    return;
                case 1:
                    new AlertDialog(ProductTypeListActivity.this).setTitle("温馨提示").setContent("是否删除？").setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the tagDetail field at confirm time and parses its string id
                            // into an Integer for the delete call.
                            presenter.del(Integer.valueOf(tagDetail.getId()));
                        }
                    }).show();
                    return;

            }
        }
    };

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both items use the width from the dp_80 dimension and fill the row height; the order
            // they are added in fixes the menu positions used in swipeMenuItemClickListener.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            SwipeMenuItem editItem = new SwipeMenuItem(ProductTypeListActivity.this).setBackground(R.color.black_1)
                    .setText("修改").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(editItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(ProductTypeListActivity.this).setBackground(R.color.red)
                    .setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    TagDetailListAdapter.ItemOnClickListener itemOnClickListener = new TagDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(TagDetail tagDetail) {
            // Returns the tapped category at once as the "type" extra and closes the screen,
            // without waiting for the back button.
            selectDetail=tagDetail;
            KLog.d("selectDetail:"+selectDetail.isSelected());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("type", selectDetail);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("商品分类");
        // The shared layout's search row is hidden, but et_search still supplies the query text.
        ll_search.setVisibility(View.GONE);
        tv_right.setText("增加");
        tv_right.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // A passed-in category is kept for pre-selection only when its id is not empty.
        if (bundle != null) {
            TagDetail data = bundle.getParcelable("data");
            if (!TextUtils.isEmpty(data.getId())) {
                selectDetail = data;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        adapter = new TagDetailListAdapter(this, list,true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent event) {
            // Acts only when Enter is released, so one key press triggers one refresh, and it
            // consumes that event.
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

    private void loadMore() {
        // Moves to the next page before querying; if the query fails, failure moves it back so the
        // same page is requested next time.
        page++;
        presenter.query(page, getSearchText());
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText());
    }

    @OnClick({R.id.btn_search, R.id.tv_right, R.id.tv_back})
    public void onClick(View view) {
        // Rapid repeated taps are dropped whenever fastClick reports false.
        if (!fastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.tv_right:
                // A fresh TagDetail goes to the same dialog and confirm handler used for renaming,
                // so confirming saves a new item rather than an existing row.
                tagDetail = new TagDetail();
                inputDialog = new InputDialog(ProductTypeListActivity.this);
                inputDialog.setTitle("请输入名称").setContent(tagDetail.getName()).setPostOnClickListener(onClickListener).show();
                break;
            // Back returns whatever the adapter reports as selected, as the "type" extra with
            // RESULT_OK.
            case R.id.tv_back:
                Intent intent = new Intent();
                KLog.d("adapter.getSelectItem():"+adapter.getSelectItem());
                bundle = new Bundle();
                bundle.putParcelable("type", adapter.getSelectItem());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void successfulList(Object list) {
        super.successfulList(list);
        List<TagDetail> tagDetailList = (List<TagDetail>) list;
        // Ten items count as a full page. For example, page 1 returning 7 items clears the list
        // and marks no more data. Page 3 returning 10 calls finishLoadMore so loading can go on,
        // while page 3 returning 4 ends it with no more data.
        if (page == 1) {
            // The list is cleared only on a successful first-page result, so the old rows stay
            // visible while a refresh is in progress.
            this.list.clear();
            if (tagDetailList == null || tagDetailList.size() == 0 || tagDetailList.size() < 10) {
                refreshLayout.setNoMoreData(true); //将不会再次触发加载更多事件
            }
            refreshLayout.finishRefresh();

        } else {
            if (tagDetailList == null || tagDetailList.size() == 0 || tagDetailList.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (tagDetailList != null) {
            // Marks at most one incoming item, the first whose id or name matches the stored
            // selection, before the page is added to the list.
            if (selectDetail != null) {
                for (TagDetail detail:tagDetailList){
                    KLog.d("detail:\n"+detail.toString()+"\n"+selectDetail.toString());
                    if (detail.getId().equals(selectDetail.getId())||detail.getName().equals(selectDetail.getName())){
                        detail.setSelected(true);
                        break;
                    }
                }
            }
            this.list.addAll(tagDetailList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed refresh leaves the list as it was. A failed load-more steps the page back by
        // one, for example from 3 to 2, so the next load-more asks for page 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }

    }

    @Override
    public void operateSuccess(Object msg) {
        super.operateSuccess(msg);
        // Shows the success payload as text, then reloads page 1 so the saved or deleted category
        // is reflected.
        showLongMsg((String) msg);
        refresh();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An empty name is rejected with a message and nothing is saved. Otherwise the name is
            // set on the shared tagDetail, new or existing, and sent to save.
            String content = inputDialog.getInputStr();
            if (TextUtils.isEmpty(content)) {
                showLongMsg("名称不能为空！");
                return;
            }
            tagDetail.setName(content);
            presenter.save(tagDetail);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, including the first
        // time it is shown.
        refresh();
    }
}
