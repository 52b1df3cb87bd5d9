// Stand-in for AMap's UiSettings (com.amap.api.maps): logo placement and the my-location button.
package com.amap.api.maps;

public class UiSettings {
    private final MapView view;
    int logoLeftMargin;
    int logoBottomMargin;
    boolean myLocationButtonEnabled = true;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setLogoLeftMargin(int margin) {
        logoLeftMargin = margin;
        view.postInvalidate();
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
        view.postInvalidate();
    }

    /**
     * Only stored in this stub; MapView draws no my-location button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.postInvalidate();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
