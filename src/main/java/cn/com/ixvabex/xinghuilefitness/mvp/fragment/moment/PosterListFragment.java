/*
 * Shows a two-column grid of poster images and returns the one the user taps to the host activity.
 * The "type" argument is read from the fragment arguments in initView and passed to every
 * presenter.getImg call. The presenter answers through successfulList or failure, and these
 * callbacks use page to decide between replacing the list and appending to it. initView must run
 * before initEvent, because initEvent attaches the click listener to the adapter that initView
 * creates.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PosterBgAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideCacheUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报
 */

public class PosterListFragment extends BaseFragment<PosterFragmentContract.Presenter> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    ArticleType articleType = ArticleType.getInstance();

    /**
     * This field stays empty unless the arguments carry "type". If the bundle exists but has no
     * such key, getString returns null and null is what gets sent.
     */
    String type = "";

    /**
     * The adapter shares this list object, so the list is changed in place and
     * notifyDataSetChanged is called afterwards instead of passing a new list.
     */
    List<String> list = new ArrayList<>();
    PosterBgAdapter adapter;
    /**
     * When page is 1, the next result is treated as a refresh that replaces the list. Any larger
     * value is treated as a load-more that appends to it.
     */
    private int page = 1;//当前页

    public static final int TO_SELECT_TAG = 100;

    /**
     * Hands the tapped string back to the caller under the "data" extra with RESULT_OK, then
     * finishes the host activity. The fragment therefore works as a picker for whichever activity
     * started that host.
     */
    PosterBgAdapter.ItemOnClickListener itemOnClickListener = new PosterBgAdapter.ItemOnClickListener() {
        @Override
        public void onClick(String data) {
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };


    public static PosterListFragment getInstance(Bundle bundle) {
        PosterListFragment instance = new PosterListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // The grid uses two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new PosterBgAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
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

    //加载更多
    private void loadMore() {
        page++;
        presenter.getImg(type);
    }

    //刷新
    private void refresh() {
        // Setting page back to 1 makes successfulList clear the list before it adds the new items.
        page = 1;
        presenter.getImg(type);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {

            startActivity(FaVideoActivity.class);
        }

    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The first load starts only when the base class calls lazyLoadData, not when the view is
        // created.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("Poster == onDestroy");
        // Both Glide caches are cleared each time the fragment is destroyed, so any images shown
        // later are fetched again.
        GlideCacheUtil.getInstance().clearImageDiskCache(getContext());
        GlideCacheUtil.getInstance().clearImageMemoryCache(getContext());
    }

    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        // The cast assumes that the presenter delivers a list of strings for this screen.
        List<String> list1 = (List<String>) result;
        if (page == 1) {
            list.clear();
            // A page that holds fewer than 10 items is treated as the last page. For example, a
            // refresh that returns 6 items clears the list, marks that there is no more data and
            // ends the refresh.
            if (list1 == null || list1.size() == 0 || list1.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list1 == null || list1.size() == 0 || list1.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // A null result still ends the refresh or load and updates the adapter, but it adds
        // nothing to the list.
        if (list1 != null) {

            list.addAll(list1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // The same page test as in successfulList picks which indicator to stop, and false marks
        // that indicator as failed.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled here, and only TO_SELECT_TAG causes a reload from page 1.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case TO_SELECT_TAG:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_refresh_recycle;
    }
}
