/*
 * Shows a pageable list of tag groups and lets the user add, rename, delete or open a group.
 * Pull-to-refresh, the search button, the Enter key and onResume all call refresh(), which resets
 * page to 1. Pull-up calls loadMore(). Both ask the presenter to query, and the results come back
 * through successfulList or failure, which read page to decide whether to replace or append the
 * list and which footer state to finish. The shared tagGroup field holds the group picked in the
 * swipe menu or created by the add button, and the dialog's confirm listener later renames and
 * saves that same object. Every successful save or delete reloads the first page.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.graphics.Color;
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
import cn.com.ixvabex.xinghuilefitness.adapter.TagGroupListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagGroupContract;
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

/**
 * The presenter used by every callback is set through the component passed to initComponent.
 */
public class TagGroupListActivity extends BaseActivity<TagGroupContract.Presenter> {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page index of the last query, starting at 1. refresh resets it, loadMore raises it before
     * querying, and failure lowers it again, so a retry asks for the same page.
     */
    private TagGroupListAdapter adapter;
    private int page = 1;

    /**
     * Backing list handed to the adapter by reference. It is only changed in place and followed by
     * notifyDataSetChanged, so reassigning it would leave the adapter showing the old list.
     */
    private List<TagGroup> list = new ArrayList<>();

    /**
     * Group targeted by the open dialog. It is set by the swipe menu or the add button and read
     * only when a dialog button is pressed, so it reflects the most recent selection.
     */
    private TagGroup tagGroup;

    /**
     * Most recently shown name dialog. onClickListener reads its text, so it must be assigned
     * before that listener can fire.
     */
    InputDialog inputDialog;

    @Override
    public void initView() {
        setTitle("客户标签设置");
        // The search row is hidden on this screen, and the right image acts as the add-group
        // button.
        ll_search.setVisibility(View.GONE);
        image_right.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItem);
        // Swipe menu creator and click listener are attached before the adapter, so every row is
        // built with its menu.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        adapter = new TagGroupListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row slides back even when the action below is
            // refused.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；

            // adapterPosition indexes list directly, which holds because the adapter was built on
            // this same list.
            tagGroup = list.get(adapterPosition);
            // An isModify of "0" blocks both rename and delete for that group.
            if ("0".equals(tagGroup.getIsModify())) {
                showLongMsg("该选项不能修改");
                return;
            }

            switch (menuPosition) {
                // Rename: the dialog is prefilled with the current name, and onClickListener saves
                // the edited tagGroup.
                case 0:
                    inputDialog = new InputDialog(TagGroupListActivity.this);
                    inputDialog.setTitle("请输入分组名称")
                            .setContent(tagGroup.getName())
                            .setPostOnClickListener(onClickListener).show();
                    break;
                case 1:
                    // Delete asks for confirmation first, then passes the tagGroup field as it is
                    // when the button is pressed.
                    new AlertDialog(TagGroupListActivity.this).
                            setTitle(getString(R.string.tips))
                            .setContent("是否删除该分组？")
                            .setPostOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.del(tagGroup);
                                }
                            }).show();
                    break;
            }
        }
    };

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Width resolved from the dp_80 dimension and shared by the menu items.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80); // 宽度。

            // The modify item added here sits at menu position 0, the case that opens the rename
            // dialog.
            SwipeMenuItem deleteItem = new SwipeMenuItem(TagGroupListActivity.this)
                    .setBackground(R.color.black_1)
                    .setText("修改")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);

            deleteItem = new SwipeMenuItem(TagGroupListActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    };

    TagGroupListAdapter.ItemOnClickListener itemOnClickListener = new TagGroupListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(TagGroup tagGroup) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", tagGroup);
            startActivity(TagDetailListActivity.class, bundle);
        }

        @Override
        public void del(TagGroup tagGroup) {
            presenter.del(tagGroup);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only ACTION_UP is handled, so one Enter press runs one query rather than one each
            // for down and up. Returning true consumes that event.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name = inputDialog.getInputStr();
            // An empty name is rejected before tagGroup is touched.
            if (TextUtils.isEmpty(name)) {
                showLongMsg("分组名称不能为空！");
                return;
            }
            // For a rename, tagGroup is the list element itself, so its name changes in memory
            // before the save returns. For a new group it is a fresh object.
            tagGroup.setName(name);
            presenter.save(tagGroup);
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
     * page is raised before the query. If the query fails, failure() lowers it back.
     */
    private void loadMore() {
        page++;
        presenter.query(page, getSearchText());
    }

    /**
     * The search text is read at query time, so each query uses whatever et_search holds at that
     * moment.
     */
    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Restarting at page 1 makes successfulList clear the list instead of appending to it.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText());
    }

    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View view) {
        // Clicks are ignored when fastClick() returns false.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:// 新增分组
                // A fresh group: the name entered in the dialog is the only field this class sets
                // before save.
                tagGroup = new TagGroup();
                inputDialog = new InputDialog(this);
                inputDialog.setTitle("请输入分组名称")
                        .setContent(tagGroup.getName())
                        .setPostOnClickListener(onClickListener).show();
                break;
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // Unchecked cast: the presenter must deliver a List of TagGroup here.
        List<TagGroup> baseList = (List<TagGroup>) obj;
        // Page 1 replaces the list. For example, 7 items set no-more-data, while 10 items leave
        // loading enabled. On later pages, 3 items end loading with no more data, and 10 items
        // just finish loading.
        if (page == 1) {
            list.clear();
            if (baseList == null || baseList.size() == 0 || baseList.size() < 10)
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            if (baseList == null || baseList.size() == 0 || baseList.size() < 10)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
        }
        // Appending happens after the footer is updated, and a null result leaves the list as
        // cleared or unchanged.
        if (baseList != null)
            list.addAll(baseList);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        // A failed first page only ends the refresh. A failed later page also lowers page. For
        // example, a failed page 3 sets page back to 2, so the next pull-up requests page 3 again.
        super.failure(msg);
        if (page == 1)
            refreshLayout.finishRefresh(false);
        else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        showShortMsg((String)obj);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initComponent(PresenterComponent component) {
        // Injection sets the presenter that the query, save and delete calls use.
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in this class.
        return R.layout.activtity_search_refresh_recycler;
    }


}
