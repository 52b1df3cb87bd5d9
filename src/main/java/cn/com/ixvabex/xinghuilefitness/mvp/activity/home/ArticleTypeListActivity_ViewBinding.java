/*
 * Connects ArticleTypeListActivity to its layout: the constructor looks up each annotated view in
 * source, casts it to the field type and assigns it, and hooks both image_right and btn_search to
 * the activity's onClick through debouncing listeners. The two private View fields keep the
 * clicked views so unbind can detach their listeners; unbind then clears every view field so the
 * activity no longer holds the views.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ArticleTypeListActivity_ViewBinding<T extends ArticleTypeListActivity> implements Unbinder {
  protected T target;

  private View view2131296333;

  private View view2131296518;

  @UiThread
  public ArticleTypeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    View view;
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296333 = view;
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
    // A second unbind call is rejected, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.image_right = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Click listeners are removed before the references are dropped, so the views stop calling
    // back into the activity.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    this.target = null;
  }
}
