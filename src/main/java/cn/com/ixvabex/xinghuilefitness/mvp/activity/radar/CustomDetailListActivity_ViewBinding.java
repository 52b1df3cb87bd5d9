/*
 * Attaches CustomDetailListActivity to its layout. The constructor fills six view fields and
 * routes btn_search taps to onClick. unbind undoes the same assignments, so afterwards the binding
 * holds nothing and refuses a second call.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds CustomDetailListActivity's header, search and list views, and routes the search button to
 * onClick.
 */
public class CustomDetailListActivity_ViewBinding<T extends CustomDetailListActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered only so that unbind can remove the listener it set.
   */
  private View btnSearchClickView;

  @UiThread
  public CustomDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if source lacks the id or the view has a different
    // type; the quoted text names the field in that message.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchClickView = view;
    // After one click, further clicks are ignored until the reset it posts has run, so a double
    // tap reaches onClick once.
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
    // Guards against a second unbind, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.image = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;

    this.target = null;
  }
}
