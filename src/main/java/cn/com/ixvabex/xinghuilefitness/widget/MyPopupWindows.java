package cn.com.ixvabex.xinghuilefitness.widget;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow for the drop-down menus and filter panels. It closes on a touch outside, and a
 * full-height panel shown as a drop-down fills only the screen below its anchor (from Android 7
 * on, a MATCH_PARENT popup would otherwise cover the anchor too).
 */
public class MyPopupWindows extends PopupWindow {

    private boolean fitted;
    private int fittedHeight;

    public MyPopupWindows(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    private void fitBelow(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT
                || (fitted && getHeight() == fittedHeight))) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            fittedHeight = screenHeight - visible.bottom;
            fitted = true;
            setHeight(fittedHeight);
        }
    }
}
