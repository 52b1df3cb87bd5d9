/*
 * Shows a paged, pull-to-refresh list of WorkerCard entries for picking one, using the same layout
 * as the class selection dialog. The dialog never fetches data itself: refresh resets the page to
 * 1, load more advances it, and each passes the page to the listener. The listener replies through
 * successfulList or failure, which use the page counter to decide between a refresh finish and a
 * load-more finish. The WorkerCard of a tapped row goes to onPost.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerCarSelectListAdapter;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PaibanSelectTeachDialog extends BaseDialog {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private String hour;

    private WorkerCarSelectListAdapter adapter;
    /**
     * Shared with the adapter built in initViews. The constructor that takes a list makes the
     * caller's list the one that is cleared and filled here.
     */
    private List<WorkerCard> list = new ArrayList<>();


    public PaibanSelectTeachDialog(@NonNull Context context) {
        super(context);
    }

    public PaibanSelectTeachDialog(@NonNull Context context, List<WorkerCard> list) {
        super(context);
        this.list = list;
    }

    public String getHour() {
        return hour;
    }

    public PaibanSelectTeachDialog setHour(String hour) {
        this.hour = hour;
        return this;
    }

    /**
     * Needs the adapter from initViews. The final refresh() asks the listener for page 1 as soon
     * as the gesture and row listeners are wired.
     */
    @Override
    protected void initEvents() {

        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);

        adapter.setItemOnClickListener(new WorkerCarSelectListAdapter.ItemOnClickListener() {

            @Override
            public void onClick(WorkerCard worker) {
                if (postOnClickListener != null) {
                    postOnClickListener.onPost(worker);
                }
            }

        });
        refresh();

    }

    private int page = 1;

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
     * Advances the page before asking, so from page 1 the listener receives 2.
     */
    private void loadMore() {
        page++;
        if (postOnClickListener != null) {
            postOnClickListener.loadMore(page);
        }
    }

    /**
     * Resetting to 1 makes the next successfulList clear the list instead of appending to it.
     */
    private void refresh() {
        page = 1;
        if (postOnClickListener != null) {
            postOnClickListener.refresh(page);
        }
    }

    private TextView tv_title;

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    private OnClickListener postOnClickListener;

    public OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public PaibanSelectTeachDialog setPostOnClickListener(OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    /**
     * The recycler field is assigned with findViewById here as well as being annotated for
     * binding. The adapter is created over list.
     */
    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));

        recyclerView.addItemDecoration(divider);
        adapter = new WorkerCarSelectListAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paiban_class_sel;
    }

    /**
     * A reply below 10 items, or a null or empty one, is treated as the last page. On page 1 it
     * sets no-more-data before finishing the refresh; on later pages it finishes load more with no
     * more data. Rows are appended after any clear, so 10 entries on page 1 and 10 on page 2 leave
     * 20 rows with loading still open. obj must be a List, since the cast is unchecked.
     */
    public void successfulList(Object obj) {

        List<WorkerCard> mlist = (List<WorkerCard>) obj;
        if (page == 1) {
            list.clear();
            if (mlist == null || mlist.size() == 0 || mlist.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (mlist == null || mlist.size() == 0 || mlist.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        if (mlist != null) {
            list.addAll(mlist);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed page 1 ends the refresh as failed. Later failures step the page back, so a failed
     * page 2 leaves the counter at 1 and the next load more retries page 2.
     */
    public void failure(String msg) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    public interface OnClickListener {

        void refresh(int page);

        void loadMore(int page);

        void onPost(WorkerCard worker);
    }

}
