/*
 * Lets the user edit a product's group-buy settings: an on/off switch, start and end dates from a
 * date-only picker, a group price, a quantity and a day count. The product arrives as the
 * Parcelable extra "data". setUI copies it into the views, onSave copies the views back into it
 * and passes it to the presenter, and operateSuccess returns it to the caller with RESULT_OK. The
 * click handler and the picker callback share typeOfDate, which routes a picked date to the right
 * label. A text watcher keeps the price at two decimals and refreshes the line showing the
 * difference from the original price.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 拼团相关设置
 */
public class ProductFightGroupActivity extends BaseActivity<ProductContract.Presenter> {

    /**
     * Product being edited; it stays null when no "data" extra was passed, and then setDec returns
     * early and isChange reports no change.
     */
    private Product entity;
    
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.sw_spot)
    Switch sw_spot;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_qty)
    EditText et_qty;
    @BindView(R.id.et_day)
    EditText et_day;
    @BindView(R.id.tv_price_dec)
    TextView tv_price_dec;
    
    /**
     * One picker serves both date labels; it is built once and shown again on each date click.
     */
    TimePickerView pvTime;

    @Override
    public void initView() {
        initPvTime();
        setTitle("拼团设置");
        tv_back.setText("保存并返回");
        // Without a bundle or a "data" entry the views stay empty and entity stays null.
        Bundle bundle=this.getIntent().getExtras();
        if(bundle!=null) {
            entity = (Product)bundle.getParcelable("data");
            if(entity!=null) {
                setUI();
            }
        }
    }

    private void initPvTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December, and the selectable
        // range is bounded by whole years.
        startDate.set(2013, 0, 1);
        endDate.set(2120, 11, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String value = DateUtil.date2String(date, "yyyy-MM-dd");
                if(!TextUtils.isEmpty(value)) {
                    // typeOfDate 1 means the end-date label was tapped; any other value writes to
                    // the start label.
                    if(typeOfDate==1) {
                        tv_date_end.setText(value);
                    }else {
                        tv_date_start.setText(value);
                    }
                }
            }
        })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setCancelText("取消")
        .setSubmitText("确定")
        .setContentTextSize(18)
        .setTitleSize(15)
        .setTitleText("")
        .setOutSideCancelable(false)
        .isCyclic(false)
        .setTitleColor(Color.BLACK)
        .setSubmitColor(Color.BLUE)
        .setCancelColor(Color.BLUE)
        .setTitleBgColor(Color.WHITE)
        .setBgColor(Color.WHITE)
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(true)
        .isDialog(false)
        .setContentTextSize(15)
        .build();
    }
    
    private void setUI() {
        // Recorded before the switch is set, so onSave can restore a type other than "1" when the
        // switch stays off.
        oldType = entity.getType();
        if("1".equals(entity.getType())) {
            sw_spot.setChecked(true);
        }
        if(!TextUtils.isEmpty(entity.getPin_start()))
            tv_date_start.setText(entity.getPin_start());
        if(!TextUtils.isEmpty(entity.getPin_end()))
            tv_date_end.setText(entity.getPin_end());
        // A quantity of "0" is treated as unset and leaves the field blank.
        if(!TextUtils.isEmpty(entity.getPin_qty()) && !"0".equals(entity.getPin_qty()))
            et_qty.setText(entity.getPin_qty());
        if(!TextUtils.isEmpty(entity.getPin_day()))
            et_day.setText(entity.getPin_day());;
        if(!TextUtils.isEmpty(entity.getPin_price())) {
            et_price.setText(entity.getPin_price());
        }
        setDec();
    }
    
    /**
     * Fills tv_price_dec with the original price and the original price minus the current group
     * price, both parsed with Float.valueOf, so both strings must be numeric. An empty price
     * counts as "0", and so does an empty original price; for example, original "100" and price
     * "79.5" give a difference of "20.50".
     */
    private void setDec() {
        if(entity == null) return;
        String str_price = et_price.getText().toString();
        if(TextUtils.isEmpty(str_price))
            str_price = "0";
        String org_price = "0";
        if(TextUtils.isEmpty(entity.getOrig_price())) {

        }else {
            org_price = entity.getOrig_price();
        }
        String str = org_price;
        if(!TextUtils.isEmpty(str_price)) {
            str = String.format("%.2f", Float.valueOf(org_price)-Float.valueOf(str_price));
        }
        tv_price_dec.setText(String.format("原价%s,差额%s,团购成交价格", org_price, str));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_group;
    }

    @OnClick({R.id.tv_date_start, R.id.tv_date_end, R.id.btn_ok})
    public void onClick(View view) {
        // Returns without acting when fastClick() reports false.
        if(!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_date_start:
                // Set before show() so the shared picker callback knows which label to fill.
                typeOfDate = 0;
                pvTime.show();
                break;
            case R.id.tv_date_end:
                typeOfDate = 1;
                pvTime.show();
                break;
            case R.id.btn_ok:
                onSave();
                break;
        }
    }
    
    /**
     * Writes the view values into entity and sends it to presenter.save; the screen only closes
     * later, in operateSuccess.
     */
    private void onSave() {
        boolean isSelect = sw_spot.isChecked();
        String date_start = tv_date_start.getText().toString();
        String date_end = tv_date_end.getText().toString();
        // Both dates are required only while group buying is switched on; with it off, the label
        // text is saved as it stands, even when empty.
        if(isSelect) {
            if(TextUtils.isEmpty(date_start)) {
                showShortMsg("请选择开始时间");
                return;
            }else if(TextUtils.isEmpty(date_end)) {
                showShortMsg("请选择结束时间");
                return;
            }
        }
        // With the switch on, the type becomes "1". With it off, a product whose type is "1" gets
        // "0", and any other product gets back the type recorded in setUI, so a different non-"1"
        // type survives a save.
        if(isSelect) {
            entity.setType("1");
        }else {
            if(!isSelect && "1".equals(entity.getType())) {
                entity.setType("0");
            }else {
                entity.setType(oldType);
            }
        }
        entity.setPin_start(date_start);
        entity.setPin_end(date_end);
        entity.setPin_price(et_price.getText().toString());
        entity.setPin_qty(et_qty.getText().toString());
        entity.setPin_day(et_day.getText().toString());
        presenter.save(entity, null);
    }
    
    /**
     * 0 targets the start-date label and 1 the end-date label; onClick writes it and the picker
     * callback reads it.
     */
    private int typeOfDate = 0;

    /**
     * Product type captured in setUI; it stays "0" when no product was loaded.
     */
    private String oldType = "0";
    /**
     * Normalises the price as it is typed; each setText below re-enters this watcher with the
     * corrected text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Digits beyond the second after the point are cut off, so "12.345" becomes
                // "12.34" and the cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    et_price.setText(s);
                    et_price.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_price.setText(s);
                et_price.setSelection(2);
            }

            // A leading zero followed by anything other than a point is reduced to "0", so "05"
            // becomes "0".
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_price.setText(s.subSequence(0, 1));
                    et_price.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the corrections above, so the difference line
            // follows the price.
            setDec();
        }
    };
    
    @Override
    public void initEvent() {
        // Only restyles the switch text; onSave and isChange read the on/off state later.
        sw_spot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    sw_spot.setSwitchTextAppearance(ProductFightGroupActivity.this, R.style.s_true);
                }else {
                    sw_spot.setSwitchTextAppearance(ProductFightGroupActivity.this, R.style.s_false);
                }
            }
        });
        et_price.addTextChangedListener(textWatcher);
    }

    @Override
    public void initParams() {

    }
    
    /**
     * Called when the presenter reports a successful save; the updated entity goes back under the
     * same "data" key it arrived with.
     */
    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        finishWithResult(bundle, Activity.RESULT_OK);
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void onBackPressed() {
        // When anything differs, the user can save, and the screen then closes through
        // operateSuccess if the save succeeds, or leave without saving.
        if(isChange()) {
            new AlertDialog(this).setTitle(getString(R.string.tips))
                    .setContent("是否保存已更改信息？")
                    .setPostOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            onSave();
                        }
                    })
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ProductFightGroupActivity.super.onBackPressed();
                        }
                    })
                    .show();
        }else {
            super.onBackPressed();
        }
    }
    
    /**
     * Reports a change when the switch state disagrees with type "1", or when any view text
     * differs from the matching entity string. A null entity string never equals the view text, so
     * it counts as a change.
     */
    private boolean isChange() {
        if(entity == null) return false;
        boolean isSelect = sw_spot.isChecked();
        if(isSelect != "1".equals(entity.getType())) {
            return true;
        }
        if(!tv_date_start.getText().toString().equals(entity.getPin_start())) {
            return true;
        }
        if(!tv_date_end.getText().toString().equals(entity.getPin_end())) {
            return true;
        }
        if(!et_price.getText().toString().equals(entity.getPin_price())) {
            return true;
        }
        if(!et_qty.getText().toString().equals(entity.getPin_qty())) {
            return true;
        }
        if(!et_day.getText().toString().equals(entity.getPin_day())) {
            return true;
        }
        return false;
    }
}
