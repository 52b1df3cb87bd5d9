/*
 * Connects twelve tap targets in the main screen's layout to the activity's single onClick
 * handler, and detaches them again in unbind. The constructor looks up each view under source by
 * id and fails at once if one is absent. It then wraps the handler in a debouncing listener and
 * keeps the view in its own field. unbind walks the same fields, clears each listener and
 * reference, and finally drops target, so a second unbind throws. The views come in three-view
 * groups per area: a base item, a send item and a radar item.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Activity that receives the click callbacks. It is non-null from construction until unbind, and
   * its null value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * One field per bound view, kept only so unbind can remove the listener from exactly the view it
   * was set on.
   */
  private View view2131297091;

  private View view2131297093;

  private View view2131297092;

  private View view2131297172;

  private View view2131297174;

  private View view2131297173;

  private View view2131297191;

  private View view2131297193;

  private View view2131297192;

  private View view2131297065;

  private View view2131297073;

  private View view2131297072;

  /**
   * Must run on the UI thread because it touches views. findRequiredView throws if an id is
   * missing from source, so a layout lacking any of the twelve views fails here rather than on a
   * later click. The quoted description string only feeds that error message.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each result is copied into its own field before the
    // variable is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dianpu, "method 'onClick'");
    view2131297091 = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // run its re-enable step, so a quick double tap reaches onClick once. p0 is the tapped view,
    // which lets onClick tell the twelve apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianpu_send, "method 'onClick'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianpu_radar, "method 'onClick'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product, sale and custom groups repeat the same lookup, store and listener steps, so
    // each needs a matching id in the layout.
    view = Utils.findRequiredView(source, R.id.tv_product, "method 'onClick'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_send, "method 'onClick'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_radar, "method 'onClick'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "method 'onClick'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_send, "method 'onClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_radar, "method 'onClick'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "method 'onClick'");
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_send, "method 'onClick'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_radar, "method 'onClick'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call at most once and only after the constructor: a second call finds target null and throws.
   * Subclasses that override it must call super so the listeners are removed.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener before nulling its field stops a detached view from calling back into
    // an activity that may be gone, and lets both be collected.
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;

    // Set last because it is the value the check above tests.
    this.target = null;
  }
}
