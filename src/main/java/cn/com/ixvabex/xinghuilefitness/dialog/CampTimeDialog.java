/*
 * A dialog for editing one course-camp time entry: a start date, an end date and a description,
 * kept in a CourseCamp.TimeBean. Tapping either date label records which label is targeted in
 * typeOfDate and opens a single shared year-month-day picker; the picked date is written back to
 * that label as a formatted string. Confirm checks that both dates and the description are
 * non-empty, copies them into the entity (creating one if none was given), passes it to a custom
 * OnClickListener and dismisses. Values can be preset as separate strings or as an entity.
 * initViews applies the strings first and the entity last, so the entity's fields win.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class CampTimeDialog extends BaseDialog {
    /**
     * Created by initPvTime during initViews. Both label click handlers call show on it, so it
     * must exist before either label is tapped.
     */
    TimePickerView pvTime;
    /**
     * The entry being edited. It stays null until setEntity is called or a confirm passes, at
     * which point updateData creates one.
     */
    private CourseCamp.TimeBean entity;
    private TextView tv_line;
    private Button btn_cancel;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private Button btn_confirm;
    private View.OnClickListener cancelOnClickListener;
    private OnClickListener postOnClickListener;

    private String cancelText;
    private String confirmText;
    private String title;
    private String content;
    private EditText et_message;
    private TextView tv_title;
    private String startDate;
    private String endDate;
    private View.OnKeyListener onKeyListener;
    /**
     * Selects which label the picker writes to: 0 for start, 1 for end. A label click sets it just
     * before showing the picker, and the select callback reads it afterwards.
     */
    private int typeOfDate = 0;


    public CampTimeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Requires the views assigned in initViews. The key listener is attached to et_message only if
     * it was set before this runs.
     */
    @Override
    protected void initEvents() {
        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeOfDate = 0;
                pvTime.show();
            }
        });

        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeOfDate = 1;
                pvTime.show();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(view);
                }
                dismiss();
            }
        });
        // Checks run in the order start date, end date, description. The first blank one shows its
        // toast and returns, which leaves the dialog open and the entity untouched.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(tv_start_date.getText().toString())) {
                    ToastUtils.showShort("开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tv_end_date.getText().toString())) {
                    ToastUtils.showShort("结束时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_message.getText().toString())) {
                    ToastUtils.showShort("说明不能为空");
                    return;
                }
                // The fields are copied into entity once the checks pass. The listener receives
                // the entity object itself, not a snapshot.
                updateData();
                if (postOnClickListener != null) {
                    postOnClickListener.onPost(view, entity);
                }
                dismiss();
            }
        });
        if (onKeyListener != null) {
            et_message.setOnKeyListener(onKeyListener);
        }
    }

    /**
     * Overwrites all three fields of the existing entity in place, so an object passed to
     * setEntity is modified. A new TimeBean is created only when none was set.
     */
    private void updateData() {
        if (entity == null) {
            entity = new CourseCamp.TimeBean();
        }
        entity.setDes(et_message.getText().toString());
        entity.setStart_date(tv_start_date.getText().toString());
        entity.setEnd_date(tv_end_date.getText().toString());
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public EditText getEt_message() {
        return et_message;
    }

    public void setEt_message(EditText et_message) {
        this.et_message = et_message;
    }

    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    public Button getBtn_cancel() {
        return btn_cancel;
    }

    public void setBtn_cancel(Button btn_cancel) {
        this.btn_cancel = btn_cancel;
    }

    public Button getBtn_confirm() {
        return btn_confirm;
    }

    public void setBtn_confirm(Button btn_confirm) {
        this.btn_confirm = btn_confirm;
    }

    public OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public CampTimeDialog setPostOnClickListener(OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public CampTimeDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    /**
     * Order matters here. The picker is built before the entity is applied. Entity values are
     * written after the startDate, endDate and content strings, so when both are set the entity's
     * values replace them.
     */
    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        et_message = (EditText) findViewById(R.id.et_message);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            et_message.setText(content);
        }
        if (!TextUtils.isEmpty(startDate)) {
            tv_start_date.setText(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            tv_end_date.setText(endDate);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            btn_confirm.setText(confirmText);
        }
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }
        // The divider shows only when both buttons are visible after the cancel-listener check
        // above.
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }


        initPvTime();

        if (entity != null) {
            et_message.setText(entity.getDes());
            tv_start_date.setText(entity.getStart_date());
            tv_end_date.setText(entity.getEnd_date());
        }
    }

    /**
     * Builds the picker so it opens on the current time and is bounded by setRangDate. Calendar
     * months are zero-based, so 0 and 11 mean January and December. The range therefore runs from
     * the first day of the lower year to the last day of the upper one.
     */
    private void initPvTime() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2120, 11, 31);

        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the chosen date as year-month-day with zero-padded month and day, and
                // ignores an empty result. A typeOfDate other than 0 or 1 writes to neither label.
                String string = DateUtil.date2String(date, "yyyy-MM-dd");
                if (!TextUtils.isEmpty(string)) {
                    if(typeOfDate == 0){
                        tv_start_date.setText(string);
                    }else if(typeOfDate ==1){
                        tv_end_date.setText(string);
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

                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定

                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setContentTextSize(15)
                .build();
    }

    /**
     * Despite the parameter name, a non-empty text argument sets the confirm label. The listener
     * is replaced regardless.
     */
    public CampTimeDialog setPostOnClickListener(String cancelText, OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(cancelText)) {
            this.confirmText = cancelText;
        }
        return this;
    }

    public CampTimeDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CampTimeDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Stored for initViews and written to the label once it exists. A later picker selection
     * changes only the label text, so getStartDate still returns this preset rather than the
     * picked date. The end-date pair below behaves the same way.
     */
    public CampTimeDialog setStartDate(String startDate) {
        this.startDate = startDate;
        if (tv_start_date != null) {
            tv_start_date.setText(startDate);
        }
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public CampTimeDialog setEndDate(String endDate) {
        this.endDate = endDate;
        if (tv_end_date != null) {
            tv_end_date.setText(endDate);
        }
        return this;
    }

    public CampTimeDialog setContent(String content) {
        this.content = content;

        if (et_message != null) {
            et_message.setText(content);
        }
        return this;
    }

    /**
     * Reads the live description field, so it needs initViews to have run. After the user edits
     * the field, the result can differ from getContent.
     */
    public String getInputStr() {
        return et_message.getText().toString();
    }

    /**
     * After a confirm, this returns the same object the listener received. It is null if no entity
     * was set and no confirm has passed.
     */
    public CourseCamp.TimeBean getEntity() {
        return entity;
    }

    /**
     * Writes the entity's fields to whichever views already exist. A null entity clears the
     * reference but leaves the view text as it is.
     */
    public CampTimeDialog setEntity(CourseCamp.TimeBean entity) {
        this.entity = entity;
        if(entity!=null){
            if (et_message != null) {
                et_message.setText(entity.getDes());
            }
            if (tv_start_date != null) {
                tv_start_date.setText(entity.getStart_date());
            }
            if (tv_end_date != null) {
                tv_end_date.setText(entity.getEnd_date());
            }
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_camp_time;
    }

    /**
     * The TimeBean passed in holds non-empty dates and description, as copied by updateData just
     * before the call.
     */
    public interface OnClickListener {
        void onPost(View view, CourseCamp.TimeBean content);
    }
}
