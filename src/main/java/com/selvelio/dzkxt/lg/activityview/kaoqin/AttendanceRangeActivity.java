/*
 * Shows a Baidu map centred on stored coordinates with a "我" marker there, plus a labelled marker
 * and a shaded circle for each attendance address passed in the launching intent. initView decodes
 * the JSON address list with Gson and renders each label into a bitmap through getBitmap and
 * getViewBitmap. It queues markers and circles in mOverlayList and then adds them to the map in
 * one batch. drawCircle appends to that same list, so it must run before the batch add. The
 * MapView is driven through onResume, onPause and onDestroy.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AttendanceRuleBean;
import com.selvelio.dzkxt.lg.bean.Const;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AttendanceRangeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    /**
     * Circle radius text from the intent; drawCircle parses it as an int for every address.
     */
    private String attendanceLocationRange;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mv_location)
    MapView mvLocation;
    BaiduMap mBaiduMap;
    /**
     * Both arrays are reallocated to the address count before the addresses are read.
     */
    OverlayOptions[] options = new OverlayOptions[10];
    LatLng[] latLngs = new LatLng[10];
    /**
     * Markers and circles waiting to be added to the map in one addOverlays call; cleared at the
     * start of initView.
     */
    List<OverlayOptions> mOverlayList = new ArrayList<>();
    List<AttendanceRuleBean.DataBean.AttendanceGroupMsgBean.KqAddressListBean> listBeans;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_attendance_range;

    }

    @Override
    public void initView() {
        titleTv.setText("位置");
        Intent intent = getIntent();
        try {
            String stringExtra = intent.getStringExtra("json");
            attendanceLocationRange = intent.getStringExtra("attendanceLocationRange");
            KLog.e("测试经过json=：", "" + stringExtra);
            Gson gson = new Gson();
            // A null "json" extra makes Gson return a null list, which falls through to the branch
            // that adds only the own-position marker.
            listBeans = gson.fromJson(stringExtra, new TypeToken<List<AttendanceRuleBean.DataBean.AttendanceGroupMsgBean.KqAddressListBean>>() {
            }.getType());
            BitmapDescriptor bdA = BitmapDescriptorFactory.fromBitmap(getBitmap("我"));
            LatLng dd = new LatLng(Const.LATITUDE, Const.LONGITUDE);
            mOverlayList.clear();
            MarkerOptions ooA = new MarkerOptions().position(dd).icon(bdA);
            mOverlayList.add(ooA);
            mBaiduMap = mvLocation.getMap();
            // The first view centres on the own position at zoom 15; when addresses are present it
            // is reset to zoom 16 two seconds later.
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(dd).zoom(15).build());
            //改变地图状态
            if (mBaiduMap != null)
                mBaiduMap.setMapStatus(msu);
            KLog.e("测试经过json=：", "111111");
            // The own-position marker is queued first and added in the batch below, or on its
            // own when the list is null or empty.
            if (listBeans != null && listBeans.size() > 0) {
                options = new OverlayOptions[listBeans.size()];
                latLngs = new LatLng[listBeans.size()];
                for (int i = 0; i < listBeans.size(); i++) {
                    BitmapDescriptor qiandao = BitmapDescriptorFactory.fromBitmap(getBitmap(listBeans.get(i).getAttendanceLocation()));
                    // Latitude and longitude arrive as strings. A value Double.parseDouble rejects
                    // throws, the outer catch takes it, and the batch add is skipped, so no
                    // overlays reach the map.
                    latLngs[i] = new LatLng(Double.parseDouble(listBeans.get(i).getAttendanceLocationLat()), Double.parseDouble(listBeans.get(i).getAttendanceLocationLon()));

                    options[i] = new MarkerOptions().position(latLngs[i]).icon(qiandao);
                    mOverlayList.add(options[i]);
                    // Every address gets the same radius, so a range of "300" draws a circle of
                    // radius 300 around each address.
                    drawCircle(latLngs[i], attendanceLocationRange);
                }
                if (mBaiduMap != null)
                    mBaiduMap.addOverlays(mOverlayList);
                // Runs on the view's message queue after 2000 ms; it can capture dd because dd is
                // effectively final.
                mvLocation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(dd).zoom(16).build());
                        //改变地图状态
                        if (mBaiduMap != null)
                            mBaiduMap.setMapStatus(msu);
                    }
                }, 2000);
            } else if (mBaiduMap != null) {
                mBaiduMap.addOverlays(mOverlayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        mvLocation.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvLocation.onPause();
    }

    // 画出考勤范围
    private void drawCircle(LatLng findCENTER_POINT, String attendanceLocationRange) {
        try {
            // A non-numeric or null range throws NumberFormatException here, so that address gets
            // its marker but no circle; the failure stays inside this method.
            int r = Integer.parseInt(attendanceLocationRange);
            // 定义一个圆圈
            CircleOptions circleOption = new CircleOptions();
            // Fill and stroke share the colour 0x4D73B3, with alpha 0x38 for the fill and 0x78 for
            // the width-3 border, so the border is more opaque than the fill.
            circleOption.fillColor(0x384D73B3).center(findCENTER_POINT)
                    .stroke(new Stroke(3, 0x784D73B3)).radius(r);
            mOverlayList.add(circleOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap getBitmap(String address) {
        View activity_baidu_map = LayoutInflater.from(this).inflate(R.layout.layout_marker, null);

        TextView viewById = (TextView) activity_baidu_map.findViewById(R.id.tv_address);
        viewById.setGravity(Gravity.CENTER);
        // Labels longer than three characters, or null, are padded with three spaces on each side;
        // a short label such as "我" stays unpadded.
        if (address == null || address.length() > 3) {
            address = "   " + address + "   ";
        }
        viewById.setText(address);
        int color = getResources().getColor(android.R.color.white);
        viewById.setTextColor(color);
        return getViewBitmap(activity_baidu_map);
    }

    private Bitmap getViewBitmap(View addViewContent) {
        addViewContent.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the inflated view take its natural size, since it is never
        // attached to a window; layout then gives it those bounds so the drawing cache has
        // something to render.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent
                .getMeasuredWidth(), addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        return bitmap;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after onDestroy makes a repeated call skip the MapView.
        if (mvLocation != null) {
            mvLocation.onDestroy();
            mvLocation = null;
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();

    }

}
