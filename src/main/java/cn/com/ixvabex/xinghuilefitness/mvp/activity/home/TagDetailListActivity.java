/*
 * Shows the tag entries of one tag group, passed in the launching intent under "data", in a
 * pull-to-refresh list. When the group's isModify value is "1", it also lets the user add, rename
 * and delete entries. Loads start from refresh (on resume, from the search button, on Enter or on
 * pull-down), which resets page to 1 and asks the presenter for the group's entries; the reply
 * comes back through successfulList or failure, which use page to choose between ending a refresh
 * and ending a load-more. Add and rename share one InputDialog flow: a handler stores the target
 * entry in tagDetail, and the dialog's confirm listener renames it and calls presenter.save.
 * Delete calls presenter.del, and every successful operation shows the returned message and
 * reloads.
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
import cn.com.ixvabex.xinghuilefitness.adapter.TagDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;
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
 * 客户标签设置
 */
public class TagDetailListActivity extends BaseActivity<TagDetailContract.Presenter> {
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
     * Wraps list itself, so changes made to list show up after notifyDataSetChanged.
     */
    private TagDetailListAdapter adapter;
    /**
     * The most recently opened name dialog; onClickListener reads its input, so it must be
     * assigned before that listener can run.
     */
    InputDialog inputDialog;
    /**
     * The group from the intent; it stays null when there are no extras, and then refresh only
     * stops the spinner.
     */
    private TagGroup tagGroup;
    /**
     * The entry the open dialog or delete confirmation acts on; each menu tap, row tap or add
     * click replaces it.
     */
    private TagDetail tagDetail;
    /**
     * A value of 1 means the next result replaces the list; larger values mean the result is
     * appended.
     */
    private int page = 1;
    /**
     * The backing list shared with the adapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing it.
     */
    private List<TagDetail> list = new ArrayList<>();

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("客户标签设置");
        ll_search.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tagGroup = bundle.getParcelable("data");
            // The group name replaces the fixed title set just above.
            setTitle(tagGroup.getName());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // Swipe menus and the add button exist only when isModify is exactly the string "1"; for
        // any other group the list is read-only.
        if (tagGroup != null && "1".equals(tagGroup.getIsModify())) {
            image_right.setVisibility(View.VISIBLE);
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        }
        adapter = new TagDetailListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles the two right-menu buttons built by swipeMenuCreator; menuPosition follows the order
     * they were added, with 0 for rename and 1 for delete.
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // adapterPosition is used as an index into list, the adapter's backing list.
            tagDetail = list.get(adapterPosition);
            switch (menuPosition) {
                case 0://修改
                    inputDialog = new InputDialog(TagDetailListActivity.this);
                    inputDialog.setTitle("请输入名称")
                            .setContent(tagDetail.getName())
                            .setPostOnClickListener(onClickListener)
                            .show();
                    break;
                case 1://删除
                    new AlertDialog(TagDetailListActivity.this).setTitle(getString(R.string.tips))
                            .setContent("是否删除？").setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The string id is parsed with Integer.valueOf, so a non-numeric id
                            // throws NumberFormatException here.
                            presenter.del(Integer.valueOf(tagDetail.getId()));
                        }
                    }).show();
                    break;
            }
        }
    };
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both buttons get the same width: the dp_80 dimension converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {

                SwipeMenuItem addItem = new SwipeMenuItem(TagDetailListActivity.this)
                        .setBackground(R.color.black_1)
                        .setText("修改")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(addItem); // 添加一个按钮到右侧菜单。

                SwipeMenuItem deleteItem = new SwipeMenuItem(TagDetailListActivity.this)
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        }
    };
    /**
     * Tapping a row opens the rename dialog prefilled with that row's name; initEvent registers
     * this only for modifiable groups.
     */
    TagDetailListAdapter.ItemOnClickListener itemOnClickListener = new TagDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(TagDetail item) {
            tagDetail = item;
            inputDialog = new InputDialog(TagDetailListActivity.this);
            inputDialog.setTitle("请输入名称")
                    .setContent(tagDetail.getName())
                    .setPostOnClickListener(onClickListener)
                    .show();
        }
    };

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        et_search.setOnKeyListener(onKeyListener);

        // Uses the same isModify check as initView, so read-only groups get neither swipe menus
        // nor tap-to-rename.
        if (tagGroup != null && "1".equals(tagGroup.getIsModify())) {
            adapter.setItemOnClickListener(itemOnClickListener);
        }
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // 回车键抬起时刷新
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                // Returning true consumes the Enter key-up; every other key event returns false so
                // the EditText still handles it.
                return true;
            }
            return false;
        }
    };

    /**
     * The confirm action shared by rename and add: for a rename, tagDetail is an existing element
     * of list; for an add, it is a new entry that carries only the group id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String name = inputDialog.getInputStr();
            // Blank input is rejected with a message, and tagDetail is left unchanged.
            if (TextUtils.isEmpty(name)) {
                showLongMsg("分组名称不能为空！");
                return;
            }
            // Changes tagDetail in place, so for a rename the element in list itself gets the new
            // name before the save is sent.
            tagDetail.setName(name);
            presenter.save(tagDetail);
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
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    /**
     * Advancing page makes successfulList append and end a load-more; the query itself is sent
     * with only the group id.
     */
    private void loadMore() {
        page++;
        presenter.query(tagGroup.getId());
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Resetting page first makes successfulList or failure treat the reply as a fresh load.
     */
    private void refresh() {
        page = 1;
        // Without a group there is nothing to query, so the refresh spinner is stopped right away
        // instead of waiting for a reply.
        if (tagGroup == null) {
            refreshLayout.finishRefresh();
            return;
        }
        presenter.query(tagGroup.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View v) {
        // The click is ignored whenever fastClick returns false.
        if (!fastClick())
            return;
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                // A fresh entry with only its group id set; the dialog opens with whatever getName
                // returns for a new TagDetail.
                tagDetail = new TagDetail();
                tagDetail.setGroupId(tagGroup.getId());
                inputDialog = new InputDialog(TagDetailListActivity.this);
                inputDialog.setTitle("请输入名称")
                        .setContent(tagDetail.getName())
                        .setPostOnClickListener(onClickListener)
                        .show();
                break;
        }
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        // This local list shadows the field; this.list is the adapter's backing list.
        List<TagDetail> list = (List<TagDetail>) object;
        if (page == 1) {
            this.list.clear();

            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // A null reply on page 1 still clears the list, leaving it empty.
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * page decides which indicator to stop, and passing false marks that load as failed.
     */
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
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
        showLongMsg((String) object);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
