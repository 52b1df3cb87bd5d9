// Stand-in for AMap's AMap (com.amap.api.maps): the map state (camera, markers, my-location layer)
// that MapView draws. setLocationSource activates the source at once.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    boolean myLocationEnabled;
    Location myLocation;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Activates the source; the positions it reports move the my-location dot. */
    public void setLocationSource(LocationSource source) {
        if (locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null) {
            source.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    view.postInvalidate();
                }
            });
        }
    }

    /** Shows or hides the my-location dot. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    /**
     * The style is stored but never read in this stub, and MapView draws the same dot whatever it
     * says, while AMap applies it to the my-location layer.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = Math.max(3, Math.min(20, update.zoom));
        }
        if (update.target != null) {
            target = update.target;
        }
        view.postInvalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    /**
     * Returns every marker, on screen or not, unlike AMap, which gives only the markers in the
     * visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.postInvalidate();
    }

    void destroy() {
        if (locationSource != null) {
            locationSource.deactivate();
            locationSource = null;
        }
        markers.clear();
    }
}
