// Stand-in for SimpleCropView's CropImageView, written for this app: an ImageView showing its
// bitmap with a crop frame of the crop mode's ratio, which can be dragged and pinched; gives back
// the framed part of the bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Width : height of the frame; a FREE frame starts on the whole image and takes any ratio. */
    public enum CropMode {
        RATIO_16_9(16, 9), FREE(0, 0);

        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    private CropMode mode = CropMode.FREE;
    /** The frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private final Paint dim = new Paint(), border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaler;
    private float lastX, lastY;
    private float minFrameDp = 50;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dim.setColor(0xAA000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                boolean free = mode == CropMode.FREE && d.getPreviousSpanX() > 0 && d.getPreviousSpanY() > 0;
                scaleFrame(free ? d.getCurrentSpanX() / d.getPreviousSpanX() : d.getScaleFactor(),
                        free ? d.getCurrentSpanY() / d.getPreviousSpanY() : d.getScaleFactor());
                return true;
            }
        });
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetFrame();
    }

    private Bitmap bitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** The largest frame of the mode's ratio, centred on the bitmap. */
    private void resetFrame() {
        Bitmap b = bitmap();
        if (b == null) return;
        float w = b.getWidth(), h = b.getHeight();
        float ratio = mode.w > 0 ? (float) mode.w / mode.h : w / h;
        float fw = Math.min(w, h * ratio), fh = fw / ratio;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    /** The frame's smallest size on screen. */
    public void setMinFrameSizeInDp(int dp) {
        minFrameDp = dp;
    }

    /** Scales the frame about its centre within the bitmap and above the minimum size; fx and fy
     * differ only in FREE mode. */
    private void scaleFrame(float fx, float fy) {
        Bitmap b = bitmap();
        if (b == null) return;
        float min = minFrameDp * getResources().getDisplayMetrics().density / imageScale();
        float fw = Math.max(Math.min(min, b.getWidth()), Math.min(b.getWidth(), frame.width() * fx));
        float fh = Math.max(Math.min(min, b.getHeight()), Math.min(b.getHeight(), frame.height() * fy));
        if (mode != CropMode.FREE) {
            float ratio = (float) mode.w / mode.h;
            fw = Math.min(fw, b.getHeight() * ratio);
            fh = fw / ratio;
        }
        float cx = frame.centerX(), cy = frame.centerY();
        frame.set(cx - fw / 2, cy - fh / 2, cx + fw / 2, cy + fh / 2);
        moveFrame(0, 0);
    }

    /** Screen pixels per bitmap pixel. */
    private float imageScale() {
        float[] m = new float[9];
        getImageMatrix().getValues(m);
        return m[Matrix.MSCALE_X] == 0 ? 1 : m[Matrix.MSCALE_X];
    }

    /** Moves the frame by (dx, dy) bitmap pixels, kept inside the bitmap. */
    private void moveFrame(float dx, float dy) {
        Bitmap b = bitmap();
        if (b == null) return;
        dx = Math.max(-frame.left, Math.min(b.getWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(b.getHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
        invalidate();
    }

    /** The part of the bitmap inside the frame. */
    public Bitmap getCroppedBitmap() {
        Bitmap b = bitmap();
        if (b == null) return null;
        return Bitmap.createBitmap(b, Math.round(frame.left), Math.round(frame.top),
                Math.max(1, Math.round(frame.width())), Math.max(1, Math.round(frame.height())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap() == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, dim);
        canvas.drawRect(shown, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaler.onTouchEvent(ev);
        float s = imageScale();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1 && !scaler.isInProgress()) {
                    moveFrame((ev.getX() - lastX) / s, (ev.getY() - lastY) / s);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
