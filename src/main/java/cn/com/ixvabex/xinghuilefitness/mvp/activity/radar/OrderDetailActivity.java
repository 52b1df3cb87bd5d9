/*
 * Displays a single order passed in the "data" Parcelable extra, filling six text views with its
 * name, phone, date, amount, description and remark. It uses no presenter, and its event,
 * parameter and injection hooks are empty.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    OrderDetail entity;

    @Override
    public void initView() {
        setTitle("订单详情");

        Bundle b = getIntent().getExtras();
        // With no extras, entity stays null and the views keep their layout defaults.
        if (b != null) {
            entity = b.getParcelable("data");
            initUI();
        }

    }

    private void initUI() {
        // Also covers a "data" key that is missing or holds null.
        if (entity == null) return;
        tv_name.setText(entity.getName());
        tv_tel.setText(entity.getMobile());
        String ps = entity.getDate();
        // Keeps only the first 10 characters; for example, a 19-character value is shown as its
        // first 10 characters, while shorter strings and null pass through unchanged.
        if (ps != null && ps.length() > 10) {
            ps = ps.substring(0, 10);
        }
        tv_date.setText(ps);
        // Formatting with %s turns a null amount into the text "null" instead of throwing.
        tv_amount.setText(String.format("%s", entity.getAmount()));
        tv_dec.setText(entity.getDes());
        tv_remark.setText(entity.getRemark());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Nothing is injected, so the inherited presenter is never set for this screen.
     */
    @Override
    public void initComponent(PresenterComponent component) {

    }
}
