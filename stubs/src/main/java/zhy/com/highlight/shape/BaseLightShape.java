// Stand-in for HighLight's BaseLightShape (zhy.com.highlight), written for this app: a highlight
// shape that adjusts the view's rectangle by (dx, dy) and paints itself onto the light bitmap.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseLightShape implements HighLight.LightShape {
    protected float dx;
    protected float dy;
    protected float blurRadius;

    BaseLightShape() {
    }

    public BaseLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        resetRectF4Shape(viewPosInfo.rectF, dx, dy);
        drawShape(bitmap, viewPosInfo);
    }

    protected abstract void resetRectF4Shape(RectF rectF, float dx, float dy);

    protected abstract void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo);
}
