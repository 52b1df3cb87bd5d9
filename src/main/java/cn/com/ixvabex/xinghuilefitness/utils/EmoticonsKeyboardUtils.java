package cn.com.ixvabex.xinghuilefitness.utils;

import android.graphics.Paint;
import android.widget.EditText;

/**
 * Measurements for the emoticon input.
 */
public class EmoticonsKeyboardUtils {

    /**
     * Height in pixels of one line of the field's text, the size emoticon images are scaled to.
     */
    public static int getFontHeight(EditText editText) {
        Paint paint = new Paint();
        paint.setTextSize(editText.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
