/*
 * Looks up the counter, name, job, intro and toggle text views, the add and avatar images, the tab
 * indicator and the pager by id in the source view, and stores them in the activity's fields. It
 * sends clicks on the add image and on the intro-edit view to target.onClick. The constructor
 * binds everything at once. unbind() clears it and may run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

public class ArticleListActivity_ViewBinding<T extends ArticleListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the iv_add view so that unbind() can detach its click listener.
   */
  private View view2131296540;

  /**
   * Keeps the tv_jianjie_update view. It has no field on the activity and is bound only for its
   * click.
   */
  private View view2131297128;

  @UiThread
  public ArticleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has the wrong type, so the
    // activity never runs with these fields null after binding.
    target.tv_article = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tv_article'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_custom'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_renqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tv_renqi'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // The description names both the field and the method because this view fills iv_add and also
    // carries a click handler.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131296540 = view;
    // The debouncing wrapper drops rapid repeat clicks. The activity's onClick switches on the
    // view id to choose between adding an article and editing the intro.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", CircleImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Only the click is bound, so the intro-edit view is reachable from the activity only through
    // onClick's view argument.
    view = Utils.findRequiredView(source, R.id.tv_jianjie_update, "method 'onClick'");
    view2131297128 = view;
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
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_article = null;
    target.tv_custom = null;
    target.tv_dianzan = null;
    target.tv_renqi = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_jianjie = null;
    target.tv_all = null;
    target.iv_add = null;
    target.iv_mine = null;
    target.indicator = null;
    target.viewpager = null;

    // Detaching the listeners removes the anonymous listeners' reference to the activity, so the
    // views no longer keep it alive.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;

    this.target = null;
  }
}
