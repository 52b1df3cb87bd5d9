/*
 * Draws a colour wheel and turns a touch point into an HSV colour. onSizeChanged builds the wheel
 * shader from the view size and moves the marker back to the centre. onTouchEvent passes each
 * down, move and up position to pick, which clamps it to the wheel, moves the marker, stores the
 * colour and calls the listener. The colour is computed from the geometry rather than read from
 * drawn pixels, and it matches the wheel because SweepGradient and atan2 measure angles the same
 * way.
 */
package cn.com.ixvabex.xinghuilefitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Colour wheel: the angle picks the hue and the distance from the centre the saturation (white in
 * the middle, full colour at the rim). Touching or dragging picks a colour, marks it with a ring
 * and reports it to the OnColorBackListener; getColorStr() gives it as "#AARRGGBB".
 */
public class ColorPickerView extends View {

    /**
     * The sweep stops fall at 0, 60, ..., 300 degrees, matching the HSV hues; red is repeated so
     * the ring closes at 360.
     */
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, radius;
    private float markX, markY;
    /**
     * White matches the centre of the wheel, where the marker starts.
     */
    private int color = Color.WHITE;
    private OnColorBackListener onColorBackListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.DKGRAY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // The radius fits the padded content and is at least 1, since RadialGradient rejects a
        // radius of 0.
        radius = Math.max(1f, Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()) / 2f);
        Shader sweep = new SweepGradient(centerX, centerY, HUES, null);
        // White at the centre fades to transparent white at the rim and is drawn over the hue
        // sweep, so saturation grows with distance from the centre.
        Shader radial = new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF,
                Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
        markX = centerX;
        markY = centerY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, wheelPaint);
        // The marker ring has a radius of 6 dp and is drawn at the last picked point.
        canvas.drawCircle(markX, markY, 6 * getResources().getDisplayMetrics().density, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // While the finger is down, a scrolling parent may not take over the gesture; the
                // lock is released on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                pick(event.getX(), event.getY());
                // Only the final up counts as a click, so an OnClickListener fires once per touch.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Points outside the wheel are pulled onto the rim along the same direction. Example: radius
     * 100 and a touch 300 right and 400 down (distance 500) moves to (60, 80) with saturation 1.
     */
    private void pick(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > radius) {
            dx = dx * radius / distance;
            dy = dy * radius / distance;
            distance = radius;
        }
        markX = centerX + dx;
        markY = centerY + dy;
        // Screen y grows downward, so atan2 runs clockwise from the right, just like
        // SweepGradient; negative results in the upper half are shifted into 0..360. Example: a
        // touch 50 px straight up with radius 100 gives -90, so hue 270 and saturation 0.5.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        // Value is fixed at 1 and HSVToColor returns an opaque colour, so the listener always gets
        // alpha 255.
        color = Color.HSVToColor(new float[]{hue, distance / radius, 1f});
        invalidate();
        if (onColorBackListener != null) {
            onColorBackListener.onColorBack(Color.alpha(color), Color.red(color), Color.green(color),
                    Color.blue(color));
        }
    }

    public int getColor() {
        return color;
    }

    /**
     * The picked colour as "#AARRGGBB", a form Color.parseColor reads.
     */
    public String getColorStr() {
        // Example: hue 0 at the rim gives "#FFFF0000".
        return String.format(Locale.US, "#%02X%02X%02X%02X", Color.alpha(color), Color.red(color),
                Color.green(color), Color.blue(color));
    }

    public void setOnColorBackListener(OnColorBackListener onColorBackListener) {
        this.onColorBackListener = onColorBackListener;
    }

    public interface OnColorBackListener {
        void onColorBack(int alpha, int red, int green, int blue);
    }
}
