package cn.com.ixvabex.xinghuilefitness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs. The content is built on the first show(): the layout of getLayoutId()
 * is set, ButterKnife binds the subclass, then initViews and initEvents run in that order. So
 * values a subclass stores in its constructor or setters before show() are already there when its
 * views are built.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        int gravity = setGravity();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Bottom sheets span the screen; centred dialogs take most of its width.
            lp.width = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? WindowManager.LayoutParams.MATCH_PARENT : screenWidth * 17 / 20;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    /**
     * Layout set as the dialog's content.
     */
    protected abstract int getLayoutId();

    /**
     * Finds the views and applies the values stored so far.
     */
    protected abstract void initViews();

    /**
     * Attaches the listeners; runs after initViews.
     */
    protected abstract void initEvents();

    /**
     * Gravity of the dialog window; centred unless a subclass says otherwise.
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }
}
