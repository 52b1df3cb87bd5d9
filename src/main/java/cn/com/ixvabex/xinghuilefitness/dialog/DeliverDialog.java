/*
 * Shows an input dialog with a title, a message field, a number field, an optional scan button and
 * cancel/confirm buttons, configured through chained setters. Values stored before the views exist
 * are applied by initViews, which also hides the scan and cancel buttons when they have no
 * listener and shows the divider only between two visible buttons. initEvents then wraps the
 * buttons so the caller's listener runs before dismiss, and attaches the scan and key listeners
 * only if they are already set. The caller reads what the user typed through getInputStr, which
 * returns both fields as a Bean.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

public class DeliverDialog extends BaseDialog {
    private Button btn_cancel;
    private Button btn_confirm;
    /**
     * Attached to et_message in initEvents only if non-null at that moment, so it must be set
     * beforehand to take effect.
     */
    private View.OnKeyListener onKeyListener;
    private ImageButton ibt_scan;

    private TextView tv_title;
    private EditText et_message;

    private View.OnClickListener postOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    /**
     * Decides in initViews whether the scan button is visible, and is attached to it in
     * initEvents.
     */
    private View.OnClickListener scanOnClickListener;

    private String confirmText;
    private String cancelText;
    private String title;
    private String content;
    private String hintText;
    private TextView tv_line;
    /**
     * The second input field, read by getInputStr as the Bean's no value.
     */
    private EditText et_no;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_deliver;
    }

    public DeliverDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initEvents() {
        // The dialog is captured in a final local so the anonymous listeners can dismiss it.
        final DeliverDialog context = this;
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it can still read the fields, for
                // example through getInputStr.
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
        // Scan and key listeners are attached here once. Setting them later never reaches the
        // views, and this step needs ibt_scan and et_message to have been assigned by initViews.
        if (scanOnClickListener != null)
            ibt_scan.setOnClickListener(scanOnClickListener);
        if (onKeyListener != null)
            et_message.setOnKeyListener(onKeyListener);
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

    public DeliverDialog setPostOnClickListener(View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public DeliverDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public View.OnClickListener getScanOnClickListener() {
        return scanOnClickListener;
    }

    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_message = (EditText) findViewById(R.id.et_message);
        et_no = (EditText) findViewById(R.id.et_no);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        // Unlike in the check-in dialog, the scan button is looked up here, so its visibility can
        // follow scanOnClickListener.
        ibt_scan = (ImageButton) findViewById(R.id.ibt_scan);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Stored content becomes the field's initial text and hintText its hint. Null or empty
        // values leave the layout's defaults.
        if (!TextUtils.isEmpty(content)) {
            et_message.setText(content);
        }
        if (!TextUtils.isEmpty(hintText)) {
            et_message.setHint(hintText);
        }
        if (!TextUtils.isEmpty(this.cancelText)) {
            btn_cancel.setText(this.cancelText);
        }
        if (!TextUtils.isEmpty(this.confirmText)) {
            btn_confirm.setText(this.confirmText);
        }
        if (scanOnClickListener == null) {
            ibt_scan.setVisibility(View.GONE);
        } else {
            ibt_scan.setVisibility(View.VISIBLE);
        }
        // Only cancel depends on a listener here. Confirm keeps whatever visibility the layout
        // gives it.
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }
        // The divider is shown only when both buttons are visible. For example, with no cancel
        // listener the cancel button is GONE, so the divider is GONE as well.
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }
    }

    /**
     * An empty label keeps the previous confirmText, while the listener is always replaced, even
     * by null.
     */
    public DeliverDialog setPostOnClickListener(String confirmText, View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        return this;
    }

    /**
     * An empty label keeps the previous cancelText, and a null listener leaves the cancel button
     * hidden once initViews runs.
     */
    public DeliverDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    /**
     * Must be called before the views are built, since both visibility and attachment are decided
     * only then.
     */
    public DeliverDialog setScanOnClickListener(View.OnClickListener scanOnClickListener) {
        this.scanOnClickListener = scanOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DeliverDialog setTitle(String title) {
        this.title = title;
        if (this.tv_title != null) {
            this.tv_title.setText(title);
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    /**
     * Once the views exist, this overwrites anything the user has already typed in the message
     * field.
     */
    public DeliverDialog setContent(String content) {
        this.content = content;
        if (this.et_message != null) {
            this.et_message.setText(content);
        }
        return this;
    }

    public String getHintText() {
        return hintText;
    }

    /**
     * Changes only the placeholder, so text the user has typed is kept.
     */
    public DeliverDialog setHintText(String hintText) {
        this.hintText = hintText;
        if (this.et_message != null) {
            this.et_message.setHint(hintText);
        }
        return this;
    }

    public TextView getTv_line() {
        return tv_line;
    }

    public void setTv_line(TextView tv_line) {
        this.tv_line = tv_line;
    }

    public EditText getEt_no() {
        return et_no;
    }

    public void setEt_no(EditText et_no) {
        this.et_no = et_no;
    }

    /**
     * Reads the current text of both fields, with the message text going into name. This needs
     * initViews to have run, since et_message and et_no are assigned there.
     */
    public Bean getInputStr() {
        return new Bean(et_message.getText().toString(), et_no.getText().toString());
    }

    /**
     * A non-static inner class, so each Bean keeps a reference to the dialog that created it.
     */
    public class Bean {
        private String name;
        private String no;

        public Bean(String name, String no) {
            this.name = name;
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
