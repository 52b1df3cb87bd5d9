/*
 * Draws the view's drawable as a circle. The drawable is turned into a bitmap and wrapped in a
 * BitmapShader on bitmapPaint, and a circle painted with that paint fills the padded content area.
 * refreshBitmap rebuilds the bitmap and shader whenever an image setter runs or the current
 * drawable invalidates itself. updateShaderMatrix scales and centres the bitmap each time the
 * bitmap or the view size changes. Drawables that can only be rendered at the view's size are
 * retried from onDraw once the view has been measured.
 */
package cn.com.ixvabex.xinghuilefitness.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cropped to a circle (centre-crop inside the view's inscribed
 * circle). Works with any drawable, including those Glide sets.
 */
public class CircleImageView extends ImageView {

    // Set in init(): ImageView's constructor already calls setImageDrawable for android:src,
    // before field initialisers of this class have run.
    private Paint bitmapPaint;
    /**
     * Maps bitmap pixels to view pixels; the same instance is reused and reset on every update.
     */
    private Matrix shaderMatrix;
    private Bitmap bitmap;
    /**
     * Null while there is nothing to render; onDraw then falls back to ImageView's own drawing.
     */
    private BitmapShader shader;
    // Set when the drawable redraws itself (transition or animation frame).
    private boolean stale;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The refreshBitmap call here picks up a drawable that ImageView's constructor set while
     * bitmapPaint was still null.
     */
    private void init() {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shaderMatrix = new Matrix();
        refreshBitmap();
    }

    /**
     * Each image setter rebuilds the bitmap after ImageView has stored the new drawable.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        refreshBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        refreshBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        refreshBitmap();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        refreshBitmap();
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        super.invalidateDrawable(dr);
        if (dr == getDrawable()) {
            // Drawable content changed (e.g. a transition frame): re-render it on the next draw.
            stale = true;
        }
    }

    /**
     * The crop scale and offsets depend on the content size, so the matrix is recomputed on every
     * resize.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShaderMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && (bitmap == null || stale)) {
            // Animated or not-yet-sized drawables: try again now that the view has a size.
            refreshBitmap();
        }
        if (shader == null) {
            super.onDraw(canvas);
            return;
        }
        // Example: 200x100 content with no padding gives centre (100, 50) and radius 50, the
        // largest circle that fits.
        float cx = getPaddingLeft() + contentWidth() / 2f;
        float cy = getPaddingTop() + contentHeight() / 2f;
        float radius = Math.min(contentWidth(), contentHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void refreshBitmap() {
        // Covers the call that comes from ImageView's constructor; init() repeats the call once
        // the paint exists.
        if (bitmapPaint == null) {
            return;
        }
        stale = false;
        bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            shader = null;
        } else {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setShader(shader);
            updateShaderMatrix();
        }
        // Redraws even when the shader has become null, so a cleared image disappears.
        invalidate();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used as is.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, and ColorDrawables, are rendered at the content
        // size. Math.max keeps createBitmap from getting a zero side, and a view that has not been
        // measured returns null so that onDraw tries again.
        if (drawable instanceof ColorDrawable || w <= 0 || h <= 0) {
            w = Math.max(contentWidth(), 1);
            h = Math.max(contentHeight(), 1);
            if (getWidth() == 0 || getHeight() == 0) {
                return null;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return result;
    }

    /**
     * Centre-crop: the bitmap is scaled so that its shorter side covers the circle's diameter,
     * then centred in the content box. Example: content 200x100 and a 400x200 bitmap give side 100
     * and scale max(0.25, 0.5) = 0.5, so the image is 200x100 and the offsets equal the padding.
     */
    private void updateShaderMatrix() {
        if (shader == null || bitmap == null) {
            return;
        }
        int vw = contentWidth();
        int vh = contentHeight();
        if (vw <= 0 || vh <= 0) {
            return;
        }
        float side = Math.min(vw, vh);
        float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        float dx = getPaddingLeft() + (vw - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (vh - bitmap.getHeight() * scale) / 2f;
        shaderMatrix.reset();
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(shaderMatrix);
    }
}
