/*
 * Shows a chooser with three options, each a TextView, placed at the bottom by default. One shared
 * click listener reports the tapped option's visible text to the caller's onSelect and then
 * dismisses the dialog. Each option's visibility can be set before or after the views exist. It is
 * kept in a nullable field for initViews and, once the views exist, is also applied directly.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;

public class ImageSaveSelectDialog extends BaseDialog {
    private TextView tv_to_weixin;
    private TextView tv_to_phone;
    private TextView tv_to_blog;
    /**
     * Null means "not set", so initViews leaves the layout's visibility unchanged for that option.
     */
    private Integer phoneVisibility, weixinVisibility, blogVisibility;
    private onClickListener onClickListener;
    private int gravity = Gravity.BOTTOM;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                // The tag passed to onSelect is the option's displayed text. Callers therefore
                // match on that text, and changing the layout strings changes the value they
                // receive.
                onClickListener.onSelect(((TextView) v).getText().toString());
            }
            dismiss();
        }
    };

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public ImageSaveSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initEvents() {

        tv_to_weixin.setOnClickListener(clickListener);
        tv_to_phone.setOnClickListener(clickListener);
        tv_to_blog.setOnClickListener(clickListener);
    }

    public ImageSaveSelectDialog setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public ImageSaveSelectDialog set2PhoneVisibility(int visibility) {
        this.phoneVisibility = visibility;
        if (tv_to_phone != null)
            tv_to_phone.setVisibility(visibility);
        return this;
    }


    public ImageSaveSelectDialog set2WeiXinVisibility(int visibility) {
        this.weixinVisibility = visibility;
        if (tv_to_weixin != null)
            tv_to_weixin.setVisibility(visibility);
        return this;
    }

    public ImageSaveSelectDialog set2BlogVisibility(int visibility) {
        this.blogVisibility = visibility;
        if (tv_to_blog != null)
            tv_to_blog.setVisibility(visibility);
        return this;
    }

    /**
     * 对话框的布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_save_select;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {

        tv_to_blog = (TextView) findViewById(R.id.tv_to_blog);
        tv_to_phone = (TextView) findViewById(R.id.tv_to_phone);
        tv_to_weixin = (TextView) findViewById(R.id.tv_to_weixin);
        if (phoneVisibility != null) {
            tv_to_phone.setVisibility(phoneVisibility);
        }
        if (weixinVisibility != null) {
            tv_to_weixin.setVisibility(weixinVisibility);
        }
        if (blogVisibility != null) {
            tv_to_blog.setVisibility(blogVisibility);
        }
    }

    public interface onClickListener {
        void onSelect(String tag);
    }

    @Override
    protected int setGravity() {
        // Zero falls back to bottom: setGravity(0) gives Gravity.BOTTOM, while
        // setGravity(Gravity.CENTER) gives CENTER.
        return gravity == 0 ? Gravity.BOTTOM : gravity;
    }

}
