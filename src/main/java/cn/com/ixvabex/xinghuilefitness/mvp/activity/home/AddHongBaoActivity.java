/*
 * Red-packet form. initView sets the end-date label to one week ahead and builds a date-only
 * picker opening on that day, whose choice overwrites the label. On commit, add reads the form,
 * rejects an empty amount or count, keeps the trimmed amount and greeting in fields and passes a
 * map to the injected presenter. operateSuccess reads those stored fields, so it relies on add
 * having run first.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 发红包. Adds a red packet: type (1 random amounts, 2 equal amounts), total amount, count,
 * greeting and end date go to presenter.add. Once the server accepts it, the share screen opens
 * with the greeting and amount.
 */
public class AddHongBaoActivity extends BaseActivity<HongBaoContract.Presenter> {

    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_qty)
    EditText et_qty;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    /**
     * The same pattern formats the label and, through the label text, the end_date that is sent,
     * so both use year-month-day with hyphens.
     */
    private String format = "yyyy-MM-dd";
    private TimePickerView pvTime;
    /**
     * What was sent, kept for the share screen.
     */
    private String remark;
    /**
     * The raw trimmed text from the amount field; operateSuccess parses it again only for display.
     */
    private String amount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hongbao;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle("发红包");
        // A packet runs for a week unless another end date is picked.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 7);
        tv_end_date.setText(DateUtil.date2String(end.getTime(), format));
        // The picker opens on the same default day the label shows.
        initPvTime(end);
    }

    private void initPvTime(Calendar selected) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from now to one year ahead.
        endDate.add(Calendar.YEAR, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label is the only place the chosen date is kept; add reads it back from
                // there.
                tv_end_date.setText(DateUtil.date2String(date, format));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selected)
                .setRangDate(startDate, endDate)
                .build();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_end_date, R.id.tv_commit})
    public void onClick(View view) {
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_end_date:
                // pvTime is built in initView, so this relies on initView having run first.
                pvTime.show();
                break;
            case R.id.tv_commit:
                add();
                break;
        }
    }

    private void add() {
        // Stored in fields rather than locals because operateSuccess reads them later.
        amount = et_amount.getText().toString().trim();
        String qty = et_qty.getText().toString().trim();
        remark = et_remark.getText().toString().trim();
        // Only emptiness is checked here; amount and count are sent as strings without parsing.
        if (TextUtils.isEmpty(amount)) {
            showShortMsg("请输入红包金额");
            return;
        }
        if (TextUtils.isEmpty(qty)) {
            showShortMsg("请输入红包个数");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Any selection other than rb_fixed, including no selection (-1), sends type 1.
        map.put("type", rg_type.getCheckedRadioButtonId() == R.id.rb_fixed ? 2 : 1);
        map.put("amount", amount);
        map.put("qty", qty);
        map.put("remark", remark);
        // Either the default date or the picker's choice, both in the yyyy-MM-dd pattern.
        map.put("end_date", tv_end_date.getText().toString());
        presenter.add(map);
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        showShortMsg((String) o);
        Bundle bundle = new Bundle();
        bundle.putString("remark", remark);
        // Example: amount text 5 becomes 5.00, and 12.5 becomes 12.50, for the share screen.
        bundle.putString("amount", String.format("%.2f", Double.valueOf(amount)));
        startActivity(SendRedPActivity.class, bundle);
        // Closed after starting the share screen, so pressing back does not return to the filled
        // form.
        finish();
    }
}
