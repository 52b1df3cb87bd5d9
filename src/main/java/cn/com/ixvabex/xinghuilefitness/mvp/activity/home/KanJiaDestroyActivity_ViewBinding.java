/*
 * Connects two views in a KanJiaDestroyActivity layout, the image view and tv_destroy, to the
 * activity's onClick, which receives the clicked view and must tell the two apart by id. The
 * constructor finds each view in source, stores it in a private field and sets a debouncing
 * listener on it. unbind later uses those fields to remove both listeners, then clears the target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class KanJiaDestroyActivity_ViewBinding<T extends KanJiaDestroyActivity> implements Unbinder {
    protected T target;

    private View view2131296511;

    private View view2131297089;

    @UiThread
    public KanJiaDestroyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks this id, and the quoted text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.image, "method 'onClick'");
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_destroy, "method 'onClick'");
        view2131297089 = view;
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
        // target is null only after an earlier unbind, so a second call throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;

        this.target = null;
    }
}
