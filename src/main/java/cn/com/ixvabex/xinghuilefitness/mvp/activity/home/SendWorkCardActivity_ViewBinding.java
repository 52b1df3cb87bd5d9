/*
 * Connects the activity to its layout. The constructor looks up each required view and assigns it
 * to the matching field, throwing if one is missing or of the wrong type, and routes clicks on the
 * five buttons to target.onClick. unbind clears the fields and detaches the listeners, and a
 * second call fails.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * target holds the bound activity until unbind; its nulling marks the bindings as cleared.
 */
public class SendWorkCardActivity_ViewBinding<T extends SendWorkCardActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener.
     */
    private View view2131297118;
    private View view2131297161;
    private View view2131297223;
    private View view2131297221;
    private View view2131297222;

    @UiThread
    public SendWorkCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
        // Each button gets a DebouncingOnClickListener, which drops rapid repeat clicks before
        // they reach onClick.
        view = Utils.findRequiredView(source, R.id.tv_huan, "method 'onClick'");
        view2131297118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pai, "method 'onClick'");
        view2131297161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_weixin, "method 'onClick'");
        view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_blog, "method 'onClick'");
        view2131297221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_phone, "method 'onClick'");
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_shop_name = null;
        target.iv_qrcode = null;
        target.ll_qrcode = null;

        // Listeners are removed before the references are dropped, so later clicks no longer call
        // the activity.
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
        view2131297161.setOnClickListener(null);
        view2131297161 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;

        this.target = null;
    }
}
