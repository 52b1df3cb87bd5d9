// Stand-in for AMap's MapView (com.amap.api.maps): instead of the native tile renderer, draws a
// plain grid centred on the camera target with the markers and the my-location dot projected on it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Draws a plain grid and a circle for each marker instead of map tiles and marker icons, and
 * prints each marker's snippet beside it at all times, whereas AMap shows the snippet only in the
 * marker's info window.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.zoom")) {
            map.zoom = savedInstanceState.getFloat("amap.zoom");
            map.target = new LatLng(savedInstanceState.getDouble("amap.lat"), savedInstanceState.getDouble("amap.lng"));
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("amap.zoom", map.zoom);
        outState.putDouble("amap.lat", map.target.latitude);
        outState.putDouble("amap.lng", map.target.longitude);
    }

    public void onDestroy() {
        resumed = false;
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(242, 239, 233));
        if (!resumed) {
            return;
        }
        paint.setColor(Color.rgb(224, 220, 212));
        paint.setStrokeWidth(density);
        float step = 64 * density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        float r = 8 * density;
        paint.setTextSize(12 * density);
        for (Marker marker : map.markers) {
            MarkerOptions o = marker.getOptions();
            float[] p = project(o.getPosition().latitude, o.getPosition().longitude);
            float cx = p[0] + (0.5f - o.getAnchorU()) * 2 * r;
            float cy = p[1] + (0.5f - o.getAnchorV()) * 2 * r;
            paint.setColor(Color.rgb(230, 60, 50));
            canvas.drawCircle(cx, cy, r, paint);
            if (o.getSnippet() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(o.getSnippet(), cx + r * 1.5f, cy + r / 2, paint);
            }
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            float[] p = project(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            paint.setColor(Color.rgb(40, 120, 240));
            canvas.drawCircle(p[0], p[1], r * 0.75f, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawText("高德地图", map.getUiSettings().logoLeftMargin + 4 * density,
                getHeight() - map.getUiSettings().logoBottomMargin - 4 * density, paint);
    }

    /** Screen position of a point, using the Web Mercator scale of the camera zoom. */
    private float[] project(double lat, double lng) {
        double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(map.target.latitude)) / Math.pow(2, map.zoom) / density;
        double dx = (lng - map.target.longitude) * 111320 * Math.cos(Math.toRadians(map.target.latitude)) / metersPerPixel;
        double dy = (lat - map.target.latitude) * 110540 / metersPerPixel;
        return new float[]{(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 - dy)};
    }
}
