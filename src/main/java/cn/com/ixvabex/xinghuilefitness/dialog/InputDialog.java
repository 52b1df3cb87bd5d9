/*
 * Shows a text-entry dialog with a title, an editable field, cancel and confirm buttons, and an
 * optional scan button. Chained setters store the title, content, hint, button labels, input type
 * and listeners. initViews applies them to the views it finds and decides which buttons and the
 * divider are visible, then initEvents wires the listeners, so most settings must be made before
 * these run. Title, content, hint and input type also update the live views when set later.
 * getInputStr reads the typed text, for example from the confirm callback, which runs before
 * dismiss().
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

public class InputDialog extends BaseDialog {
    private TextView tv_title;
    private Button btn_cancel;
    private Button btn_confirm;
    private View.OnClickListener postOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    private View.OnClickListener scanOnClickListener;
    private String title;
    private EditText et_message;
    private String hintText;
    private String content;
    private TextView tv_line;
    private View.OnKeyListener onKeyListener;
    private String cancelText;
    private String confirmText;


    public InputDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void initEvents() {
        // Both buttons run their optional callback first and dismiss afterwards, so the callback
        // can still read et_message.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(v);
                }
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postOnClickListener != null) {
                    postOnClickListener.onClick(v);
                }
                dismiss();
            }
        });
        // The scan and key listeners are attached only if they were set before this runs. ibt_scan
        // and et_message come from initViews, which must run first.
        if (scanOnClickListener != null) {
            ibt_scan.setOnClickListener(scanOnClickListener);
        }
        if (onKeyListener != null) {
            et_message.setOnKeyListener(onKeyListener);
        }
    }


    public String getCancelText() {
        return cancelText;
    }

    /**
     * Stored only; the label reaches btn_cancel in initViews, and only when it is non-empty.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * Stored only; the label reaches btn_confirm in initViews, and only when it is non-empty.
     */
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

    public InputDialog setPostOnClickListener(View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public InputDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }
    private ImageButton ibt_scan;


    /**
     * 对话框的布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_message = (EditText) findViewById(R.id.et_message);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        ibt_scan = (ImageButton) findViewById(R.id.ibt_scan);
        // Null means no input type was requested. Only the exact value TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD (1 | 128 = 129) gets the 32-character length filter. A type
        // with any extra flag, or one set later through setContentInputType, gets no filter.
        if(contentInputType != null){
            if(contentInputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                et_message.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            }
            et_message.setInputType(contentInputType);

        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            et_message.setText(content);
        }
        if (!TextUtils.isEmpty(hintText)) {
            et_message.setHint(hintText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            btn_confirm.setText(confirmText);
        }
        // The scan button is visible only when a scan listener was set before initViews.
        if (scanOnClickListener == null) {
            ibt_scan.setVisibility(View.GONE);
        } else {
            ibt_scan.setVisibility(View.VISIBLE);
        }
        // Without a cancel listener the cancel button is hidden, even if a cancel label was set.
        // Otherwise it keeps the layout's visibility.
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }
        // The divider shows only when both buttons are visible. For example, with no cancel
        // listener, cancel is GONE, so the line is GONE too.
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }
    }


    /**
     * An empty or null label keeps the earlier confirmText, while the listener is always replaced,
     * even by null.
     */
    public InputDialog setPostOnClickListener(String confirmText, View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }

        return this;
    }


    /**
     * Same rule as the confirm variant: an empty label keeps the earlier cancelText. A null
     * listener here also hides the cancel button if initViews has not yet run.
     */
    public InputDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public View.OnClickListener getScanOnClickListener() {
        return scanOnClickListener;
    }

    public InputDialog setScanOnClickListener(View.OnClickListener scanOnClickListener) {
        this.scanOnClickListener = scanOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }
    private Integer contentInputType;

    /**
     * After initViews this changes the field's input type directly but adds no password length
     * filter.
     */
    public InputDialog setContentInputType(int contentInputType){
        this.contentInputType = contentInputType;
        if(et_message != null){
            et_message.setInputType(contentInputType);
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    public InputDialog setContent(String content) {
        this.content = content;
        if (et_message != null) {
            et_message.setText(content);
        }
        return this;
    }

    public String getHintText() {
        return hintText;
    }

    public InputDialog setHintText(String hintText) {
        this.hintText = hintText;
        if (et_message != null) {
            et_message.setHint(hintText);
        }
        return this;
    }

    /**
     * Reads the live field, so it needs initViews to have run; before that, et_message is null.
     */
    public String getInputStr() {
        return et_message.getText().toString();
    }

}
