/*
 * Shows a paged, pull-to-refresh list of worker cards. A row tap either opens that card's role
 * list or, when the screen was started with isSelect, returns the card to the caller. refresh and
 * loadMore ask the presenter for a page number plus the search text, and the presenter answers
 * through successfulList or failure. Those two update the shared page counter, the refresh layout
 * state and the adapter's rows in list2. datas holds the raw WorkerCard objects in row order, so a
 * row position maps back to its card.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.app.Activity;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ItemStringAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkerListActivity extends BaseActivity<WorkerCardContract.Presenter>  {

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
     * Page of the latest request, starting at 1. loadMore raises it before asking, and failure
     * lowers it again when a later page fails.
     */
    private int page = 1;

    private ItemStringAdapter itemStringAdapter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and appended to in
     * place.
     */
    private List<ItemString> list2 = new ArrayList<>();

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("权限设置");
        // Both extras are optional. title replaces the default title only when it is non-empty.
        // isSelect defaults to false, which makes a row tap open WorkerRoleListActivity rather
        // than return a result.
        Bundle bundle = getIntent().getExtras();
        if(bundle!= null){
            String title = bundle.getString("title");
            if(!TextUtils.isEmpty(title)){
                setTitle(title);
            }
            isSelect = bundle.getBoolean("isSelect",false);
        }

        ll_search.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);

        itemStringAdapter = new ItemStringAdapter(this,list2);
        recyclerView.setAdapter(itemStringAdapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        itemStringAdapter.setItemOnClickListener(itemOnClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    /**
     * Advances page before the request so successfulList and failure know which page they answer.
     * For example, from page 2 this asks for page 3, and a failure sets page back to 2.
     */
    private void loadMore(){
        this.page = page + 1;
        presenter.query(page,getSearchText(),null);
    }

    private String getSearchText(){
        return et_search.getText().toString();
    }

    /**
     * Restarts at page 1 with the current search text. The page-1 branch of successfulList then
     * clears list2, and changeDatas restarts datas.
     */
    private void refresh(){
        page = 1;
        presenter.query(page,getSearchText(),null);
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @OnClick({R.id.image_right,R.id.btn_search})
    public void onClick(View view){
        if(fastClick() == false){
            return;
        }
        switch (view.getId()){
            case R.id.image_right:

                break;
            case R.id.btn_search:
                refresh();
                break;
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // Unchecked cast of the presenter result. A page with fewer than 10 cards, or none, is
        // treated as the last page.
        List<WorkerCard> list = (List<WorkerCard>)obj;
        // Page 1 clears the rows and ends the refresh, marking no more data when the result is
        // short. A later page ends the load, and a short result such as 7 cards also marks that
        // nothing more can be loaded.
        if(page == 1){
            list2.clear();
            if(list == null || list.size() == 0 || list.size() <10){
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        }else {
            if(list == null || list.size() == 0 || list.size()<10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }

        }
        // A null result still ends the refresh or load above; only the row update is skipped.
        if(list!= null){
            list2.addAll(changeDatas(list));
        }
        itemStringAdapter.notifyDataSetChanged();
    }
    List<WorkerCard> datas;
    /**
     * Turns each card into an unselected row named after the card, with the card id passed through
     * Integer.valueOf. The same cards are appended to datas, which restarts on page 1, so
     * datas.get(position) matches the row at that position.
     */
    private List<ItemString> changeDatas(List<WorkerCard> list){
        // keep datas aligned with list2 across loaded pages
        if(page == 1 || this.datas == null){
            this.datas = new ArrayList<>();
        }
        this.datas.addAll(list);
        List<ItemString> itemStrings = new ArrayList<>();
        for(WorkerCard workerCard : list){
            itemStrings.add(new ItemString(workerCard.getName(),false,Integer.valueOf(workerCard.getId())));
        }
        return itemStrings;
    }



    @Override
    public void failure(String resultMsg) {
        // On page 1 only the refresh indicator ends as failed. On a later page the load indicator
        // ends and page steps back, so the next load-more asks for the same page again.
        super.failure(resultMsg);
        if(page == 1){
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
            page = page - 1;
        }
    }

    private boolean isSelect;

    ItemStringAdapter.ItemOnClickListener itemOnClickListener = new ItemStringAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString itemString,int position) {
            // In select mode the tapped card, taken from datas by row position, is returned under
            // the "data" extra with RESULT_OK and the screen closes. Otherwise the row's
            // ItemString is handed to WorkerRoleListActivity.
            if(isSelect){
                Intent intent = new Intent();
                intent.putExtra("data",datas.get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("data",itemString);
            startActivity(WorkerRoleListActivity.class,bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Enter's key-up starts a search, so one press sends one query. It is consumed by
            // returning true, and all other keys pass through.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which includes the first start and the return from
        // WorkerRoleListActivity.
        refresh();
    }
}
