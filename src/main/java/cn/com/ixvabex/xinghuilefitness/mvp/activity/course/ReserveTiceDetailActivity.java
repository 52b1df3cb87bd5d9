/*
 * Shows one reservation from the "data" extra in a header (image, name, description, total), with
 * a paged list of Custom entries for that reservation below it. refresh and loadMore call
 * presenter.queryTiceCustomList with page, the entity's id and its date. Replies come back through
 * successfulList or failure, which use page to tell a first page from a later one. The query steps
 * read entity, so it must be set before initParams or a pull reaches them.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReserveTiceDetailActivity extends BaseActivity<ReserveContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_total)
    TextView tv_total;

    private int page = 1;
    private List<Custom> list = new ArrayList<>();
    private ApplyCustomAdapter adapter;
    ReserveClass entity;
    /**
     * Date sent with every query; taken from the entity when one is present.
     */
    private String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.activtity_reserve_tice_detail;
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.tice_apply));
        Bundle bundle = getIntent().getExtras();
        // Without extras or a "data" parcel, the header is not filled and entity stays null.
        if(bundle != null){
            entity = bundle.getParcelable("data");
            if(entity != null){
                date = entity.getDate();
                // The image is loaded only for a non-empty URL; otherwise image is left untouched.
                if(!TextUtils.isEmpty(entity.getImg()))GlideUtil.loadImage(this,image,entity.getImg());
                tv_name.setText(entity.getName());
                tv_remark.setText(entity.getDes());
                // The total is turned into text by concatenation and placed into the reserve_qty_s
                // format, so a total of 12 fills its placeholder with "12".
                tv_total.setText(String.format(getString(R.string.reserve_qty_s),""+entity.getTotal()));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        //添加分隔线
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ApplyCustomAdapter(this,list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);

    }

    @Override
    public void initParams() {
        // Queries the first page only for a non-empty id; this reads entity, which initView sets
        // from the extra.
        if(!TextUtils.isEmpty(entity.getId()))refresh();
    }

    /************************** Listener and functions **************************/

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

    private void loadMore() {
        // Same query as refresh but one page further; failure undoes this increment.
        page ++;
        presenter.queryTiceCustomList(page,entity.getId(),date);
    }

    private void refresh() {
        page = 1;
        presenter.queryTiceCustomList(page,entity.getId(),date);
    }


    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<Custom> list = (List<Custom>) data;
        if (page == 1) {
            this.list.clear();
            // Fewer than 10 items ends paging: a first page of 4 sets no more data, while a later
            // page of 10 keeps load-more available.
            if(list==null||list.size()==0||list.size()<10)refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            if(list==null||list.size()==0||list.size()<10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
        if (list!=null) this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Rolls back loadMore's increment, for example from 3 to 2, so the next pull retries
            // page 3.
            page--;
        }
    }



}
