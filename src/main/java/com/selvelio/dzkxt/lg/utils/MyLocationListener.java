/*
 * Receives Baidu location results, writes a diagnostic summary to the log and picks a readable
 * place name. The place name and the coordinates are posted together as an EventDouble on the
 * default EventBus. The coordinates are then copied into the static fields Const.LONGITUDE and
 * Const.LATITUDE, so code that doesn't subscribe can read the latest fix.
 */
package com.selvelio.dzkxt.lg.utils;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.selvelio.dzkxt.lg.bean.Const;
import com.selvelio.dzkxt.lg.bean.EventDouble;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 百度定位监听类
 */

public class MyLocationListener extends BDAbstractLocationListener {
/**
 * The last place name chosen; every callback overwrites it.
 */
private String poi = "";
    /**
     * Becomes true on the first criteria-exception result; nothing in this class sets it back to
     * false.
     */
    private boolean isFly = false;
    @Override
    public void onReceiveLocation(BDLocation location) {
        // This string only goes to the log; nothing after the log call reads it.
        StringBuilder sb = new StringBuilder(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\n");
        sb.append("(");
        sb.append(location.getLatitude());
        sb.append("，");
        sb.append(location.getLongitude());
        sb.append(")");
        sb.append("精度 : ");
        sb.append(location.getRadius());
        // These branches only add status text to the log and set isFly; the event and the
        // coordinates are posted the same way whatever the locType is.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {              //GPS定位结果
            sb.append("，");
            sb.append(location.getAddrStr());            //获取详细地址信息
            sb.append("， ");
            sb.append("gps定位成功");
        } else if (location.getLocType() ==BDLocation. TypeNetWorkLocation) {     //网络定位结果
            sb.append(",");
            sb.append("网络定位成功");
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {     //离线定位结果
            sb.append("\n离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\n服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\n网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\n无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            isFly = true;
        }
        sb.append("， ");
        sb.append(location.getLocationDescribe());    //位置语义化信息
        sb.append("，");
        sb.append(location.getNetworkLocationType());
        List<Poi> list = location.getPoiList();  // POI数据
        if (list != null) {
            sb.append("\npoilist size = : ");
            sb.append(list.size());
            // 最多输出前两个POI
            int i = 0;
            for (Poi p : list) {
                sb.append("\npoi= : ");
                sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                // The count is logged in full, but with five POIs only the first two get detail
                // lines, because the loop breaks when i reaches 2.
                if (++i == 2) {
                    break;
                }
            }
        }
        KLog.i("BaiduLocationApiDem", sb.toString());
        // The place name is chosen in order from the location description, the street address and
        // the first POI's name, and falls back to a fixed text. For example, an empty description
        // with a non-empty address posts the address.
        if (!TextUtils.isEmpty(location.getLocationDescribe())) {
            poi = location.getLocationDescribe();
        } else if (!TextUtils.isEmpty(location.getAddrStr())) {
            poi =location. getAddrStr();
        } else if (location.getPoiList() != null && !location.getPoiList().isEmpty() && !TextUtils.isEmpty(location.getPoiList().get(0).getName())) {
            poi = location.getPoiList().get(0).getName();
        } else {
            poi = "不在考勤范围内";
        }
        //发送事件刷新当前位置及定位坐标
        EventBus.getDefault().post(new EventDouble("位置刷新",poi,location.getLongitude(),location.getLatitude()));
        // This runs after post, so a subscriber called synchronously on this thread still sees the
        // previous coordinates in Const.
        Const.LONGITUDE=location.getLongitude();
        Const.LATITUDE=location.getLatitude();

    }
}
