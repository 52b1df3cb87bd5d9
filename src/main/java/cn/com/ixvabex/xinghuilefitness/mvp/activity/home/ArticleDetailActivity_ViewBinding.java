/*
 * Binds an ArticleDetailActivity to a view tree. tv_right is stored in the activity's field and
 * gets a debounced click listener that forwards to target.onClick, and recyclerView is stored as a
 * RecyclerView. unbind clears both fields, removes and drops the listener, and then nulls target,
 * so a second unbind throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_right view only so unbind can remove its click listener.
   */
  private View view2131297185;

  @UiThread
  public ArticleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing or non-RecyclerView recycler view makes this lookup fail with an exception.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the view can no longer call into
    // the activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
