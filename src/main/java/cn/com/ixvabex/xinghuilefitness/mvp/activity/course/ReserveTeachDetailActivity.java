/*
 * Shows one class's header and pages through the Custom entries listed for it. initView reads the
 * ReserveClass passed under "data", fills the header and takes the class date from it. refresh and
 * loadMore then call the presenter's queryTeachCustomList with the page, the class id and that
 * date. Replies arrive in successfulList or failure, which use page to choose between replacing
 * and appending rows and to end the refresh layout's animation.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ApplyCustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.ReserveClass;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReserveTeachDetailActivity extends BaseActivity<ReserveContract.Presenter> {


    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Class received in the extras; loadMore, refresh and initParams all read its id, so the
     * screen needs it passed under "data".
     */
    ReserveClass entity;
    private ApplyCustomAdapter adapter;
    private List<Custom> list = new ArrayList<>();
    private int page = 1;
    /**
     * Date sent with each query; it keeps this empty value unless a class is passed, and then it
     * takes entity.getDate().
     */
    private String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.activtity_reserve_teach_detail;
    }

    @Override
    public void initComponent(PresenterComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.teach_apply));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                date = entity.getDate();
                // The avatar is loaded only for a non-empty URL; otherwise the image view is left
                // as the layout set it.
                if (!TextUtils.isEmpty(entity.getHeadimgurl()))
                    GlideUtil.loadImage(this, image, entity.getHeadimgurl());
                tv_name.setText(entity.getName());
                tv_remark.setText(entity.getDes());
                // The total is turned into a string and placed in the apply_qty format, e.g. a
                // total of 3 fills its placeholder with "3".
                tv_total.setText(String.format(getString(R.string.apply_qty), "" + entity.getTotal()));
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线。
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ApplyCustomAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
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
        }
    };

    /**
     * Moves to the next page before querying; failure steps it back if that page fails.
     */
    private void loadMore() {
        page++;

        presenter.queryTeachCustomList(page, entity.getId(), date);
    }

    private void refresh() {
        page = 1;
        presenter.queryTeachCustomList(page, entity.getId(), date);
    }

    @Override
    public void initParams() {
        // Loads the first page only when the class has an id; otherwise the list stays empty until
        // a pull-to-refresh.
        if (!TextUtils.isEmpty(entity.getId()))
            refresh();
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<Custom> temp = (List<Custom>) o;
        if (page == 1) {
            // A refresh drops the rows from earlier pages before the new ones are added.
            list.clear();
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (temp != null && temp.size() != 0 && temp.size() >= 10)
                refreshLayout.finishLoadMore();
            else
                refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (temp != null)
            list.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed first page stops the refresh animation. A failed later page stops load-more and
        // undoes the increment, so retrying asks for the same page.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
