// Stand-in for AMap location's AMapLocationClient (com.amap.api.location): a GPS device that reports
// the position of a setting, on the main thread, once or every option interval after startLocation().
// System properties: amap.lat, amap.lng (default 22.5431, 114.0579), amap.province, amap.city,
// amap.district, amap.street, amap.address, amap.aoi, amap.poi; amap.error (non-zero = failed fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Positions come from the amap.* system properties instead of a real fix, and the constructor
 * ignores its Context, unlike AMap, which locates the device itself.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        int error = Integer.parseInt(System.getProperty("amap.error", "0"));
        if (error != 0) {
            location.setErrorCode(error);
            location.setErrorInfo("location failed (amap.error=" + error + ")");
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "22.5431")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "114.0579")));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        // Country, city code and area code are fixed here whatever the coordinates or the
        // amap.city setting, whereas AMap derives every address part from the position it found.
        if (option.isNeedAddress()) {
            location.setCountry("中国");
            location.setProvince(System.getProperty("amap.province", "广东省"));
            location.setCity(System.getProperty("amap.city", "深圳市"));
            location.setDistrict(System.getProperty("amap.district", "福田区"));
            location.setStreet(System.getProperty("amap.street", "福中三路"));
            location.setCityCode("0755");
            location.setAdCode("440304");
            location.setAoiName(System.getProperty("amap.aoi", ""));
            location.setPoiName(System.getProperty("amap.poi", "市民中心"));
            location.setAddress(System.getProperty("amap.address", location.getProvince() + location.getCity()
                    + location.getDistrict() + location.getStreet() + location.getPoiName()));
        }
        return location;
    }
}
