// Stand-in for HighLight (zhy.com.highlight, 1.8 API), written for this app: a guide overlay over
// the activity's content that dims everything but the highlighted views (cut out in their shapes)
// and shows a tip layout beside each; taps report to the click callback, next() steps through.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

    /** Places the tip: margins from the view's rect, or from the right/bottom space left by it. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Paints the lit area of one highlight onto the light bitmap. */
    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public static class ViewPosInfo {
        public RectF rectF;
        final int viewId, layoutId;
        final OnPosCallback onPosCallback;
        final LightShape lightShape;

        ViewPosInfo(int viewId, int layoutId, OnPosCallback onPosCallback, LightShape lightShape) {
            this.viewId = viewId;
            this.layoutId = layoutId;
            this.onPosCallback = onPosCallback;
            this.lightShape = lightShape;
        }
    }

    private static final int MASK_COLOR = 0xCC000000;

    private final Context context;
    private final ViewGroup anchor;
    private final List<ViewPosInfo> infos = new ArrayList<>();
    private boolean autoRemove = true, stepping;
    private int position;
    private HighLightInterface.OnClickCallback clickCallback;
    private Overlay overlay;

    public HighLight(Context context) {
        this.context = context;
        this.anchor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }

    /** Whether a tap on the overlay removes it. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** Shows the highlights one at a time, in the order added; next() moves on. */
    public HighLight enableNext() {
        stepping = true;
        return this;
    }

    /** Called once the activity's content is laid out. */
    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        if (anchor.getWidth() > 0 && !anchor.isLayoutRequested()) {
            anchor.post(callback::onLayouted);
            return this;
        }
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onLayouted();
            }
        });
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    /** Highlights the view viewId in shape, with the layout decorLayoutId placed by posCallback. */
    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback posCallback, LightShape shape) {
        if (anchor.findViewById(viewId) != null) {
            infos.add(new ViewPosInfo(viewId, decorLayoutId, posCallback, shape));
        }
        return this;
    }

    public void show() {
        if (overlay != null) return;
        overlay = new Overlay(context);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoRemove) remove();
                if (clickCallback != null) clickCallback.onClick();
            }
        });
        anchor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        position = 0;
        render();
    }

    /** Moves to the next highlight, or removes the overlay after the last. */
    public void next() {
        if (overlay == null) return;
        if (stepping && position < infos.size() - 1) {
            position++;
            render();
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay != null) {
            anchor.removeView(overlay);
            overlay = null;
        }
    }

    /** Measures the highlighted views, places their tips and cuts their shapes out of the mask. */
    private void render() {
        overlay.removeAllViews();
        int w = anchor.getWidth(), h = anchor.getHeight();
        if (w <= 0 || h <= 0 || infos.isEmpty()) return;
        Bitmap light = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] origin = new int[2], at = new int[2];
        anchor.getLocationInWindow(origin);
        for (int i = stepping ? position : 0; i < (stepping ? position + 1 : infos.size()); i++) {
            ViewPosInfo info = infos.get(i);
            View view = anchor.findViewById(info.viewId);
            view.getLocationInWindow(at);
            info.rectF = new RectF(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
            MarginInfo m = new MarginInfo();
            info.onPosCallback.getPos(w - info.rectF.right, h - info.rectF.bottom, info.rectF, m);
            View tip = LayoutInflater.from(context).inflate(info.layoutId, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) m.leftMargin;
            lp.topMargin = (int) m.topMargin;
            lp.rightMargin = (int) m.rightMargin;
            lp.bottomMargin = (int) m.bottomMargin;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            overlay.addView(tip, lp);
            info.lightShape.shape(light, info);
        }
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(MASK_COLOR);
        Paint cut = new Paint();
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(light, 0, 0, cut);
        overlay.mask = mask;
        overlay.invalidate();
    }

    /** The overlay: the mask bitmap under the tip layouts. */
    private static class Overlay extends FrameLayout {
        Bitmap mask;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mask != null) canvas.drawBitmap(mask, 0, 0, null);
        }
    }
}
