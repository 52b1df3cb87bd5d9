// Stand-in for AMap search's PoiResult (com.amap.api.services.poisearch): one page of places.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final PoiSearch.Query query;
    private final PoiSearch.SearchBound bound;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, ArrayList<PoiItem> pois) {
        this.query = query;
        this.bound = bound;
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public PoiSearch.SearchBound getBound() {
        return bound;
    }

    /**
     * Always 1 in this stub, while AMap reports the page count of the search.
     */
    public int getPageCount() {
        return 1;
    }
}
