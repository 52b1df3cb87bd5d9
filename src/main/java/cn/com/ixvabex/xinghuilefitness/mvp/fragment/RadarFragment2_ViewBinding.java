/*
 * Attaches a debouncing click listener to each of ten statistic views, and every listener passes
 * the clicked view to the fragment's onClick. The views are kept in fields only so that unbind can
 * detach the listeners again; nothing is written into the fragment. Construction and unbind must
 * pair up once per inflated layout.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Routes the clicks of RadarFragment2's ten statistic rows to the inherited onClick.
 */
public class RadarFragment2_ViewBinding<T extends RadarFragment2> implements Unbinder {
  /**
   * The fragment the listeners call; non-null from construction until unbind, which uses it as its
   * "still bound" flag.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the nine fields below serve the same
   * purpose.
   */
  private View tvWorkerAddView;

  private View tvWorkerSaveView;

  private View tvForwardCardView;

  private View tvDianzanView;

  private View tvLookWebView;

  private View tvLookProductView;

  private View tvCustomInterestView;

  private View tvCustomActivityView;

  private View tvCustomHudongView;

  private View tvCustomTagView;

  /**
   * Each lookup throws if the inflated layout lacks one of the ten ids, so a layout missing a row
   * fails here.
   */
  @UiThread
  public RadarFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The single local view is reused for every row, so each one must be stored in its field
    // before the next lookup or unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.tv_worker_add, "method 'onClick'");
    tvWorkerAddView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // the listener. The debouncing base drops a further click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_save, "method 'onClick'");
    tvWorkerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forward_card, "method 'onClick'");
    tvForwardCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "method 'onClick'");
    tvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_web, "method 'onClick'");
    tvLookWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_product, "method 'onClick'");
    tvLookProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_interest, "method 'onClick'");
    tvCustomInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_activity, "method 'onClick'");
    tvCustomActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_hudong, "method 'onClick'");
    tvCustomHudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_tag, "method 'onClick'");
    tvCustomTagView = view;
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
    // Once target is null, a second call throws here instead of running into the already-nulled
    // view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops the view's reference to the fragment, so a view that outlives
    // the fragment does not keep it in memory.
    tvWorkerAddView.setOnClickListener(null);
    tvWorkerAddView = null;
    tvWorkerSaveView.setOnClickListener(null);
    tvWorkerSaveView = null;
    tvForwardCardView.setOnClickListener(null);
    tvForwardCardView = null;
    tvDianzanView.setOnClickListener(null);
    tvDianzanView = null;
    tvLookWebView.setOnClickListener(null);
    tvLookWebView = null;
    tvLookProductView.setOnClickListener(null);
    tvLookProductView = null;
    tvCustomInterestView.setOnClickListener(null);
    tvCustomInterestView = null;
    tvCustomActivityView.setOnClickListener(null);
    tvCustomActivityView = null;
    tvCustomHudongView.setOnClickListener(null);
    tvCustomHudongView = null;
    tvCustomTagView.setOnClickListener(null);
    tvCustomTagView = null;

    // Nulled last, after all ten views are detached.
    this.target = null;
  }
}
