// Stand-in for AMap's LocationSource (com.amap.api.maps): a supplier of positions for the map's
// my-location layer; the map activates it with a listener to report positions to.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
