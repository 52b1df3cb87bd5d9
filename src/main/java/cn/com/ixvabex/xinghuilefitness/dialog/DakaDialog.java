/*
 * Shows a check-in result dialog with title, time, location and remark lines and up to two
 * buttons, configured through chained setters that may be called before its views exist. Setters
 * store values in fields, and initViews applies the non-empty ones once the layout from
 * getLayoutId is inflated. After that, setters write straight to the views. initEvents wraps both
 * buttons so the caller's listener runs first and the dialog then dismisses, which needs initViews
 * to have assigned the buttons already. A button is hidden, together with the divider, when no
 * listener was supplied, and isSuc decides whether the success line shows.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

public class DakaDialog extends BaseDialog {
    private Button btn_cancel;
    private Button btn_confirm;
    private ImageButton ibt_scan;
    private TextView tv_title;

    /**
     * Caller hooks for the two buttons. A null hook hides its button when initViews runs, and a
     * set hook runs before the dialog dismisses.
     */
    private View.OnClickListener postOnClickListener;
    private View.OnClickListener cancelOnClickListener;

    private String confirmText;
    private String cancelText;
    private String title;
    private String time;
    private String name;
    private String remark;
    private TextView tv_remark;
    private TextView tv_name;
    private TextView tv_time;
    private LinearLayout ll_info;
    /**
     * Read only inside initViews, so changing it after the views are built does not change what is
     * shown.
     */
    private boolean isSuc;
    private TextView tv_suc;
    private TextView tv_line;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_daka;
    }

    public DakaDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initEvents() {
        // The dialog is captured in a final local so the anonymous click listeners can dismiss it.
        final DakaDialog context = this;
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it can still read the dialog's
                // views. With no listener, a click only closes the dialog.
                if (null != cancelOnClickListener)
                    cancelOnClickListener.onClick(v);
                context.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != postOnClickListener)
                    postOnClickListener.onClick(v);
                context.dismiss();
            }
        });
    }

    public boolean isSuc() {
        return isSuc;
    }

    public DakaDialog setSuc(boolean suc) {
        isSuc = suc;
        return this;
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

    public ImageButton getIbt_scan() {
        return ibt_scan;
    }

    public void setIbt_scan(ImageButton ibt_scan) {
        this.ibt_scan = ibt_scan;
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

    public View.OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    /**
     * Replaces the listener without touching confirmText. Button visibility is decided once in
     * initViews, so this must be called before the views are built to show the button.
     */
    public DakaDialog setPostOnClickListener(View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public DakaDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    @Override
    protected void initViews() {
        ll_info = (LinearLayout) findViewById(R.id.ll_info);
        tv_line = (TextView) findViewById(R.id.tv_line);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_suc = (TextView) findViewById(R.id.tv_suc);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        // Null or empty values are skipped, leaving the layout's own text. A time of "08:30" is
        // shown as "时间：08:30", and the location and remark lines get their own prefixes the same
        // way.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(time)) {
            tv_time.setText(String.format("时间：%s", time));
        }
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(String.format("地点：%s", name));
        }
        if (!TextUtils.isEmpty(remark)) {
            tv_remark.setText(String.format("备注：%s", remark));
        }
        if (!TextUtils.isEmpty(this.cancelText)) {
            btn_cancel.setText(this.cancelText);
        }
        if (!TextUtils.isEmpty(this.confirmText)) {
            btn_confirm.setText(this.confirmText);
        }
        // Either missing listener also hides the divider, so the divider survives only when both
        // buttons keep their listeners.
        if (null == cancelOnClickListener) {
            btn_cancel.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        if (null == postOnClickListener) {
            btn_confirm.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        // True shows both the success text and the info block. False hides only the success text
        // and leaves ll_info as the layout set it.
        if (isSuc) {
            tv_suc.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.VISIBLE);
        } else
            tv_suc.setVisibility(View.GONE);
    }

    /**
     * An empty label keeps the previous confirmText instead of clearing it, while the listener is
     * always replaced, even by null.
     */
    public DakaDialog setPostOnClickListener(String confirmText, View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        return this;
    }

    public DakaDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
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
     * Before the views exist the title is only stored, and initViews applies it only if non-empty.
     * After that it is written directly, so an empty string clears the shown title.
     */
    public DakaDialog setTitle(String title) {
        this.title = title;
        if (this.tv_title != null) {
            this.tv_title.setText(title);
        }
        return this;
    }

    public String getTime() {
        return time;
    }

    /**
     * The prefix is added again on every call. String.format renders a null time as the text
     * "null" once the view exists.
     */
    public DakaDialog setTime(String time) {
        this.time = time;
        if (this.tv_time != null) {
            this.tv_time.setText(String.format("时间：%s", time));
        }

        return this;
    }

    public String getName() {
        return name;
    }

    public DakaDialog setName(String name) {
        this.name = name;
        if (this.tv_name != null) {
            this.tv_name.setText(String.format("地点：%s", name));
        }
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public DakaDialog setRemark(String remark) {
        this.remark = remark;
        if (tv_remark != null) {
            this.tv_remark.setText(String.format("备注：%s", remark));
        }
        return this;
    }

}
