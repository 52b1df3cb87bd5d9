/*
 * Edits a talk-library entry made of a message body and three keyword fields, with optional title,
 * cancel text and confirm text. Values set before the views exist are copied into them by
 * initViews, and an attached TalkContent then overwrites the message field and fills the keywords.
 * Confirm writes the four fields into that entity, creating one if none was set, and hands it to
 * the post listener without dismissing, so closing after a post is left to the caller. Cancel
 * calls its listener and always dismisses. The cancel button and its divider line appear only when
 * a cancel listener was set before initViews.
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
import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;

/**
 * 话术库编辑弹框
 */
public class TalkLibraryDialog extends BaseDialog {
    /**
     * 标题
     */
    private TextView tv_title;
    /**
     * 内容
     */
    private EditText et_message;
    private EditText et_key1;
    private EditText et_key2;
    private EditText et_key3;
    /**
     * 取消按钮
     */
    private Button btn_cancel;
    /**
     * 竖线
     */
    private TextView tv_line;
    /**
     * 确认
     */
    private Button btn_confirm;
    /**
     * 取消文字
     */
    private String cancelText;

    /**
     * 确认功能
     */
    private OnClickListener postOnClickListener;
    /**
     * 取消功能
     */
    private View.OnClickListener cancelOnClickListener;
    /**
     * 确认文字
     */
    private String confirmText;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * Attached to the message field in initEvents only when it is set beforehand; setting it later
     * has no effect.
     */
    private View.OnKeyListener onKeyListener;
    private TalkContent entity;

    public TalkLibraryDialog(@NonNull Context context) {
        super(context);
    }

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
                // Without an entity, a new one is made so the typed input is still passed on.
                if (entity == null) {
                    entity = new TalkContent();
                }
                // Writes the field text into the entity in place, so a TalkContent passed to
                // setEntity is itself changed whatever the listener then does with it.
                updateData();
                if (postOnClickListener != null) {
                    postOnClickListener.onPost(view,entity);
                }

            }
        });
        if (onKeyListener != null) {
            et_message.setOnKeyListener(onKeyListener);
        }
    }

    /**
     * Needs a non-null entity, which the confirm handler guarantees. Empty fields become empty
     * strings, never null.
     */
    private void updateData(){
        entity.setContent(et_message.getText().toString());
        entity.setKeyword1(et_key1.getText().toString());
        entity.setKeyword2(et_key2.getText().toString());
        entity.setKeyword3(et_key3.getText().toString());
    }

    public String getCancelText() {
        return cancelText;
    }

    /**
     * Only stores the text; initViews applies it to the button, so a call after the views are
     * built does not change the shown button.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * Like setCancelText, this takes effect only if it is called before initViews.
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

    public TalkLibraryDialog setPostOnClickListener(OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public TalkLibraryDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_message = (EditText) findViewById(R.id.et_message);
        et_key1 = (EditText) findViewById(R.id.et_key1);
        et_key2 = (EditText) findViewById(R.id.et_key2);
        et_key3 = (EditText) findViewById(R.id.et_key3);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            et_message.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {

            btn_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {

            btn_confirm.setText(confirmText);
        }
        // When no cancel listener is set, only the confirm button is shown.
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }
        // The divider between the buttons is shown only when both are visible; btn_confirm keeps
        // its layout visibility because nothing here hides it.
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {

            tv_line.setVisibility(View.VISIBLE);
        } else {

            tv_line.setVisibility(View.GONE);
        }
        // Runs after the content step, so an entity's content replaces any text from setContent,
        // even when that content is empty.
        if (entity != null) {
            et_message.setText(entity.getContent());
            et_key1.setText(entity.getKeyword1());
            et_key2.setText(entity.getKeyword2());
            et_key3.setText(entity.getKeyword3());
        }


    }

    /**
     * An empty confirmText keeps the earlier text instead of clearing it, unlike setConfirmText,
     * which stores its value as given.
     */
    public TalkLibraryDialog setPostOnClickListener(String confirmText, OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confirmText)) {

            this.confirmText = confirmText;
        }
        return this;
    }

    /**
     * As with the confirm variant, an empty cancelText keeps the earlier text, while the listener
     * is always replaced, even with null.
     */
    public TalkLibraryDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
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
     * Applies immediately when the title view already exists; otherwise initViews applies it
     * later.
     */
    public TalkLibraryDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {

            tv_title.setText(title);
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    public TalkLibraryDialog setContent(String content) {
        this.content = content;
        if (et_message != null) {

            et_message.setText(content);
        }
        return this;
    }

    /**
     * Reads the live field, so initViews must have run; it returns what is typed now, not the
     * stored content.
     */
    public String getInputStr() {
        return et_message.getText().toString();
    }

    public TalkContent getEntity() {
        return entity;
    }

    /**
     * Set before initViews to prefill the fields; the same object is then filled in and passed on
     * when confirm is tapped.
     */
    public TalkLibraryDialog setEntity(TalkContent entity) {
        this.entity = entity;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_talk_library;
    }

    public interface OnClickListener {
        void onPost(View v, TalkContent entity);
    }


}
