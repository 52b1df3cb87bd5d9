/*
 * Binds DaKaActivity's views and click handling by ID. The constructor looks up each required
 * view, which fails when an ID is missing from source, casts it into the activity's field, and
 * routes clicks on five views to the activity's onClick through DebouncingOnClickListener. tv_back
 * and tv_reset get click handlers but no field. unbind reverses all of this once: it clears the
 * fields and listeners and drops the target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.amap.api.maps.MapView;

public class DaKaActivity_ViewBinding<T extends DaKaActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view2131297185;

  private View view2131297153;

  private View view2131297076;

  private View view2131297050;

  private View view2131297184;

  @UiThread
  public DaKaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_lbs = Utils.findRequiredViewAsType(source, R.id.ll_lbs, "field 'll_lbs'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tv_daka' and method 'onClick'");
    target.tv_daka = Utils.castView(view, R.id.tv_daka, "field 'tv_daka'", TextView.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // tv_back is looked up only to attach the click handler and is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view2131297184 = view;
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
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.ll_lbs = null;
    target.ll_info = null;
    target.mapView = null;
    target.et_remark = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_daka = null;
    target.recyclerView = null;

    // Removing the listeners drops the references the click handlers hold to the activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;

    this.target = null;
  }
}
