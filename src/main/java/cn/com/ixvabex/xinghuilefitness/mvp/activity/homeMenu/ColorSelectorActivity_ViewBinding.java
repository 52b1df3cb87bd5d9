/*
 * Binds a ColorSelectorActivity to its layout. The constructor fills the activity's four view
 * fields from the source view and sends btn_ok taps through a debouncing listener to onClick.
 * unbind clears those fields, detaches the listener and marks the binding cleared by setting
 * target to null.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.ColorPickerView;

public class ColorSelectorActivity_ViewBinding<T extends ColorSelectorActivity> implements Unbinder {
    protected T target;

    private View btnOk;

    @UiThread
    public ColorSelectorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // These are required, typed lookups: a missing or wrongly typed view makes binding fail,
        // with the quoted text naming the field.
        target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);


        target.color_picker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'color_picker'", ColorPickerView.class);


        View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the last step sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rl_show = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.color_picker = null;

        // Detaching the listener stops the button from holding on to this binding and the
        // activity.
        btnOk.setOnClickListener(null);
        btnOk = null;

        this.target = null;
    }

}
