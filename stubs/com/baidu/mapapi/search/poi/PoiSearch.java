// Stand-in for the Baidu Map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearby search. The places come from setPlaces (a test or setting gives them, per keyword);
 * searchNearby reports them to the listener on the main thread, or a result without places
 * (getAllPoi() null) when none were given for that keyword.
 */
public class PoiSearch {
    private static final Map<String, List<PoiInfo>> places = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** Sets the places every later search for this keyword finds. */
    public static void setPlaces(String keyword, List<PoiInfo> list) {
        places.put(keyword, list);
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = places.get(option.keyword);
        final PoiResult result = new PoiResult(found == null ? null : new ArrayList<>(found));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
