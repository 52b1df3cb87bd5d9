/*
 * Edits the bargain settings of one Product, received under the "data" extra, and sends the
 * updated Product back to the caller. The input views are the on/off switch, the start and end
 * date labels, the minimum and maximum prices, the count and the duration. setUI copies the
 * entity's kan_* fields and type into the views. A single date picker fills whichever date label
 * was tapped, and a text watcher keeps the minimum price to two decimals while setDec shows its
 * difference from the original price. onSave checks the dates, writes every view back into the
 * entity and calls presenter.save, and operateSuccess returns that entity with RESULT_OK.
 * onBackPressed uses isChange to compare the views with the entity and offers to save.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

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

public class ProductKanjiaActivity extends BaseActivity<ProductContract.Presenter> {

    /**
     * The Product being edited. It is set only when the extras carry one, and setDec, isChange and
     * onSave all read it.
     */
    private Product entity;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;    //开始时间
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;    //结束时间
    @BindView(R.id.tv_price_dec)
    TextView tv_price_dec;    //砍价详情
    @BindView(R.id.et_min)
    EditText et_min;    //最低触发价
    @BindView(R.id.et_max)
    EditText et_max;
    @BindView(R.id.et_qty)
    EditText et_qty;    //触发人数
    @BindView(R.id.et_day)
    EditText et_day;    //触发时长
    @BindView(R.id.sw_spot)
    Switch sw_spot;    //是否开启砍价

    /**
     * One picker serves both date labels. typeOfDate tells its callback which label to fill.
     */
    TimePickerView pvTime;

    private int typeOfDate = 0;//0/开始日期    1结束日期
    /**
     * The type the product had when the screen opened. onSave restores it when the switch is off
     * and the entity's current type is not "2". It stays "0" when no entity arrived.
     */
    String oldType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_kanjia;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("砍价设置");

        tv_back.setText("保存并返回");
        initPvTime();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                // setUI runs only with an entity. Without one, the views keep their layout
                // defaults.
                setUI();
            }
        }
    }

    /**
     * Empty entity fields leave the view text as it is. The count is the exception: it falls back
     * to 10.
     */
    private void setUI() {
        oldType = entity.getType();

        // The 10 stays when the stored count is empty or "0". For example, a stored "0" still
        // shows 10.
        et_qty.setText("10");//默认10
        // Only type "2" turns the switch on. Any other type leaves the switch in its layout state.
        if ("2".equals(entity.getType())) {
            sw_spot.setChecked(true);
        }
        if (!TextUtils.isEmpty(entity.getKan_start()))
            tv_date_start.setText(entity.getKan_start());    //开始时间
        if (!TextUtils.isEmpty(entity.getKan_end()))
            tv_date_end.setText(entity.getKan_end());    //结束时间
        if (!TextUtils.isEmpty(entity.getKan_qty()) && !"0".equals(entity.getKan_qty()))
            et_qty.setText(entity.getKan_qty());        //触发人数

        if (!TextUtils.isEmpty(entity.getKan_day()))
            et_day.setText(entity.getKan_day());        //触发时长

        //最低触发价
        if (!TextUtils.isEmpty(entity.getKan_min()))
            et_min.setText(entity.getKan_min());
        if (!TextUtils.isEmpty(entity.getKan_max()))
            et_max.setText(entity.getKan_max());
        // The description is refreshed once here, after et_min has been filled from the entity.
        setDec();


    }

    /**
     * Builds the picker once and reuses it for both labels. Calendar months are zero-based, so the
     * range runs from 1 January 2013 to 31 December 2120, with today selected at first.
     */
    private void initPvTime() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2120, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker gives a day-only yyyy-MM-dd string. It is the same text that onSave
                // stores and isChange compares against kan_start/kan_end.
                String dateStr = DateUtil.date2String(date, "yyyy-MM-dd");
                if (!TextUtils.isEmpty(dateStr)) {

                    // The date only goes into the label; onSave writes it into the entity, so
                    // isChange sees it as a change until then.
                    if (typeOfDate == 1) {
                        tv_date_end.setText(dateStr);
                    } else {
                        tv_date_start.setText(dateStr);
                    }
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 可选日期范围
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setContentTextSize(15)
                .build();

    }

    @Override
    public void initEvent() {
        // The listener only restyles the switch text. The checked state itself is read directly by
        // isChange and onSave.
        sw_spot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sw_spot.setSwitchTextAppearance(ProductKanjiaActivity.this, R.style.s_true);
                } else {
                    sw_spot.setSwitchTextAppearance(ProductKanjiaActivity.this, R.style.s_false);
                }
            }
        });

        // Only the minimum price is watched, so only it updates the price description while
        // typing.
        et_min.addTextChangedListener(textWatcher);
    }

    /**
     * Normalises the text of et_min as it is typed, then recalculates the description after each
     * edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // 小数点后最多保留两位
            if (sequence.toString().contains(".")) {
                // Digits after the dot are cut to two. For "12.345", the dot is at index 2 and
                // 6-1-2=3>2, so the text becomes subSequence(0,5)="12.34" with the cursor at the
                // end.
                if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                    sequence = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3);
                    et_min.setText(sequence);
                    et_min.setSelection(sequence.length());
                }
            }
            // A lone "." becomes "0." and the cursor is placed after the dot.
            if (sequence.toString().trim().substring(0).equals(".")) {
                sequence = "0" + sequence;
                et_min.setText(sequence);
                et_min.setSelection(2);
            }

            // A leading zero may only be followed by a dot. "05" has "5" at index 1, so the text
            // is reset to "0". "0.5" is left alone.
            if (sequence.toString().startsWith("0")
                    && sequence.toString().trim().length() > 1) {
                if (!sequence.toString().substring(1, 2).equals(".")) {
                    et_min.setText(sequence.subSequence(0, 1));
                    et_min.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after the edits above, so setDec parses the already-normalised text.
            setDec();
        }
    };

    /**
     * The difference is the original price minus the minimum price, formatted to two decimals,
     * with an empty field counting as 0. For example, original "100" and minimum "12.5" give
     * 87.50. The label prints the raw getOrig_price() value, not the "0" fallback.
     */
    private void setDec() {

        String min = et_min.getText().toString();
        if (TextUtils.isEmpty(min)) min = "0";

        String origPrice = "0";//原价
        if (!TextUtils.isEmpty(entity.getOrig_price()))
            origPrice = entity.getOrig_price();
        String jian = origPrice;//差价

        if (!TextUtils.isEmpty(min)) {
            Float aFloat = Float.valueOf(origPrice) - Float.valueOf(min);
            jian = String.format("%.2f", aFloat);
        }

        tv_price_dec.setText(String.format("原价%s,差额%s,砍价成交价格", entity.getOrig_price(), jian));
    }

    @Override
    public void initComponent(PresenterComponent daggerPresenterComponent) {

        // This injection supplies the presenter that onSave and the query code rely on.
        daggerPresenterComponent.inject(this);
    }

    @OnClick({R.id.tv_date_start, R.id.tv_date_end, R.id.btn_ok})
    public void onClick(View view) {
        // A click that fastClick rejects is dropped.
        if (!fastClick()) return;
        switch (view.getId()) {

            case R.id.tv_date_start://开始时间
                // typeOfDate must be set before show(), because the picker callback reads it to
                // choose between the start and end label.
                typeOfDate = 0;
                pvTime.show();
                break;
            case R.id.tv_date_end://结束时间
                typeOfDate = 1;
                pvTime.show();
                break;
            case R.id.btn_ok://确认
                onSave();
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // When something differs, a dialog asks first. Confirming calls onSave, which leaves only
        // after operateSuccess. Cancelling leaves without saving.
        if (isChange()) {
            new AlertDialog(this)
                    .setTitle("温馨提示")
                    .setContent("是否保存已更改信息？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSave();
                        }
                    })
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProductKanjiaActivity.super.onBackPressed();
                        }
                    })
                    .show();
            // Returning here keeps the activity open while the dialog is up.
            return;
        }
        super.onBackPressed();
    }

    /**
     * Compares each view's text with the matching entity string using equals, so a null entity
     * field never matches, not even an empty view. The switch counts as unchanged only when it is
     * on exactly when the type is "2".
     */
    private boolean isChange() {
        boolean isSpot = sw_spot.isChecked();
        if (isSpot != "2".equals(entity.getType())) return true;

        if (!tv_date_start.getText().toString().equals(entity.getKan_start()))
            return true;
        if (!tv_date_end.getText().toString().equals(entity.getKan_end()))
            return true;

        if (!et_min.getText().toString().equals(entity.getKan_min()))
            return true;

        if (!et_max.getText().toString().equals(entity.getKan_max()))
            return true;

        if (!et_qty.getText().toString().equals(entity.getKan_qty()))
            return true;

        if (!et_day.getText().toString().equals(entity.getKan_day()))
            return true;

        return false;
    }

    /**
     * Start and end dates are required only when the switch is on. All kan_* fields are written
     * back whether the switch is on or off.
     */
    private void onSave() {
        //是否勾选
        boolean isChecked = sw_spot.isChecked();
        String start = tv_date_start.getText().toString();
        String end = tv_date_end.getText().toString();

        if (isChecked) { // 勾选砍价 必须检查开始时间和结束时间
            if (TextUtils.isEmpty(start)) {
                showShortMsg("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(end)) {
                showShortMsg("请选择结束时间");
                return;
            }
        }
        // Switch on gives type "2". Switch off with a current type of "2" gives "0". Otherwise the
        // opening type is restored.
        if (isChecked) {
            entity.setType("2");
        } else if (!isChecked && "2".equals(entity.getType())) {
            entity.setType("0");
        } else {
            entity.setType(oldType);
        }
        entity.setKan_start(start);
        entity.setKan_end(end);
        entity.setKan_min(et_min.getText().toString());
        entity.setKan_max(et_max.getText().toString());
        entity.setKan_qty(et_qty.getText().toString());
        entity.setKan_day(et_day.getText().toString());
        // The result arrives later. On success, operateSuccess closes the screen with the saved
        // entity.
        presenter.save(entity, null);
    }

    /**
     * Hands the updated entity back under "data" with RESULT_OK.
     */
    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        finishWithResult(bundle, RESULT_OK);
    }
}
