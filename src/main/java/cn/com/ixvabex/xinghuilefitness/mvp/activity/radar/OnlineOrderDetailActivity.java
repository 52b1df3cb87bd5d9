/*
 * Shows the details of one order. initView takes an Order from the "data" extra and sets up the
 * product list, then initParams asks the presenter for that order's details by its id.
 * operateSuccess replaces the held Order with the reply and fills the views in changeUI. Without a
 * "data" extra, no request is sent and the views stay empty. All amounts are printed through one
 * shared DecimalFormat.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.OnlineOrdersAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.text.DecimalFormat;

public class OnlineOrderDetailActivity extends BaseActivity<OrderContract.Presenter> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_peisong)
    TextView tv_peisong;
    @BindView(R.id.tv_redp_amount)
    TextView tv_redp_amount;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    OnlineOrdersAdapter adapter;
    Order entity;
    /**
     * Groups thousands and keeps at most two decimals, dropping trailing zeros. For example,
     * 12345.6 prints as 12,345.6 and 1000 as 1,000 when the default locale uses commas.
     */
    DecimalFormat decimalFormat = new DecimalFormat("###,###.##");

    @Override
    public void initView() {
        setTitle("订单详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        divider.setDrawable(mDivider);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {
        // The id comes from the Order in the extras, so this request relies on initView having
        // read them first.
        if (entity != null)
            presenter.getDetail(entity.getId());
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // The reply replaces the Order from the extras. A null reply sets entity to null and skips
        // the view update.
        entity = (Order) data;
        if (entity != null)
            changeUI();

    }

    private void changeUI() {
        tv_name.setText(entity.getConsignee());
        tv_tel.setText(entity.getConsignee_mobile());
        tv_address.setText(entity.getConsignee_address());
        // The formatted amount gets a leading minus sign, so a redp_amount of 5 shows as "-5".
        tv_redp_amount.setText(String.format("-%s", decimalFormat.format(entity.getRedp_amount())));
        // The %d conversion needs getQty to return an integer type. The fee type and the formatted
        // pay amount follow it.
        tv_dec.setText(String.format("共%d件商品，小计：%s%s", entity.getQty(), SpCache.getFeeType(), decimalFormat.format(entity.getPay_amount())));
        tv_no.setText(String.format("订单号：%s", entity.getOrder_no()));
        tv_date.setText(String.format("成交时间：%s", entity.getCreate_time()));
        // A new adapter is built over the order's parts each time a reply arrives.
        adapter = new OnlineOrdersAdapter(this, entity.getParts());
        recyclerView.setAdapter(adapter);
        // A flag equal to 1 shows its button. Any other value hides it, and the same rule applies
        // to delivery below.
        if (entity.getShowCancel() == 1)
            tv_cancel.setVisibility(View.VISIBLE);
        else
            tv_cancel.setVisibility(View.GONE);
        if (entity.getShowDelivery() == 1)
            tv_send.setVisibility(View.VISIBLE);
        else
            tv_send.setVisibility(View.GONE);
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_order_detail;
    }

}
