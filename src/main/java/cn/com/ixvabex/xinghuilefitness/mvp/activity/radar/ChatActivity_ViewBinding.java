/*
 * Wires a chat screen's views into the target activity and sends three buttons to its onClick. The
 * constructor looks up ll_root, lvChat and ekBar by id and stores them straight into the
 * activity's fields. It keeps the return, right and at-me buttons in private fields so that unbind
 * can later detach their listeners. unbind clears the activity's fields, then removes each button
 * listener, then drops the target, and it may run only once per binding.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.DropDownListView;
import cn.com.ixvabex.xinghuilefitness.widget.XhsEmoticonsKeyBoard;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this button's listener; the activity has no field for it.
   */
  private View jmuiReturnBtn;

  private View jmuiRightBtn;

  private View jmuiAtMeBtn;

  @UiThread
  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    // One local is reused for each button, and every listener passes on the clicked view, so
    // onClick must tell the buttons apart by id.
    View view;
    view = Utils.findRequiredView(source, R.id.jmui_return_btn, "method 'onClick'");
    jmuiReturnBtn = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // after a handled click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jmui_right_btn, "method 'onClick'");
    jmuiRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jmui_at_me_btn, "method 'onClick'");
    jmuiAtMeBtn = view;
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
    // A second unbind fails here with IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_root = null;
    target.lvChat = null;
    target.ekBar = null;

    jmuiReturnBtn.setOnClickListener(null);
    jmuiReturnBtn = null;
    jmuiRightBtn.setOnClickListener(null);
    jmuiRightBtn = null;
    jmuiAtMeBtn.setOnClickListener(null);
    jmuiAtMeBtn = null;

    // Clearing target last is what makes the check above trip on a repeated call.
    this.target = null;
  }
}
