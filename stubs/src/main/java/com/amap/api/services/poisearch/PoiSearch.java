// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch): a map server that answers,
// on the main thread, with 5 places it lays out around the bound's centre (or the amap.lat/amap.lng
// point) at growing distances, named "<keyword or 附近地点> n".
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public static final int SUCCESS = 1000;
    private static final int COUNT = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub builds the places at once on the calling thread and posts only the callback,
     * whereas AMap searches its server in the background; the listener is read when the post runs.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, bound, search());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        double lat = bound != null ? bound.getCenter().getLatitude() : Double.parseDouble(System.getProperty("amap.lat", "22.5431"));
        double lng = bound != null ? bound.getCenter().getLongitude() : Double.parseDouble(System.getProperty("amap.lng", "114.0579"));
        int range = bound != null ? bound.getRange() : 3000;
        // The keyword only names the places: the query's category and city are ignored and no
        // place is filtered out by them.
        String name = TextUtils.isEmpty(query.getQueryString()) ? "附近地点" : query.getQueryString();
        String street = System.getProperty("amap.street", "福中三路");
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int n = 1; n <= COUNT; n++) {
            int distance = range * n / (COUNT + 1);
            double bearing = Math.toRadians(72 * n);
            double pLat = lat + distance * Math.cos(bearing) / 110540;
            double pLng = lng + distance * Math.sin(bearing) / (111320 * Math.cos(Math.toRadians(lat)));
            PoiItem item = new PoiItem("poi" + n, new LatLonPoint(pLat, pLng), name + " " + n, street + n + "号");
            item.setProvinceName(System.getProperty("amap.province", "广东省"));
            item.setCityName(System.getProperty("amap.city", "深圳市"));
            item.setAdName(System.getProperty("amap.district", "福田区"));
            item.setDistance(distance);
            pois.add(item);
        }
        return pois;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** A circle of range metres around center. */
        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
