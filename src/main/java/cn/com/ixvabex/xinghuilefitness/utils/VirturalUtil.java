package cn.com.ixvabex.xinghuilefitness.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content view inside the visible part of the window, so a virtual navigation
 * bar (or the soft keyboard) does not cover its bottom: whenever the visible frame changes, the
 * content's height is set to the height that is visible below its top.
 */
public class VirturalUtil {

    private final View content;
    private int usableHeightPrevious;

    private VirturalUtil(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    public static void assistActivity(View content) {
        if (content != null) {
            new VirturalUtil(content);
        }
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        int usableHeight = visible.bottom - location[1];
        if (usableHeight <= 0 || usableHeight == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeight;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null && params.height != usableHeight) {
            params.height = usableHeight;
            content.requestLayout();
        }
    }
}
