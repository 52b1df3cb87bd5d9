/*
 * A dialog that collects a price and an hour as text from two input fields and hands both to a
 * custom OnClickListener on confirm. The title, button labels, prefilled price and hour, and
 * listeners are stored through chained setters and applied in initViews from
 * dialog_camp_price_hour. The title, price and hour setters also write to the views once they
 * exist. The confirm handler checks price and then hour. On the first blank field it shows a toast
 * and keeps the dialog open; otherwise it calls onPost and dismisses.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

import com.blankj.utilcode.util.ToastUtils;

public class CampPriceAndHourDialog extends BaseDialog {


    private TextView tv_line;
    private Button btn_cancel;
    private Button btn_confirm;

    /**
     * Prefill values. initViews copies them into the inputs only when they are non-empty.
     */
    private String price;
    private String hour;

    private View.OnClickListener cancelOnClickListener;
    private OnClickListener postOnClickListener;

    private String cancelText;
    private String confirmText;
    private String title;
    private EditText et_price;
    private EditText et_hour;
    private TextView tv_title;

    /**
     * Attached to et_price only during initEvents, so it must be set before that runs. A later
     * call to setOnKeyListener is not applied to the field.
     */
    private View.OnKeyListener onKeyListener;


    public CampPriceAndHourDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Needs the views assigned in initViews. Cancel always dismisses, after the optional listener
     * has run.
     */
    @Override
    protected void initEvents() {

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(view);
                }
                dismiss();
            }
        });
        // The values reach onPost as the raw typed strings, and nothing here parses them. For
        // example, with price filled and hour blank, the hour tip is shown and the handler returns
        // without dismissing.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_price.getText().toString())) {
                    ToastUtils.showShort(context.getString(R.string.pls_input_course_camp_price_tip));
                    return;
                }
                if (TextUtils.isEmpty(et_hour.getText().toString())) {
                    ToastUtils.showShort(context.getString(R.string.pls_input_course_camp_hour_tip));
                    return;
                }
                if (postOnClickListener != null) {
                    postOnClickListener.onPost(view, et_price.getText().toString(), et_hour.getText().toString());
                }
                dismiss();
            }
        });
        if (onKeyListener != null) {
            et_price.setOnKeyListener(onKeyListener);
        }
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

    /**
     * Despite its name, this pair reads and replaces the price field. initViews reassigns that
     * field, so a view set here before then is overwritten.
     */
    public EditText getEt_message() {
        return et_price;
    }

    public void setEt_message(EditText et_price) {
        this.et_price = et_price;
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

    public CampPriceAndHourDialog setPostOnClickListener(OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public CampPriceAndHourDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    /**
     * Only a null cancel listener hides a button here, and confirm keeps whatever visibility the
     * layout gives it. The divider is shown only when both buttons end up visible, so with no
     * cancel listener it is hidden.
     */
    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_price = (EditText) findViewById(R.id.et_price);
        et_hour = (EditText) findViewById(R.id.et_hour);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            btn_confirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(price)) {
            et_price.setText(price);
        }

        if (!TextUtils.isEmpty(hour)) {
            et_hour.setText(hour);
        }
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }
    }

    public String getPrice() {
        return price;
    }

    /**
     * Stores the value for initViews and, once the input exists, writes it there directly. setHour
     * does the same for et_hour.
     */
    public CampPriceAndHourDialog setPrice(String price) {
        this.price = price;
        if (et_price != null) {
            et_price.setText(price);
        }
        return this;
    }

    public String getHour() {
        return hour;
    }

    public CampPriceAndHourDialog setHour(String hour) {
        this.hour = hour;
        if (et_hour != null) {
            et_hour.setText(hour);
        }
        return this;
    }


    /**
     * Despite the parameter name, a non-empty text argument becomes the confirm label. The
     * listener is replaced regardless.
     */
    public CampPriceAndHourDialog setPostOnClickListener(String cancelText, OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(cancelText)) {
            this.confirmText = cancelText;
        }
        return this;
    }

    /**
     * A null or empty label keeps the previous cancelText. The listener is replaced regardless,
     * and a null one leads initViews to hide the cancel button.
     */
    public CampPriceAndHourDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CampPriceAndHourDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_camp_price_hour;
    }

    /**
     * Receives the price and hour exactly as entered. The confirm checks guarantee both are
     * non-empty.
     */
    public interface OnClickListener {
        void onPost(View view, String price, String hour);
    }
}
