// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): settings of the my-location layer.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
