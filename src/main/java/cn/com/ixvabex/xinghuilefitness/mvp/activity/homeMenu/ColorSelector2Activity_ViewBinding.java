/*
 * Connects a ColorSelector2Activity to its layout. The constructor finds each view in the source
 * view, stores it in the activity's matching field and routes btn_ok taps to the activity's
 * onClick. unbind undoes all of that. The binding keeps the target until unbind, and a null target
 * marks a binding that is already cleared.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.ColorPickerView;

public class ColorSelector2Activity_ViewBinding<T extends ColorSelector2Activity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View btnOk;

    @UiThread
    public ColorSelector2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required and typed: a missing view, or one of another class, makes
        // binding fail, and the quoted text names the field in that failure.
        target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

        target.tv_alpha = Utils.findRequiredViewAsType(source, R.id.tv_alpha, "field 'tv_alpha'", TextView.class);
        target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
        target.tv_green = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tv_green'", TextView.class);
        target.tv_blue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tv_blue'", TextView.class);

        target.seekBar_red = Utils.findRequiredViewAsType(source, R.id.seekBar_red, "field 'seekBar_red'", SeekBar.class);
        target.seekBar_green = Utils.findRequiredViewAsType(source, R.id.seekBar_green, "field 'seekBar_green'", SeekBar.class);
        target.seekBar_blue = Utils.findRequiredViewAsType(source, R.id.seekBar_blue, "field 'seekBar_blue'", SeekBar.class);
        target.seekBar_alpha = Utils.findRequiredViewAsType(source, R.id.seekBar_alpha, "field 'seekBar_alpha'", SeekBar.class);


        target.color_picker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'color_picker'", ColorPickerView.class);


        View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOk = view;
        // The debouncing listener ignores clicks that arrive while it is briefly disabled after a
        // click, so clicks that come together reach onClick once.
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
        // Reads the field into a local and fails on a second call, because the last step of this
        // method nulls the field.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rl_show = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.tv_alpha = null;
        target.tv_red = null;
        target.tv_green = null;
        target.tv_blue = null;
        target.seekBar_red = null;
        target.seekBar_green = null;
        target.seekBar_blue = null;
        target.seekBar_alpha = null;
        target.color_picker = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the activity.
        btnOk.setOnClickListener(null);
        btnOk = null;

        this.target = null;
    }

}
