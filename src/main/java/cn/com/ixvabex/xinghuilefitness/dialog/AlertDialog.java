/*
 * A two-button message dialog on top of BaseDialog. Callers store the title, content, button
 * labels and click listeners through chained setters, and initViews then finds the views in
 * dialog_alert and applies whatever was stored. The title and content setters also write straight
 * to the views once those exist, so they work both before and after the views are built.
 * initEvents wraps both buttons so that any supplied listener runs first and the dialog is
 * dismissed afterwards. A button whose listener is still null when initViews runs is hidden, and
 * so is the divider.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

public class AlertDialog extends BaseDialog {

    private TextView tv_line;
    private TextView tv_title;
    private TextView tv_content;
    private ImageButton ibt_scan;
    private Button btn_cancel;

    /**
     * Controls whether touching outside the dialog cancels it. It is read only in initViews, so
     * changing it after the views are built does not reach the dialog.
     */
    private boolean cancel = true;
    private Button btn_confirm;
    /**
     * When true, content is rendered through Html.fromHtml. Only the two-argument setContent
     * changes it.
     */
    private boolean conFlag;
    private View.OnClickListener cancelOnClickListener;
    private View.OnClickListener postOnClickListener;
    private String cancelText;
    private String confirmText;
    private String title;
    private String content;

    public AlertDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Depends on initViews having run first, because both buttons are only assigned there. The
     * wrapped listener runs before dismiss, and the dialog is dismissed even when no listener was
     * given.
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
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (postOnClickListener != null) {
                    postOnClickListener.onClick(view);
                }
                dismiss();
            }
        });
    }

    public boolean isCancel() {
        return cancel;
    }

    public AlertDialog setCancel(boolean cancel) {
        this.cancel = cancel;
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

    public AlertDialog setPostOnClickListener(View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public AlertDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    /**
     * Stored strings are applied only when non-empty, so a null or empty value keeps the layout's
     * default text. Visibility is decided once here. For example, with only a confirm listener
     * set, the cancel button and tv_line are hidden and confirm stays. With neither listener set,
     * both buttons go. A listener registered after this point does not bring back a hidden button.
     */
    @Override
    protected void initViews() {
        tv_line = (TextView) findViewById(R.id.tv_line);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(conFlag ? Html.fromHtml(content) : content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            btn_confirm.setText(confirmText);
        }
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        if (postOnClickListener == null) {
            btn_confirm.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * A non-empty confirmText replaces the stored label, and a null or empty one keeps the
     * previous label. The listener is replaced in every case, including with null.
     */
    public AlertDialog setPostOnClickListener(String confirmText, View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        return this;
    }

    public AlertDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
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
     * Stores the title for initViews and also updates the view if it already exists. Unlike
     * initViews, this path writes null or empty text too.
     */
    public AlertDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    /**
     * Writes the plain string to the view but leaves conFlag unchanged. If initViews runs after
     * this call, it renders the stored content using whatever conFlag was last set.
     */
    public AlertDialog setContent(String content) {
        this.content = content;
        if (tv_content != null) {
            tv_content.setText(content);
        }
        return this;
    }

    public AlertDialog setContent(String content, boolean conFlag) {
        this.conFlag = conFlag;
        this.content = content;
        if (tv_content != null) {
            tv_content.setText(conFlag ? Html.fromHtml(content) : content);
        }
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

}
