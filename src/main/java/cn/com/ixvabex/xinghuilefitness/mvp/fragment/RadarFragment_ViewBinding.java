/*
 * Wires eighteen statistic entries of the radar layout to a single click handler. Each entry is
 * found by id, kept in a field and given a debouncing listener that passes the clicked view to the
 * fragment's onClick. unbind reverses this by detaching every listener and then dropping target;
 * the fields exist only for that step. RadarFragment2's binding does not extend this class and
 * wires only ten of these ids, so the other eight get no listener there.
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
 * Binds no fields; every statistics entry sends its click to onClick, which switches on the id.
 */
public class RadarFragment_ViewBinding<T extends RadarFragment> implements Unbinder {
  /**
   * The fragment every listener calls; it stays non-null until unbind, which treats null as
   * "already unbound".
   */
  protected T target;

  /**
   * Kept only so unbind can detach its listener; the same holds for each of the seventeen fields
   * below.
   */
  private View viewTvWorkerAdd;

  private View viewTvWorkerSave;

  private View viewTvOrder;

  private View viewTvYeji;

  private View viewTvForwardCard;

  private View viewTvCustomOrder;

  private View viewTvCustomInterest;

  private View viewTvCustomActivity;

  private View viewTvCustomTag;

  private View viewTvCustomHudong;

  private View viewTvCouponTotal;

  private View viewTvPunchTotal;

  private View viewTvHongbao;

  private View viewTvKanjiaTotal;

  private View viewTvPintuanTotal;

  private View viewTvDianzan;

  private View viewTvLookWeb;

  private View viewTvLookProduct;

  /**
   * The lookups throw on the first id missing from the inflated layout, so RadarFragment's layout
   * must hold all eighteen. Views found before such a failure keep their listeners.
   */
  @UiThread
  public RadarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The one local view is reused; each lookup is saved into its field before the next, or unbind
    // could not reach it.
    view = Utils.findRequiredView(source, R.id.tv_worker_add, "method 'onClick'");
    viewTvWorkerAdd = view;
    // Every listener captures target and hands onClick the clicked view, which is how onClick
    // tells the eighteen entries apart. The debouncing base drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_save, "method 'onClick'");
    viewTvWorkerSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_order and tv_yeji have no listener in RadarFragment2's binding, so clicks on them reach
    // onClick only through this binding.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yeji, "method 'onClick'");
    viewTvYeji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forward_card, "method 'onClick'");
    viewTvForwardCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_custom_order is likewise wired only by this binding.
    view = Utils.findRequiredView(source, R.id.tv_custom_order, "method 'onClick'");
    viewTvCustomOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_interest, "method 'onClick'");
    viewTvCustomInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_activity, "method 'onClick'");
    viewTvCustomActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_tag, "method 'onClick'");
    viewTvCustomTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_hudong, "method 'onClick'");
    viewTvCustomHudong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five entries from tv_coupon_total to tv_pintuan_total are also wired only here.
    view = Utils.findRequiredView(source, R.id.tv_coupon_total, "method 'onClick'");
    viewTvCouponTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_punch_total, "method 'onClick'");
    viewTvPunchTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hongbao, "method 'onClick'");
    viewTvHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanjia_total, "method 'onClick'");
    viewTvKanjiaTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pintuan_total, "method 'onClick'");
    viewTvPintuanTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three ids are wired by RadarFragment2's binding as well.
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "method 'onClick'");
    viewTvDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_web, "method 'onClick'");
    viewTvLookWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_product, "method 'onClick'");
    viewTvLookProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once before the fragment is discarded; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching each listener frees the fragment captured inside it, and nulling the field drops
    // this binding's hold on the view.
    viewTvWorkerAdd.setOnClickListener(null);
    viewTvWorkerAdd = null;
    viewTvWorkerSave.setOnClickListener(null);
    viewTvWorkerSave = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvYeji.setOnClickListener(null);
    viewTvYeji = null;
    viewTvForwardCard.setOnClickListener(null);
    viewTvForwardCard = null;
    viewTvCustomOrder.setOnClickListener(null);
    viewTvCustomOrder = null;
    viewTvCustomInterest.setOnClickListener(null);
    viewTvCustomInterest = null;
    viewTvCustomActivity.setOnClickListener(null);
    viewTvCustomActivity = null;
    viewTvCustomTag.setOnClickListener(null);
    viewTvCustomTag = null;
    viewTvCustomHudong.setOnClickListener(null);
    viewTvCustomHudong = null;
    viewTvCouponTotal.setOnClickListener(null);
    viewTvCouponTotal = null;
    viewTvPunchTotal.setOnClickListener(null);
    viewTvPunchTotal = null;
    viewTvHongbao.setOnClickListener(null);
    viewTvHongbao = null;
    viewTvKanjiaTotal.setOnClickListener(null);
    viewTvKanjiaTotal = null;
    viewTvPintuanTotal.setOnClickListener(null);
    viewTvPintuanTotal = null;
    viewTvDianzan.setOnClickListener(null);
    viewTvDianzan = null;
    viewTvLookWeb.setOnClickListener(null);
    viewTvLookWeb = null;
    viewTvLookProduct.setOnClickListener(null);
    viewTvLookProduct = null;

    // Cleared after all eighteen views, so a null target means unbinding has finished.
    this.target = null;
  }
}
