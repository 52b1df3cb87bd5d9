/*
 * Fills the view fields of a MemberCardAddActivity from its layout and routes clicks on ten views
 * to the activity's single onClick method. The layout has a general part (name, remark, price, old
 * price, a recycler list), a pin part and a kan part. Each of the last two has start and end date
 * views, numeric inputs and a switch. The constructor binds everything in one pass over source.
 * unbind reverses it once: it nulls the 22 activity fields, detaches the ten listeners and
 * releases the target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class MemberCardAddActivity_ViewBinding<T extends MemberCardAddActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; when it is null, the binding has already been
     * released.
     */
    protected T target;

    /**
     * This and the nine view fields below keep each clickable view only so that unbind can remove
     * its listener without searching the layout again.
     */
    private View view2131297185;

    private View view2131296511;

    private View view2131297083;

    private View view2131297080;

    private View view2131297082;

    private View view2131297079;

    /**
     * The click targets from here down (tv_text, tv_pic, tv_video, tv_ok) are not assigned to any
     * activity field, so these private fields are their only references here.
     */
    private View view2131297212;

    private View view2131297164;

    private View view2131297237;

    private View view2131297156;

    @UiThread
    public MemberCardAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and checks the view's class in one step, failing
        // with the quoted field name if the view is missing or of another type.
        target.layout_pin = Utils.findRequiredViewAsType(source, R.id.layout_pin, "field 'layout_pin'", LinearLayout.class);
        target.layout_kan = Utils.findRequiredViewAsType(source, R.id.layout_kan, "field 'layout_kan'", LinearLayout.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast for the field, so the same instance also gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131297185 = view;
        // The debouncing base class drops taps that arrive in quick succession before doClick
        // runs. Every bound view shares the activity's onClick, which tells them apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
        // castView checks that the found view is an ImageView and throws, naming the field, if it
        // is not.
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.et_old_price = Utils.findRequiredViewAsType(source, R.id.et_old_price, "field 'et_old_price'", EditText.class);
        // The layout id recycler is bound to the activity field named recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
        // Start of the pin group: its two date views are clickable, unlike the price, quantity and
        // day inputs that follow.
        view = Utils.findRequiredView(source, R.id.tv_date_start_pin, "field 'tv_date_start_pin' and method 'onClick'");
        target.tv_date_start_pin = Utils.castView(view, R.id.tv_date_start_pin, "field 'tv_date_start_pin'", TextView.class);
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end_pin, "field 'tv_date_end_pin' and method 'onClick'");
        target.tv_date_end_pin = Utils.castView(view, R.id.tv_date_end_pin, "field 'tv_date_end_pin'", TextView.class);
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_price_pin = Utils.findRequiredViewAsType(source, R.id.et_price_pin, "field 'et_price_pin'", EditText.class);
        target.et_qty_pin = Utils.findRequiredViewAsType(source, R.id.et_qty_pin, "field 'et_qty_pin'", EditText.class);
        target.et_day_pin = Utils.findRequiredViewAsType(source, R.id.et_day_pin, "field 'et_day_pin'", EditText.class);
        // The kan group is bound in the same shape as the pin group, with et_min in place of the
        // pin price input.
        view = Utils.findRequiredView(source, R.id.tv_date_start_kan, "field 'tv_date_start_kan' and method 'onClick'");
        target.tv_date_start_kan = Utils.castView(view, R.id.tv_date_start_kan, "field 'tv_date_start_kan'", TextView.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end_kan, "field 'tv_date_end_kan' and method 'onClick'");
        target.tv_date_end_kan = Utils.castView(view, R.id.tv_date_end_kan, "field 'tv_date_end_kan'", TextView.class);
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_min = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'et_min'", EditText.class);
        target.et_qty_kan = Utils.findRequiredViewAsType(source, R.id.et_qty_kan, "field 'et_qty_kan'", EditText.class);
        target.et_day_kan = Utils.findRequiredViewAsType(source, R.id.et_day_kan, "field 'et_day_kan'", EditText.class);
        // One switch per group, pin first and kan second.
        target.sw_spot_pin = Utils.findRequiredViewAsType(source, R.id.sw_spot_pin, "field 'sw_spot_pin'", Switch.class);
        target.sw_spot_kan = Utils.findRequiredViewAsType(source, R.id.sw_spot_kan, "field 'sw_spot_kan'", Switch.class);
        // From here on the views are bound for clicks only, with no field assignment.
        view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
        view2131297212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onClick'");
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws rather than
        // releasing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field the constructor set, so the activity keeps no reference to the
        // released layout.
        target.layout_pin = null;
        target.layout_kan = null;
        target.tv_right = null;
        target.image = null;
        target.et_name = null;
        target.et_remark = null;
        target.et_price = null;
        target.et_old_price = null;
        target.recyclerView = null;
        target.ll_operate = null;
        target.tv_date_start_pin = null;
        target.tv_date_end_pin = null;
        target.et_price_pin = null;
        target.et_qty_pin = null;
        target.et_day_pin = null;
        target.tv_date_start_kan = null;
        target.tv_date_end_kan = null;
        target.et_min = null;
        target.et_qty_kan = null;
        target.et_day_kan = null;
        target.sw_spot_pin = null;
        target.sw_spot_kan = null;

        // Each listener is removed before its field is dropped, since the field is the only handle
        // left to that view here.
        view2131297185.setOnClickListener(null);
        view2131297185 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131297083.setOnClickListener(null);
        view2131297083 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297212.setOnClickListener(null);
        view2131297212 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;

        // Clearing target last makes any later unbind fail the null check above.
        this.target = null;
    }
}
