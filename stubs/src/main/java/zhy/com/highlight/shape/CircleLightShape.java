// Stand-in for HighLight's CircleLightShape (zhy.com.highlight), written for this app: a circle
// around the highlighted view.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class CircleLightShape extends BaseLightShape {

    public CircleLightShape() {
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
        rectF.inset(dx, dy);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (blurRadius > 0) paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        RectF r = viewPosInfo.rectF;
        new Canvas(bitmap).drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, paint);
    }
}
