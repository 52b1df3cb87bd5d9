/*
 * Shows a paged, searchable list of course class types and hands the one the user picks back to
 * the caller. refresh and loadMore share the page counter and request pages through the presenter.
 * The presenter answers through successfulList or failure, which fold the rows into the list the
 * adapter shows and close the refresh or load-more state. An item passed in as "data" is marked
 * selected when it turns up in a loaded page. Tapping a row or the back button finishes with
 * RESULT_OK and the chosen item under the "type" extra.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.content.Intent;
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
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassTypeContract;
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

public class CourseClassTypeListActivity extends BaseActivity<CourseClassTypeContract.Presenter> {
    /**
     * Current 1-based page. It is raised before a load-more request and lowered again if that
     * request fails, so after a failed load-more the next one asks for the same page.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. It is cleared and appended to in place and the adapter
     * is then notified, so it must not be swapped for a new list object.
     */
    private List<TagDetail> list = new ArrayList<>();
    InputDialog inputDialog;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private TagDetailListAdapter adapter;
    /**
     * Item being added or edited. It is set when the add dialog or the edit menu opens, and read
     * when the dialog's confirm button saves it.
     */
    private TagDetail tagDetail;
    /**
     * Item to show as selected. It starts as the "data" extra and is replaced by the row the user
     * taps.
     */
    private TagDetail selectDetail;

    @Override
    public void initView() {
        setTitle(getString(R.string.course_class));
        ll_search.setVisibility(View.GONE);
        tv_right.setText(getString(R.string.add_new));
        tv_right.setVisibility(View.GONE);

        // An incoming item is kept only if it has a non-empty id, so a blank item never marks a
        // row as selected.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            TagDetail detail = bundle.getParcelable("data");
            if (detail != null && !TextUtils.isEmpty(detail.getId()))
                selectDetail =detail;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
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

    /**
     * The page is raised before the query; failure steps it back if this request fails.
     */
    private void loadMore() {
        page++;
        presenter.query(page,getSearchText());
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Going back to page 1 makes successfulList clear the old rows before adding new ones. The
     * current search text is sent as the filter.
     */
    private void refresh() {
        page = 1;
        presenter.query(page,getSearchText());
    }


    @OnClick({R.id.btn_search, R.id.tv_right, R.id.tv_back})
    public void onClick(View view) {
        // Clicks are handled only when the base class's fastClick check passes; otherwise nothing
        // happens.
        if (!fastClick())
            return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Back returns whatever the adapter reports as selected, under "type" with RESULT_OK,
            // so leaving this way also delivers a result.
            case R.id.tv_back:
                Intent intent = new Intent();
                KLog.d("adapter.getSelectItem():"+adapter.getSelectItem());
                bundle.putParcelable("type",adapter.getSelectItem());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_search:
                refresh();
                break;
            case R.id.tv_right:
                // A fresh TagDetail marks this as an add. The shared confirm listener then saves
                // it the same way it saves an edit.
                tagDetail = new TagDetail();
                inputDialog = new InputDialog(this);
                inputDialog.setTitle(getString(R.string.pls_input_name)).setContent(tagDetail.getName()).setPostOnClickListener(onClickListener).show();
                break;
        }
    }


    /*搜索*/
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only the key-up of Enter triggers a search, so one press searches once. Returning
            // true consumes that event, and all other keys pass through.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        List<TagDetail> dataList = (List<TagDetail>) object;
        // Fewer than 10 rows is taken to mean the last page. Page 1 with 7 rows turns off further
        // loading. Page 3 with 10 rows ends the load-more normally, while page 3 with 4 rows ends
        // it with no more data.
        if (page == 1) {
            this.list.clear();
            if (dataList == null || dataList.size() == 0||dataList.size()<10)
                refreshLayout.setNoMoreData(true);
              // finishRefresh runs for every first-page result, whatever the row count.
              refreshLayout.finishRefresh();
        } else {
            if (dataList == null || dataList.size() == 0||dataList.size()<10)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
        }

        KLog.a("selectDetail:"+selectDetail);
        if (dataList != null) {
            // Only the first row that matches the selected item by id or by name is flagged, and
            // the loop then stops. Each newly loaded page is checked the same way.
            if (selectDetail !=null){
                for (TagDetail workerDetail : dataList) {
                    KLog.d("detail:\n"+workerDetail.toString()+"\n"+selectDetail.toString());
                    if (workerDetail.getId().equals(selectDetail.getId())||workerDetail.getName().equals(selectDetail.getName())){
                        workerDetail.setSelected(true);
                        break;
                    }
                }
            }
            this.list.addAll(dataList);
        }
        // The adapter is notified even when dataList is null, so a failed-to-parse first page
        // still shows the cleared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed first page only stops the refresh. A failed later page steps the counter back
        // so the next load-more retries that page.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
        // The presenter's result message is shown, then page 1 is reloaded so the add, edit or
        // delete appears.
        showLongMsg((String) object);
        refresh();
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty name is rejected with a toast and nothing is saved. Otherwise the name goes
            // onto tagDetail, which is either the new item from tv_right or an existing row from
            // the edit menu.
            String addName = inputDialog.getInputStr();
            if (TextUtils.isEmpty(addName)) {
                showLongMsg(getString(R.string.group_name_not_null_toast));
                return;
            }
            tagDetail.setName(addName);
            presenter.save(tagDetail);
        }
    };

    /*下拉刷新Listener*/
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }
    };
    /*加载更多*/
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadMore();
        }
    };

    TagDetailListAdapter.ItemOnClickListener itemOnClickListener = new TagDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(TagDetail tagDetail) {
            // Tapping a row returns it at once under "type" and finishes, without waiting for the
            // back button.
            selectDetail = tagDetail;
            KLog.d("selectDetail:"+selectDetail.isSelected());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("type",selectDetail);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // menuPosition follows the order in which swipeMenuCreator added the items: 0 is edit
            // and 1 is delete. adapterPosition picks the row from the shared list.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            tagDetail = list.get(adapterPosition);
            switch (menuPosition) {
                case 0:
                    inputDialog = new InputDialog(CourseClassTypeListActivity.this);
                    inputDialog.setTitle("请输入名称").setContent(tagDetail.getName()).setPostOnClickListener(onClickListener).show();
                    break;
                case 1:
                    new AlertDialog(CourseClassTypeListActivity.this).setTitle("温馨提示").setContent("是否删除？").setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Integer.valueOf throws NumberFormatException if the id is not a
                            // decimal integer.
                            presenter.del(Integer.valueOf(tagDetail.getId()));
                        }
                    }).show();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // Page 1 is reloaded every time the screen comes to the foreground, including the first
        // time it is shown.
        super.onResume();
        refresh();
    }

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both right-swipe items share this width. The order in which they are added fixes the
            // menuPosition values handled in swipeMenuItemClickListener.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem editItem = new SwipeMenuItem(CourseClassTypeListActivity.this)
                    .setBackground(R.color.black_1)
                    .setText("修改")
                    .setTextColor(0xffffffff)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(editItem);

            SwipeMenuItem delItem = new SwipeMenuItem(CourseClassTypeListActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(0xffffffff)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(delItem);
        }
    };

    @Override
    public int getLayoutId() {
        // This layout includes a search bar. initView hides ll_search, but et_search still
        // supplies the query text.
        return R.layout.activtity_search_refresh_recycler;
    }


    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }


}
