/*
 * Shows a pageable list of article categories, lets the user add, rename or delete one through a
 * swipe menu and input or confirm dialogs, and picking a row hands that category back to the
 * calling screen. Loads start in refresh or loadMore, which set page and call presenter.query; the
 * presenter answers through successfulList or failure, and save or delete results come back
 * through operateSuccess, which reloads from page one. The shared tagDetail and inputDialog fields
 * are set just before a dialog is shown and read later by its confirm handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleTypeListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleTypeContract;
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

public class ArticleTypeListActivity extends BaseActivity<ArticleTypeContract.Presenter> {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.image_right)
    ImageView image_right;
    private ArticleTypeListAdapter adapter;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Decides how the next result is used: 1 replaces the list, higher values append to it;
     * refresh resets it to 1 and loadMore increments it.
     */
    private int page = 1;
    /**
     * The same instance is handed to the adapter in initView, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<ArticleType> list = new ArrayList<>();
    /**
     * The category a dialog acts on; it is assigned before each dialog is shown and read when the
     * dialog is confirmed, so a swipe on another row meanwhile changes which category is saved or
     * deleted.
     */
    private ArticleType tagDetail;
    InputDialog inputDialog;
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row slides back whichever button was pressed.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // The adapter position indexes straight into list, which relies on the adapter showing
            // list in the same order.
            tagDetail = list.get(adapterPosition);
            // Menu positions follow the order of addMenuItem calls in swipeMenuCreator: 0 is the
            // update item, 1 the delete item.
            switch (menuPosition) {
                case 0:
                    inputDialog = new InputDialog(ArticleTypeListActivity.this);
                    // The dialog is pre-filled with the current name; confirming runs
                    // onClickListener, which renames tagDetail and saves it.
                    inputDialog.setTitle(getString(R.string.article_class)).setContent(tagDetail.getName())
                            .setPostOnClickListener(onClickListener)
                            .show();
                    break;
                case 1: {
                    new AlertDialog(ArticleTypeListActivity.this).setTitle(getString(R.string.tips)).setContent(getString(R.string.is_delete))
                            .setPostOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The delete result arrives in operateSuccess, which reloads
                                    // the list.
                                    presenter.del(Integer.valueOf(tagDetail.getId()));
                                }
                            })
                            .show();
                    break;
                }
            }
        }
    };

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both items share this width from the dp_80 dimension resource and fill the row
            // height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem upateItem = new SwipeMenuItem(ArticleTypeListActivity.this) // 各种文字和图标属性设置。
                    .setBackground(R.color.black_1)
                    .setText(getString(R.string.update))
                    .setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Added first, so it gets menu position 0.
            swipeRightMenu.addMenuItem(upateItem); // 在Item右侧添加一个菜单。

            SwipeMenuItem deleteItem = new SwipeMenuItem(ArticleTypeListActivity.this) // 各种文字和图标属性设置。
                    .setBackground(R.color.red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    };
    /**
     * Selecting a row ends the screen, returning the chosen ArticleType as a Parcelable under
     * "type" with RESULT_OK.
     */
    ArticleTypeListAdapter.ItemOnClickListener itemOnClickListener = new ArticleTypeListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ArticleType article) {
            Intent intent =  new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("type",article);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //监听回车键
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    /**
     * Confirm handler shared by add and rename: empty input shows a message and returns without
     * saving; otherwise the name is written into tagDetail and saved, with the result arriving in
     * operateSuccess.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String str =  inputDialog.getInputStr();
            if (TextUtils.isEmpty(str)) {
                showLongMsg(getString(R.string.article_is_not_null));
                return;
            }

            tagDetail.setName(str);
            presenter.save(tagDetail);
        }
    };

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.article_class));
        ll_search.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);

        image_right.setVisibility(View.VISIBLE);
        //滑动菜单
        //注册
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        //监听
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);

        adapter = new ArticleTypeListAdapter(this,list,true);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Only the pull-to-refresh listener is registered here.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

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

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Advancing page before the query makes successfulList append the result instead of replacing
     * the list.
     */
    private void loadMore() {
        page++;
        presenter.query();
    }
    private void refresh() {
        KLog.d("refresh");
        // Resetting page to 1 makes successfulList clear the list and finish the refresh
        // animation.
        page = 1;
        presenter.query();
    }

    @OnClick({R.id.image_right, R.id.btn_search})
    public void onClick(View v) {
        if (!fastClick())
            return;
        switch (v.getId()) {
            case R.id.image_right:
                // A new ArticleType makes the following save create a category; the same dialog
                // and confirm handler serve adding and renaming.
                tagDetail = new ArticleType();
                inputDialog = new InputDialog(ArticleTypeListActivity.this);
                inputDialog.setTitle(getString(R.string.article_class)).setContent(tagDetail.getName())
                        .setPostOnClickListener(onClickListener)
                        .show();
                break;
            case R.id.btn_search:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<ArticleType> newList = (List<ArticleType>) data;
        if (page == 1) {
            this.list.clear();
            if (newList == null || newList.size() == 0 || newList.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (newList == null || newList.size() == 0 || newList.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // A null result is treated as empty, so the list is left cleared on page 1 or unchanged on
        // later pages.
        if(newList != null)list.addAll(newList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        showLongMsg((String)data);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
