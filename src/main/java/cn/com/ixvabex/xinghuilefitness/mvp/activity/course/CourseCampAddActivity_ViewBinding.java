/*
 * Binds a CourseCampAddActivity to its layout and later removes that binding. The constructor
 * resolves nine views into the activity's fields, among them three lists, the third a
 * SwipeMenuRecyclerView. It routes clicks from eight views to the one method myClick. unbind
 * clears those nine fields, detaches the eight listeners and drops the activity reference. Because
 * every click lands in one method, myClick receives the clicked view and has to tell the sources
 * apart by it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CourseCampAddActivity_ViewBinding<T extends CourseCampAddActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per click source, kept only so unbind can remove the listener from exactly that
   * view; only tv_price is also stored on the activity.
   */
  private View tvPriceView;

  private View tvOkView;

  private View tvTeachView;

  private View tvCampView;

  private View tvVideoView;

  private View tvHeadView;

  private View tvTextView;

  private View tvPicView;

  /**
   * A missing id, or a view that is not of the stated class, makes this constructor throw, so the
   * layout must provide every view looked up here.
   */
  @UiThread
  public CourseCampAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    // The field ll_teach is filled from the id rl_teach, so renaming either one means keeping this
    // pairing.
    target.ll_teach = Utils.findRequiredViewAsType(source, R.id.rl_teach, "field 'll_teach'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // tv_price is both stored and clickable, so the find, the cast and the listener setup share
    // one looked-up view.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'myClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", SwipeMenuRecyclerView.class);
    // From here on only listeners are attached; these seven views get no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'myClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach, "method 'myClick'");
    tvTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camp, "method 'myClick'");
    tvCampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'myClick'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'myClick'");
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'myClick'");
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'myClick'");
    tvPicView = view;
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
    // Stops a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.image = null;
    target.ll_teach = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_price = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;

    // Listeners are removed because each anonymous listener holds target; afterwards the views no
    // longer refer back to the activity through this binding.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvTeachView.setOnClickListener(null);
    tvTeachView = null;
    tvCampView.setOnClickListener(null);
    tvCampView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;

    this.target = null;
  }
}
