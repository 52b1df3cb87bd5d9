/*
 * Dialog for choosing a start date and an end date and returning both as text. Tapping either date
 * label records which one is active in typeOfDate and opens a single shared wheel picker. The
 * picker's callback formats the chosen day and writes it into that label. Confirm reads both
 * labels back into startDate and endDate, passes them to the post listener if one is set, and
 * closes the dialog. Cancel calls its listener if one is set and closes. Text and listeners given
 * before initViews are applied there, so they need to be set before the views are built.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectDialog extends BaseDialog {

    private TextView tv_title;
    private TextView tv_line;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private Button btn_confirm;
    private Button btn_cancel;
    private String title;
    private String startDate;
    private String endDate;
    private String content;
    private String confirmText;
    private String cancelText;
    private OnClickListener postOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    private View.OnKeyListener onKeyListener;
    TimePickerView pvTime;
    /**
     * Written by the label click handlers just before the picker opens and read in the picker
     * callback; it is the only link between the tapped label and the label that gets filled.
     */
    private int typeOfDate = 0;//0 开始日期 1 结束日期

    public TimeSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_time_select;
    }

    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);

        // Stored values replace layout text only when they are non-empty, so null or empty keeps
        // whatever the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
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

        // The cancel button is hidden when no cancel listener was registered before this runs,
        // even if cancelText was given.
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }

        // Nothing in this class hides the confirm button, so this in effect ties tv_line to
        // whether cancel is shown, unless the layout itself hides confirm.
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }

        // Builds the picker last, after the labels its callback writes to have been found.
        initPvTime();
    }

    /**
     * Builds the one picker shared by both labels, limited to year, month and day wheels.
     */
    private void initPvTime() {
        // The picker opens on the current moment each time it is built; it does not start from the
        // date already in a label.
        Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 make the range run from the first day of
        // January of the earlier year to the last day of December of the later year.
        startDate.set(2013, 0, 1);
        endDate.set(2120, 11, 31);
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats as a four-digit year and two-digit month and day joined by hyphens; an
                // empty result leaves both labels unchanged.
                String dateTime = DateUtil.date2String(date, "yyyy-MM-dd");
                if (!TextUtils.isEmpty(dateTime)) {
                    if (typeOfDate == 0){
                        tv_start_date.setText(dateTime);
                    }else if (typeOfDate == 1){
                        tv_end_date.setText(dateTime);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentTextSize(18)// 滚轮文字大小
                .setTitleSize(15)// 标题文字大小
                .setTitleText("")// 标题文字
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.BLACK)// 标题文字颜色
                .setSubmitColor(Color.BLUE)// 确定按钮文字颜色
                .setCancelColor(Color.BLUE)// 取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)// 标题背景颜色
                .setBgColor(Color.WHITE)// 滚轮背景颜色
                .setDate(selectedDate)// 初始选中当前时间
                .setRangDate(startDate,endDate)// 起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")// 年月日时分秒单位
                .isCenterLabel(true)
                .isDialog(true)
                .setContentTextSize(15)
                .build();
    }

    /**
     * Depends on the views looked up in initViews; each handler registration here throws
     * NullPointerException if those fields are still null.
     */
    @Override
    protected void initEvents() {
        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before show so the callback, which runs later when the user submits, knows
                // which label to fill.
                typeOfDate = 0;
                pvTime.show();
            }
        });

        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeOfDate = 1;
                pvTime.show();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(v);
                }
                // Dismisses whether or not a cancel listener exists.
                dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values come from the labels, not the fields, so they reflect picker choices.
                // They also overwrite startDate and endDate for the getters. If a date was neither
                // set nor picked, the layout's text is what gets passed.
                startDate = tv_start_date.getText().toString();
                endDate = tv_end_date.getText().toString();
                if (postOnClickListener != null) {
                    postOnClickListener.onPost(v, startDate, endDate);
                }
                dismiss();
            }
        });
    }

    /**
     * Receives both date strings on confirm, exactly as the labels show them.
     */
    public interface OnClickListener {
        abstract public void onPost(View v, String startDate, String endDate);
    }

    public OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public TimeSelectDialog setPostOnClickListener(OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public TimeSelectDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    /**
     * The listener is always replaced, even with null, while confirmText changes only for
     * non-empty text; text set after initViews has run is stored but not shown.
     */
    public TimeSelectDialog setPostOnClickListener(String confirmText, OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        return this;
    }

    /**
     * Follows the same rule as the confirm variant; passing a null listener before initViews hides
     * the cancel button.
     */
    public TimeSelectDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Updates the label at once when initViews has already found it; otherwise initViews applies
     * the stored title.
     */
    public TimeSelectDialog setTitle(String title) {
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
     * Uses the same immediate-or-deferred update as setTitle; the text is shown as given, with no
     * date check.
     */
    public TimeSelectDialog setStartDate(String startDate) {
        this.startDate = startDate;
        if (tv_start_date != null) {
            tv_start_date.setText(startDate);
        }
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public TimeSelectDialog setEndDate(String endDate) {
        this.endDate = endDate;
        if (tv_end_date != null) {
            tv_end_date.setText(endDate);
        }
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * Only stores the text; it reaches the button only through initViews.
     */
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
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
}
