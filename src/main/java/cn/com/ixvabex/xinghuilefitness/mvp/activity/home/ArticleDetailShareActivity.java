/*
 * Lists who shared an article, inside a pull-to-refresh layout. initView hides the search bar,
 * takes the Article from the intent's "data" extra, and sets up a vertical RecyclerView with an
 * ArticleShareAdapter over list. initParams and each pull-to-refresh both call refresh, which asks
 * the presenter for the share list by article id, but only when an entity is present. The
 * presenter answers through successfulList, which replaces the list contents, stops the refresh
 * animation, and marks that there is no more data. A successful operation callback closes the
 * screen.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleShareAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleShare;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailShareActivity extends BaseActivity<ArticleVideoContract.Presenter> implements ArticleVideoContract.View {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private Article entity;

    /**
     * The adapter is built over this list. successfulList clears and refills this same object
     * instead of replacing it.
     */
    private List<ArticleShare> list = new ArrayList<>();
    ArticleShareAdapter adapter;


    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.all_share));
        Bundle bundle = getIntent().getExtras();
        // The shared layout has a search bar that this screen does not use.
        ll_search.setVisibility(View.GONE);
        if(bundle!=null){
            entity = bundle.getParcelable("data");
            KLog.d("entity:"+entity.getId());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//recyclerview的分隔线
        recyclerView.addItemDecoration(decoration);
        adapter = new ArticleShareAdapter(this,list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Only the refresh listener is installed on the layout, so pulling down calls refresh.
        refreshLayout.setOnRefreshListener(onRefreshListener);//刷新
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

    /**
     * Sends the same request as refresh: the whole share list for the article, with no page or
     * offset.
     */
    private void loadMore() {//加载更多
        if(entity!=null){
            presenter.getArticleShareList(Integer.valueOf(entity.getId()));
        }
    }

    /**
     * Nothing is requested when no article was passed in, so the refresh animation started by a
     * pull is not stopped by successfulList.
     */
    private void refresh() {//刷新
        if(entity!=null){
            presenter.getArticleShareList(Integer.valueOf(entity.getId()));
        }
    }



    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        if (!fastClick()) {//防止多次点击
            return;
        }
        switch (view.getId()) {
        }
    }

    @Override
    public void initParams() {
        // The first load goes through the same path as a pull-to-refresh.
        refresh();
    }

    @Override
    public void successSignature(String url) {

    }

    @Override
    public void uploadSuccess(String baseUrl) {
    }

    @Override
    public void operateSuccess(Object baseEntity) {
        super.operateSuccess(baseEntity);
        finish();
    }

    /**
     * The presenter delivers the share list as an Object, which is cast to List<ArticleShare>. A
     * null result leaves the screen empty rather than failing.
     */
    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<ArticleShare> newList = (List<ArticleShare>) data;
        // Clearing before adding makes each response replace the list, since every request returns
        // the whole list.
        list.clear();
        if(newList!=null){
            list.addAll(newList);
        }
        refreshLayout.finishRefresh();//停止刷新动画
        // The whole list arrives in one response, so the layout is told there is nothing further
        // to load.
        refreshLayout.setNoMoreData(true);//没有更多数据
        // Allows the load-more footer to operate even when the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // The adapter is notified after the list and layout state are updated, so it redraws from
        // the new contents.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
