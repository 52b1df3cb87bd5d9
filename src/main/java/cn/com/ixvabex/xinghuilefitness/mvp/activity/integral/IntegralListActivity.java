/*
 * Shows integral items in a two-column grid and pages through them from the presenter. refresh and
 * loadMore set the shared page counter before calling presenter.query. The presenter answers
 * through successfulList or failure, which read the same counter to decide whether to replace or
 * extend the list and how to close the refresh layout. The list reloads page 1 on every onResume
 * and after each operateSuccess. tv_right opens the order list, while df_add and item taps open
 * IntegralAddActivity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.IntegralListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Integral;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;
import cn.com.ixvabex.xinghuilefitness.widget.DragFloatActionView;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IntegralListActivity extends BaseActivity<IntegralContract.Presenter> implements IntegralContract.View {
	@BindView(R.id.recycler)
	SwipeMenuRecyclerView recyclerView;
	@BindView(R.id.df_add)
	DragFloatActionView df_add;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.tv_right)
	TextView tv_right;
	private IntegralListAdapter adapter;
	/**
	 * Changed only in place, through clear and addAll, with each change followed by
	 * notifyDataSetChanged.
	 */
	private List<Integral> list = new ArrayList<>();
	/**
	 * The 1-based page last requested; successfulList and failure read it to tell a refresh from a
	 * load-more.
	 */
	private int page = 1;
	WXShare wxShare;

	@Override
	public void initView() {
		setTitle(getString(R.string.integral));
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText(getString(R.string.integral_order));

		Bundle bundle = getIntent().getExtras();

		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new IntegralListAdapter(this, list);
		recyclerView.setAdapter(adapter);

		// Registered here and unregistered in onDestroy; the null check there covers a destroy
		// that happens before initView has set this field.
		wxShare = new WXShare(this);
		wxShare.register();
	}

	@Override
	public void initEvent() {
		refreshLayout.setOnRefreshListener(onRefreshListener);
		refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
		df_add.setOnTouchListener(onTouchListener);
		adapter.setItemOnClickListener(itemOnClickListener);
	}


	View.OnTouchListener onTouchListener=new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			// Stops the parent from intercepting the gesture so df_add can be dragged, and returns
			// false so the view's own touch handling and click still run.
			view.getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		}
	};

	@OnClick({R.id.df_add,R.id.tv_right})
	public void onClick(View view) {
		// The click is handled only when fastClick() returns true.
		if (!fastClick())return;
		switch (view.getId()){
			case R.id.tv_right:
				startActivity(IntegralOrderListActivity.class);
				break;
			case R.id.df_add:
				startActivity(IntegralAddActivity.class);
				break;
		}
	}

	private void loadMore(){
		// Advanced before the request so successfulList sees page > 1; failure steps it back if
		// that load fails.
		page++;
		presenter.query(page,"");
	}

	private void refresh(){
		page = 1;
		presenter.query(page,"");
	}

	@Override
	public void operateSuccess(Object data) {
		super.operateSuccess(data);
		refresh();
	}

	IntegralListAdapter.ItemOnClickListener itemOnClickListener=new IntegralListAdapter.ItemOnClickListener() {
		@Override
		public void onClick(Integral item) {
			Bundle bundle = new Bundle();
			// The tapped item is sent under the key "data", which the receiving activity must read
			// with the same key.
			bundle.putParcelable("data", item);
			startActivity(IntegralAddActivity.class,bundle);
		}
	};


	private OnRefreshListener onRefreshListener=new OnRefreshListener() {
		@Override
		public void onRefresh(@NonNull RefreshLayout refreshLayout) {
			refresh();
		}
	};

	private OnLoadMoreListener onLoadMoreListener=new OnLoadMoreListener() {
		@Override
		public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
			loadMore();
		}
	};

	@Override
	public void successfulList(Object data) {
		super.successfulList(data);
		List<Integral> arrayList= (List<Integral>) data;
		// Example: a refresh that returns 7 rows empties the list, sets no-more-data because 7 <
		// 10, and finishes the refresh. A later page that returns 10 rows ends with finishLoadMore
		// and leaves loading enabled. Any result of fewer than 10 rows is taken as the last page.
		if(page==1){
			list.clear();
			if(arrayList==null || arrayList.size() == 0 || arrayList.size() < 10) {
				refreshLayout.setNoMoreData(true);
			}
			refreshLayout.finishRefresh();
		} else {
			if(arrayList==null || arrayList.size() == 0 || arrayList.size() < 10) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				refreshLayout.finishLoadMore();
			}
		}
		// A null result still closes the loading state above but adds nothing, so on page 1 the
		// list stays empty.
		if(arrayList!=null){
			list.addAll(arrayList);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void failure(String tag) {
		super.failure(tag);
		refreshLayout.finishRefresh(false);
		// Example: if page 3 fails, page drops back to 2 and the next load-more asks for 3 again.
		if(page>1){
			page--;
			refreshLayout.finishLoadMore(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(wxShare!=null){
			wxShare.unregister();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void successSignature(String data) {

	}

	@Override
	public void initParams() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_integral_list;
	}

	@Override
	public void initComponent(PresenterComponent presenterComponent) {
		presenterComponent.inject(this);
	}

	@Override
	public void uploadSuccess(String url) {

	}
}
