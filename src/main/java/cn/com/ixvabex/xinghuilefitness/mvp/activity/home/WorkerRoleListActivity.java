/*
 * Lists the roles of one worker card and saves the changes the user makes in that list. The card
 * arrives as an ItemString under the "data" extra, and its id is kept in workerId for every query
 * and save. Pages load through refresh and loadMore with the same counting rules as the card list.
 * The presenter answers via successfulList, failure or operateSuccess, and a successful save shows
 * the returned message and reloads page 1.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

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
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerRoleListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerRole;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerRoleContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkerRoleListActivity extends BaseActivity<WorkerRoleContract.Presenter>  {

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

    private WorkerRoleListAdapter adapter;
    private List<WorkerRole> list = new ArrayList<>();

    @Override
    public void initParams() {
        // Without a card in the extras, workerId stays null, and queries then carry a null worker
        // id.
        Bundle bundle = getIntent().getExtras();
        if(bundle!= null){
            ItemString itemString = bundle.getParcelable("data");
            if(itemString != null){
                workerId = itemString.getId();
                setTitle(itemString.getMenuName()+"权限");

                refresh();
            }

        }
    }

    @Override
    public void initView() {
        setTitle("权限设置");

        ll_search.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);

        adapter = new WorkerRoleListAdapter(this,list);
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
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    /**
     * Moves to the next page before asking, so failure can step back. The query takes workerId,
     * page and search text, in that order.
     */
    private void loadMore(){
        this.page = page + 1;
        presenter.query(workerId,page,getSearchText());
    }

    private String getSearchText(){
        return et_search.getText().toString();
    }

    private void refresh(){
        page = 1;
        presenter.query(workerId,page,getSearchText());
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
                // image_right opens WorkerCardAddActivity, and btn_search reloads from page 1.
                startActivity(WorkerCardAddActivity.class);
                break;
            case R.id.btn_search:
                refresh();
                break;
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // This local list shadows the field. this.list is the adapter's own list, which is cleared
        // on page 1 and appended to. A result under 10 roles ends paging.
        List<WorkerRole> list = (List<WorkerRole>)obj;
        if(page == 1){
            this.list.clear();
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
        if(list!= null){
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String resultMsg) {
        super.failure(resultMsg);
        // A failed later page is undone by lowering page. For example, a failure on page 4 leaves
        // page at 3, so the next load-more asks for page 4 again.
        if(page == 1){
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
            page = page - 1;
        }
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        showShortMsg((String)obj);
        refresh();
    }

    /**
     * Id of the card whose roles are shown. It is boxed, so it stays null when no card was passed
     * in.
     */
    Integer workerId;

    WorkerRoleListAdapter.ItemOnClickListener itemOnClickListener = new WorkerRoleListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(WorkerRole workerRole) {
        }

        @Override
        public void save(WorkerRole workerRole) {
            // Stamps the role with the card id as text before saving. A null workerId becomes the
            // string "null" through String.valueOf.
            workerRole.setWorkerId(String.valueOf(workerId));
            presenter.save(workerRole);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Enter's key-up starts a page-1 search, and that key event is consumed.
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
        // Reloads on every resume, so returning from WorkerCardAddActivity shows current data.
        refresh();
    }
}
