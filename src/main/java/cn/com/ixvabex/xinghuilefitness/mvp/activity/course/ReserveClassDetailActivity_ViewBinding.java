/*
 * Wires the reserve-class detail screen's views to a ReserveClassDetailActivity. The constructor
 * finds each required view in source by id, casts it and stores it in the target's fields. It also
 * attaches debounced click listeners that forward to target.myClick. The two clickable views are
 * kept in view2131297048 and view2131297057 so that unbind can detach their listeners later.
 * unbind clears the fields and the listeners, so the binding no longer holds the activity's views.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class ReserveClassDetailActivity_ViewBinding<T extends ReserveClassDetailActivity> implements Unbinder {
  protected T target;

  private View view2131297048;

  private View view2131297057;

  @UiThread
  public ReserveClassDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_yibao = Utils.findRequiredViewAsType(source, R.id.tv_yibao, "field 'tv_yibao'", TextView.class);
    // tv_apply is both the tv_ok field and a click source, so it is looked up once as a plain
    // View. That same instance is then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_ok' and method 'myClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_apply, "field 'tv_ok'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    // tv_cancel has no field on the target and is bound only for its clicks; the same myClick
    // handles both buttons and receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'myClick'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before the listener fields, which
    // are null by then, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.iv_mine = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_yibao = null;
    target.tv_ok = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;

    this.target = null;
  }
}
