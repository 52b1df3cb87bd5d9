/*
 * Records a new order. The form starts with today's date, a customer can be picked from
 * CustomSelectListActivity to fill the name and phone, and a year-month-day picker replaces the
 * date. On confirm, addOrder checks the required fields, gathers the form into a map and hands it
 * to presenter.add, and operateSuccess then closes the screen. The picked customer's id is kept in
 * customerId and is sent only when a customer was picked.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderAddContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**  订单录入activity
*/

public class OrderAddActivity extends BaseActivity<OrderAddContract.Presenter> {

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_tel)
    EditText et_tel;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.et_qty)
    EditText et_qty;

    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * Request code used both to launch the customer list and to recognize its result in
     * onActivityResult.
     */
    public static final int TO_SELECT_CUSTOM = 100;

    /**
     * Built once by initPvTime from initView; the tv_date click only calls show on it, so initView
     * must have run first.
     */
    TimePickerView pvTime;

    /**
     * Zero means no customer was picked; it is set only in onActivityResult, and addOrder sends it
     * only when it is above zero.
     */
    int customerId=0;

    // 让多行输入框自己处理滑动，不被父布局拦截
    View.OnTouchListener onTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // itself.
            return false;
        }
    };

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("订单录入");
        initPvTime();
        // Uses the same pattern as the picker callback, so the date sent by addOrder has one
        // format whichever way it was set.
        tv_date.setText(DateUtil.date2String(new Date(), "yyyy-MM-dd"));
    }



    private void initPvTime() {//时间选择器
        Calendar selectedDate = Calendar.getInstance();//当前选中的日期
        Calendar startDate = Calendar.getInstance();//设置日期的起始时间
        Calendar endDate = Calendar.getInstance();//设置最终时间
        // Calendar months count from zero, so the range runs from 1 January 2013 to 31 December
        // 2120.
        startDate.set(2013, 0, 1);
        endDate.set(2120, 11, 31);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateString = DateUtil.date2String(date, "yyyy-MM-dd");
                // If formatting gives an empty string, the previously shown date is kept.
                if (!TextUtils.isEmpty(dateString)) {
                    tv_date.setText(dateString);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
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
                .setDate(selectedDate)//默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setContentTextSize(15)
                .build();
    }




    @Override
    public void initEvent() {
        et_remark.setOnTouchListener(onTouchListener);
        et_des.setOnTouchListener(onTouchListener);
    }

    @OnClick({ R.id.tv_date, R.id.btn_ok,R.id.tv_select})
    public void onClick(View view) {
        // When fastClick() returns false, the click is dropped before any branch runs.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_select:
                // The chosen customer comes back through onActivityResult under this request code.
                startActivityForResult(CustomSelectListActivity.class, null, TO_SELECT_CUSTOM);
                break;
            case R.id.tv_date:
                 pvTime.show();
                break;
            case R.id.btn_ok:
                addOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts as an empty Bundle, but getExtras may still give null, which is why it is checked
        // again below.
        Bundle bundle= new Bundle();
        if(data!=null){
            bundle=data.getExtras();
        }
        if(resultCode==RESULT_OK && requestCode==TO_SELECT_CUSTOM){
            if(bundle!=null){
                // The selected customer is read as a Parcelable Custom under the key "data"; if
                // none is found, the form is left unchanged.
                Custom custom=bundle.getParcelable("data");
                if(custom!=null){
                    customerId=custom.getId();
                    et_name.setText(custom.getName());
                    et_tel.setText(custom.getMobile());
                }
            }
        }
    }


    private void addOrder( ) {
        String name = et_name.getText().toString();
        String mobile = et_tel.getText().toString();
        String date = tv_date.getText().toString();
        String qty = et_qty.getText().toString();
        String amount = et_amount.getText().toString();
        String des = et_des.getText().toString();
        String remark = et_remark.getText().toString();

        // Checks run in order and stop at the first failure: with both name and amount empty, only
        // the name message appears. Quantity and remark may be empty and are sent as empty
        // strings; the date is not checked because initView fills it.
        if (TextUtils.isEmpty(name)) {
            showLongMsg("客户名称不能为空！");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showLongMsg("手机号码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            showLongMsg("成交金额不能为空！");
            return;
        }
        if (TextUtils.isEmpty(des)) {
            showLongMsg("商品描述不能为空！");
            return;
        }

        // All form values go in as raw strings; quantity and amount are not parsed into numbers
        // here.
        Map<String,Object> params=new HashMap<>();

        if(customerId>0) {
            params.put("customerId", customerId);
        }
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("date", date);
        params.put("qty", qty);
        params.put("amount", amount);
        params.put("des", des);
        params.put("remark", remark);

        presenter.add(params);
    }


    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // Closes the form after the base handling of the result has run.
        finish();
    }

    @Override
    public void initComponent(PresenterComponent appComponent) {
        // Injection fills presenter, which addOrder uses.
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_add;
    }
}
