/*
 * Shows a paged, refreshable list of course-class tag details in which a row can be swiped to edit
 * or delete it, and rows can carry a selected flag. Loading goes through the injected presenter's
 * query with the current page and the search text. successfulList either replaces or extends the
 * shared list, marking rows found in the selection passed in under the "data" extra. Edits and
 * deletes go through dialogs that call presenter.save or presenter.del, and operateSuccess then
 * reloads from page 1. Tapping tv_back returns the adapter's selected items under "data" with
 * RESULT_OK.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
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
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassEffectContract;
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
 * The presenter type comes from CourseClassEffectContract and is set by injection before initView,
 * because the listeners below call presenter directly.
 */
public class CourseClassEffectListActivity extends BaseActivity<CourseClassEffectContract.Presenter> {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    private TagDetailListAdapter adapter;
    /**
     * Starts at 1. loadMore increments it, refresh resets it and a failed load-more decrements it,
     * so it always names the last page asked for.
     */
    private int page = 1;
    /**
     * This is the same list instance the adapter is built over, so each change to it must be
     * followed by notifyDataSetChanged.
     */
    private List<TagDetail> list = new ArrayList<>();
    /**
     * Holds the items the caller passed in as already selected. Matching in successfulList uses
     * contains, so it relies on TagDetail's equals.
     */
    private List<TagDetail> selectDetail = new ArrayList<>();
    /**
     * Holds the row being edited or deleted, or a fresh TagDetail when adding. It is shared by the
     * swipe handler, the save listener and the delete callback, so it holds whichever was chosen
     * last.
     */
    private TagDetail tagDetail;
    /**
     * The save listener reads its input from whichever dialog was created last.
     */
    InputDialog inputDialog;
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();

            // The adapter wraps list, so the adapter position indexes list directly.
            int index = menuBridge.getAdapterPosition();
            tagDetail = list.get(index);
            // Menu positions follow the order in which swipeMenuCreator adds items: 0 is edit and
            // 1 is delete.
            switch (menuPosition){
                case 0:
                    inputDialog = new InputDialog(CourseClassEffectListActivity.this);
                    inputDialog
                            .setTitle("请输入名称")
                            .setContent(tagDetail.getName())
                            .setPostOnClickListener(onClickListener)
                            .show();
                    break;
                case 1:
                    new AlertDialog(CourseClassEffectListActivity.this)
                            .setTitle("温馨提示")
                            .setContent("是否删除？")
                            .setPostOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The id is held as a string and parsed here. A non-numeric id
                                    // makes Integer.valueOf throw NumberFormatException.
                                    presenter.del(Integer.valueOf(tagDetail.getId()));
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Builds the same two right-side items for every view type, and the left menu stays empty.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Both buttons share this width so the swiped-open area is two equal slots.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
                SwipeMenuItem editItem = new SwipeMenuItem(CourseClassEffectListActivity.this)
                        .setBackground(R.color.black_1)
                        .setText("修改")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(editItem);

                SwipeMenuItem delItem = new SwipeMenuItem(CourseClassEffectListActivity.this)
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(delItem);
        }
    };
    TagDetailListAdapter.ItemOnClickListener itemOnClickListener = new TagDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(TagDetail tagDetail) {

        }
    };
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Acting only on ACTION_UP makes one Enter press trigger one refresh. Returning true
            // consumes the event.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP){
                KLog.d("onKey");
                // 处理事件
                refresh();
                return true;
            }
            return false;
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
                // Serves both the edit path and the add path. tagDetail decides which record is
                // saved.
                final String inputStr = inputDialog.getInputStr();
                // An empty name shows a toast and nothing is sent to the presenter.
                if(TextUtils.isEmpty(inputStr)){
                    showLongMsg(getString(R.string.group_name_not_null_toast));
                    return;
                }
                // When editing, this changes the row object in list itself before the save result
                // arrives.
                tagDetail.setName(inputStr);
                presenter.save(tagDetail);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.course_class));
        // The search bar and the add button are hidden, so queries send whatever et_search holds.
        ll_search.setVisibility(View.GONE);
        tv_right.setText(getString(R.string.add_new));
        tv_right.setVisibility(View.GONE);
        // Rows marked selected on return start from the caller's "data" list.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            ArrayList<TagDetail> arrayList = bundle.getParcelableArrayList("data");
            if(arrayList != null)
                selectDetail.addAll(arrayList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is given list itself, not a copy.
        adapter = new TagDetailListAdapter(this, list, true, true);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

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
    }};

    /**
     * Example: after pages 1 and 2 have loaded, page becomes 3 and page 3 is requested.
     */
    private void loadMore(){
        page ++;
        presenter.query(page, getSearchText());
    }

    private String getSearchText(){
        return et_search.getText().toString();
    }

    /**
     * Resetting to 1 makes successfulList clear the list before adding the new results.
     */
    private void refresh(){
        page = 1;
        presenter.query(page, getSearchText());
    }

    @OnClick({R.id.btn_search, R.id.tv_right, R.id.tv_back})
    public void onClick(View v){
        // Clicks are dropped when fastClick() returns false.
        if (!fastClick()) {
            return;
        }
        // The bundle is only filled on the tv_back path.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.btn_search:
                refresh();
                break;
            case R.id.tv_right:
                // A blank TagDetail routes the shared save listener to create a new entry.
                tagDetail = new TagDetail();
                inputDialog = new InputDialog(this);
                inputDialog
                        .setTitle(getString(R.string.pls_input_name))
                        .setContent(tagDetail.getName())
                        .setPostOnClickListener(onClickListener)
                        .show();
                break;
            case R.id.tv_back:
                Intent intent = new Intent();
                // The selection comes from the adapter, so it reflects the rows' selected state,
                // not selectDetail.
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) adapter.getSelectItems());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // Unchecked cast: the presenter is expected to deliver a list of TagDetail here.
        List<TagDetail> result = (List<TagDetail>) o;
        // Page 1 replaces the list and any later page appends to it. Fewer than 10 rows is taken
        // as the last page: 7 rows on page 1 turns on no-more-data, and 10 rows on page 2 leaves
        // load-more enabled.
        if(page == 1) {
            list.clear();
            if(result == null || result.size() == 0 || result.size() < 10){
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if(result == null || result.size() == 0 || result.size() < 10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Selection is marked before the rows are added, so the redraw below already shows it.
        if(result != null){
            if(selectDetail != null){
                for (TagDetail item : result){
                    if(selectDetail.contains(item)){
                        item.setSelected(true);
                    }
                }
            }
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String error) {
        super.failure(error);
        // On a failed load-more the page is stepped back. If page 3 fails, page returns to 2 and
        // the next load-more asks for 3 again.
        if(page == 1){
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    /**
     * The result is shown as a message, then the list reloads from page 1 so a save or delete
     * shows up.
     */
    @Override public void operateSuccess(Object o) {
        super.operateSuccess(o);
        String msg = (String) o;
        showLongMsg(msg);
        refresh();
    }

    /**
     * The list also reloads on every resume, including the first.
     */
    @Override protected void onResume() {
        super.onResume();
        refresh();
    }
}
