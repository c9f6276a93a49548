/*
 * Finds places near the user: initView prepares the map and result list, and initData registers a
 * POI search listener and then starts a location request whose first result centres the map and
 * launches a nearby search. The search listener fills the list and the status text. The map view
 * follows the activity's resume and pause, and onDestroy stops location, releases the search and
 * destroys the map.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.selvelio.dzkxt.lg.adapter.MapAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

/**
 * 附近：先定位，再在当前位置周边按 extra "food"（分类名或输入的关键字）搜索地点，列出名称和地址。
 */
public class ShowPOIDetailsActivity extends BaseActivity {

    private MapView mapView;
    private TextView tvPoiState;
    private MapAdapter mapAdapter;
    private LocationClient locationClient;
    private PoiSearch poiSearch;
    /**
     * Search text from the food extra; also used in the title and in the not-found message.
     */
    private String keyword;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_show_poi_details;
    }

    @Override
    public void initView() {
        mapView = (MapView) findViewById(R.id.map_view);
        tvPoiState = (TextView) findViewById(R.id.tv_poi_state);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvPoi = (RecyclerView) findViewById(R.id.rv_poi);
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        mapAdapter = new MapAdapter();
        rvPoi.setAdapter(mapAdapter);
    }

    @Override
    public void initData() {
        keyword = getIntent().getStringExtra("food");
        ((TextView) findViewById(R.id.title_tv)).setText("附近的" + keyword);
        poiSearch = PoiSearch.newInstance();
        // The listener is registered before location starts, so a search launched from the
        // location callback already has somewhere to report.
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A null result and an empty list are handled alike: the status says nothing was
                // found and the adapter is given null.
                List<PoiInfo> list = result == null ? null : result.getAllPoi();
                if (list == null || list.isEmpty()) {
                    tvPoiState.setText("附近没有找到“" + keyword + "”");
                    mapAdapter.setData(null);
                } else {
                    // The count covers only the page returned, since the search asks for page 0.
                    tvPoiState.setText("共找到" + list.size() + "个地点");
                    mapAdapter.setData(list);
                }
            }
        });
        // Failures while creating or starting the location client are caught and shown as a
        // location failure.
        try {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping on the first callback makes the location request one-shot.
                    locationClient.stop();
                    // Only GPS, network and offline fixes are accepted; a null location or any
                    // other type ends with a failure message and no search.
                    if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                            && location.getLocType() != BDLocation.TypeNetWorkLocation
                            && location.getLocType() != BDLocation.TypeOffLineLocation)) {
                        tvPoiState.setText("获取定位失败！");
                        return;
                    }
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The map is centred on the fix at zoom 16 before the search starts.
                    mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(latLng).zoom(16f).build()));
                    tvPoiState.setText("正在搜索…");
                    // Searches within 5000 metres of the fix and requests only the first page.
                    poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng)
                            .keyword(keyword).radius(5000).pageNum(0));
                }
            });
            locationClient.start();
        } catch (Exception e) {
            KLog.e("定位失败" + e);
            tvPoiState.setText("获取定位失败！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // locationClient is null if its constructor threw in initData.
        if (locationClient != null) {
            locationClient.stop();
        }
        // The search is released and the map view destroyed before super.onDestroy runs.
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
