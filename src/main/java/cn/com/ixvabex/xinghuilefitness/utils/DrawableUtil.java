package cn.com.ixvabex.xinghuilefitness.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables built in code.
 */
public class DrawableUtil {

    private static final float CORNER_DP = 8f;

    /**
     * A new rounded rectangle (8dp corners) for a tile background; the caller sets its colour.
     * Each call returns its own instance, so tiles can be coloured separately.
     */
    public static GradientDrawable getCircleCornerDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_DP * Resources.getSystem().getDisplayMetrics().density);
        return drawable;
    }
}
