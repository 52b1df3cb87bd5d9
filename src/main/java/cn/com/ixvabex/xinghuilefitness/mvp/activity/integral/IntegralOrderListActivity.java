/*
 * Lists integral orders one per row with dividers and pages through them using the text in
 * et_search. refresh and loadMore set the shared page counter and call
 * presenter.queryIntegralOrderList. successfulList or failure then read that counter to replace or
 * extend the list and close the refresh layout. Enter in the search box, btn_search,
 * pull-to-refresh, onResume and each operateSuccess all restart at page 1. Confirming an order
 * shows an AlertDialog before presenter.check, and a success there comes back through
 * operateSuccess and reloads the list.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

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
import cn.com.ixvabex.xinghuilefitness.adapter.IntegralOrderListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralOrder;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderListActivity extends BaseActivity<IntegralContract.Presenter> implements IntegralContract.View {
	@BindView(R.id.recycler)
	SwipeMenuRecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.ll_search)
	LinearLayout ll_search;
	@BindView(R.id.et_search)
	EditText et_search;
	@BindView(R.id.image_right)
	ImageView image_right;
	private IntegralOrderListAdapter adapter;
	private int page = 1;
	private List<IntegralOrder> list = new ArrayList<>();


	@Override
	public void initView() {
		setTitle(getString(R.string.integral_order));
		ll_search.setVisibility(View.GONE);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Rows are separated with the custom_recyclerview_divider drawable instead of the default
		// divider.
		DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_recyclerview_divider));
		recyclerView.addItemDecoration(dividerItemDecoration);
		adapter = new IntegralOrderListAdapter(this, list);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void initEvent() {
		refreshLayout.setOnRefreshListener(onRefreshListener);
		refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
		et_search.setOnKeyListener(onKeyListener);
		adapter.setItemOnClickListener(itemOnClickListener);
	}


	private void loadMore(){
		page++;
		// Reads et_search at call time, so an empty box sends an empty string.
		presenter.queryIntegralOrderList(page,getSearchText());
	}

	private String getSearchText() {
		return et_search.getText().toString();
	}

	private void refresh(){
		page = 1;
		presenter.queryIntegralOrderList(page,getSearchText());
	}

	@OnClick({R.id.image_right,R.id.btn_search})
	public void onClick(View view) {
		if (!fastClick())return;
		switch (view.getId()){
			// image_right opens PlaCardAddActivity from the course package.
			case R.id.image_right:
				startActivity(PlaCardAddActivity.class);
				break;
			case R.id.btn_search:
				refresh();
				break;
		}
	}

	IntegralOrderListAdapter.ItemOnClickListener itemOnClickListener=new IntegralOrderListAdapter.ItemOnClickListener() {
		@Override
		public void onClick(IntegralOrder item) {
		}

		@Override
		public void confirm(IntegralOrder item) {
			AlertDialog alertDialog=new AlertDialog(getActivity());
			// presenter.check runs only from the listener given to setPostOnClickListener, using
			// the item captured from the confirm call.
			alertDialog.setTitle(getString(R.string.tips)).setContent(getString(R.string.do_you_confirm)).setPostOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.check(item.getId());
				}
			}).show();
		}
	};

	View.OnKeyListener onKeyListener=new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Acts only on the key-up of Enter, so one press triggers one refresh; every other key
			// event returns false and reaches the EditText normally.
			if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { //修改回车键功能
				KLog.d("onKey");
				refresh();
				return true;
			}
			return false;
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
	public void operateSuccess(Object data) {
		super.operateSuccess(data);
		refresh();
	}

	@Override
	public void successfulList(Object data) {
		super.successfulList(data);
		List<IntegralOrder> arrayList= (List<IntegralOrder>) data;
		// Example: a search that returns 4 rows clears the list, marks no more data because 4 <
		// 10, and finishes the refresh. A later page with 10 rows calls finishLoadMore and leaves
		// loading on.
		if(page==1){
			list.clear();
			if(arrayList==null || arrayList.size() == 0 || arrayList.size() < 10) {
				refreshLayout.setNoMoreData(true);
			}
			refreshLayout.finishRefresh();
		} else {
			if(arrayList == null || arrayList.size() == 0 || arrayList.size() < 10) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				refreshLayout.finishLoadMore();
			}
		}
		// A null result still closes the loading state above but adds nothing to the list.
		if(arrayList!=null){
			list.addAll(arrayList);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void failure(String tag) {
		super.failure(tag);
		// On page 1, any failure, including a failed check, only stops the refresh with a failed
		// state.
		if(page==1){
			refreshLayout.finishRefresh(false);
		} else {
			// check() also reports here; only a failed load-more steps the page back.
			if (refreshLayout.isLoading()) page--;
			// Example: if the page 2 load-more fails while loading, page returns to 1 and the next
			// load-more asks for page 2 again.
			refreshLayout.finishLoadMore(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on resume keeps the list current after the user returns from
		// PlaCardAddActivity or any other screen.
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
		return R.layout.activtity_search_refresh_recycler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initComponent(PresenterComponent presenterComponent) {
		presenterComponent.inject(this);
	}

	@Override
	public void uploadSuccess(String url) {

	}
}
