/*
 * Shows a paged, pull-to-refresh list of CourseClass items in a dialog and leaves the fetching to
 * the caller. Refresh and load-more gestures set or advance the page counter and pass it to the
 * listener's refresh or loadMore. The caller answers with successfulList or failure, which read
 * the same counter to choose between replacing and appending rows and to finish the gesture.
 * Tapping a row passes its CourseClass to onPost.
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
import cn.com.ixvabex.xinghuilefitness.adapter.CourseClassSelAdapter;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PaibanSelectClassDialog extends BaseDialog {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private String hour;

    CourseClassSelAdapter adapter;
    /**
     * The adapter is built over this same list in initViews, so rows are changed by mutating it in
     * place rather than by reassigning the field.
     */
    List<CourseClass> list = new ArrayList<>();

    public PaibanSelectClassDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The given list becomes the backing list, so successfulList clears and fills the caller's own
     * list.
     */
    public PaibanSelectClassDialog(@NonNull Context context, List<CourseClass> list) {
        super(context);
        this.list = list;
    }

    public String getHour() {
        return hour;
    }

    public PaibanSelectClassDialog setHour(String hour) {
        this.hour = hour;
        return this;
    }

    @Override
    protected void initEvents() {

        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);

        adapter.setItemOnClickListener(new CourseClassSelAdapter.ItemOnClickListener() {

            @Override
            public void onClick(CourseClass cc) {
                if (postOnClickListener != null) {
                    postOnClickListener.onPost(cc);
                }
            }

        });
        refresh();
    }

    /**
     * Page most recently requested; replies are read against it, so each reply must belong to the
     * latest request.
     */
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

    private void loadMore() {
        page++;
        if (postOnClickListener != null) {
            postOnClickListener.loadMore(page);
        }
    }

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

    public PaibanSelectClassDialog setPostOnClickListener(OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));

        recyclerView.addItemDecoration(divider);
        adapter = new CourseClassSelAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paiban_class_sel;
    }

    /**
     * obj must be a List, because the cast is unchecked and a non-List throws here. Any reply of
     * fewer than 10 items, including null or empty, counts as the last page. For example, if page
     * 1 returns 7 items, the list is cleared, no-more-data is set and 7 rows show. If page 1
     * returns 10 and page 2 returns 4, the list holds 14 rows and loading more is closed.
     */
    public void successfulList(Object obj) {

        List<CourseClass> mlist = (List<CourseClass>) obj;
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
     * A failed load more undoes the page++ from loadMore, so a failed page 3 leaves the counter at
     * 2 and the next load more asks for 3 again. A failed first page only ends the refresh in a
     * failed state.
     */
    public void failure(String msg) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Implemented by the caller: refresh and loadMore fetch the given page and reply through
     * successfulList or failure.
     */
    public interface OnClickListener {

        void refresh(int page);

        void loadMore(int page);

        void onPost(CourseClass course);
    }

}
