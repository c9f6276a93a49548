/*
 * Holds process-wide static state (login data, contact and group lists, the stored device id and
 * number) plus a list of open activities that the activity base uses to finish screens in bulk and
 * to exit. onCreate reads the device id, number and privacy-consent flag from default
 * SharedPreferences. Map, image-loading and crash-reporting SDKs start in initThirdService only
 * once consent is stored, and push data collection stays disabled until then. initThirdService is
 * static so it can run later, after the user agrees; it reads sContext, deviceId and num, so
 * onCreate must have run first.
 */
package com.selvelio.dzkxt.lg.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.selvelio.dzkxt.lg.bean.ContentBean;
import com.selvelio.dzkxt.lg.bean.LoginBean;
import com.selvelio.dzkxt.lg.bean.MemberList;
import com.selvelio.dzkxt.lg.bean.NewLoginbean;
import com.selvelio.dzkxt.lg.bean.ShopMoneyBean;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.SystemUtil;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends MultiDexApplication {

    public static int noticeType=10;
    public static int netState =0;
    public static int locationFrom = 0;
    public static boolean isInitSDK;

    public static LoginBean loginBean;
    public static ArrayList<ContentBean> mFriendList = new ArrayList<ContentBean>();
    public static String dropFlag;
    public static Context sContext;
    private SharedPreferences sharedPreferences;
    /**
     * Stays "Undefined" until onCreate reads the stored value, and keeps it when nothing is
     * stored; initThirdService passes it to crash reporting as the device ID.
     */
    public static String deviceId="Undefined";
    public static String num="Undefined";
    public static NewLoginbean newLoginbean;
    public static boolean isNeedRefreshMealHome = true;//默认进入首页是需要刷新一次订餐首页

    /**
     * Registry of live screens in creation order, so the last element is the newest; BaseActivity
     * adds each one in onCreate and removes it in onDestroy.
     */
    private List<Activity> activityList = new ArrayList<Activity>();
    public static int position=0;

    public static List<ContentBean> groups;
    public static List<ContentBean> addsDeletes;
    public static List<ContentBean> phoneContent=new ArrayList<>();
    public static List<MemberList.DataBean.MemberListBean> membergroups;
    public static List<ShopMoneyBean.Data.ListMap> shopMoneyList;
    public static String targetId;
    public static boolean receiverFlag = false;

    private boolean isPrivacyReady;
    public static int count;

    private String  registrationID;

    private Vibrator mVibrator;

    public static SQLiteDatabase sqliteDatabase;

    //add elements into the List
    public void addActivity(Activity activity){
        // Duplicates are skipped so each activity appears once and indexOf in the loops below
        // gives a distinct position.
        if(activityList.contains(activity)==false)
            activityList.add(activity);
    }

    //remove elements from the List
    public void removeActivity(Activity activity){
        // An activity that is not registered is neither removed nor finished.
        if(activityList.contains(activity)){
            activityList.remove(activity);
            activity.finish();
        }
    }

    public boolean findActivity(Activity activity) {
        // True only when the given activity is the single registered one, i.e. it is the last
        // screen left.
        if (activityList.size() == 1 && activityList.contains(activity)) {
            return true;
        } else {
            return false;
        }
    }

    //finish all the activity
    public void removeAllActivity(){
        // Finishes every entry but leaves the list as it is; each entry leaves the list later,
        // when its onDestroy calls removeActivity through BaseActivity.
        for(Activity activity:activityList){
            if(activity!=null)
                activity.finish();
        }
    }
    //逐个打印输出所有的activity
    public void printAllActivity(String name){
        for(Activity activity:activityList){
            if(activity!=null) {
                System.out.println(name+"："+"index= " + activityList.indexOf(activity) + "," + activity.getLocalClassName());
            }
        }
    }


    //finish all the activity except the last one
    public void removeAllActivityNoContainLast(){
        // Walks in creation order and stops at the last index, so with A, B, C registered it
        // finishes A and B and keeps C.
        for(Activity activity:activityList){
            if(activity!=null) {
                System.out.println("removeAllActivityNoContainLast"+"："+"index= " + activityList.indexOf(activity) + "," + activity.getLocalClassName());
                if ((activityList.size() - 1) == activityList.indexOf(activity)) {
                    break;
                } else {
                    activity.finish();
                }
            }
        }
    }

    public  void AppExit() {
        try {
            removeAllActivity();
            // Finishing is only requested first; then the package restart request and
            // System.exit(0) end the process. If an exception is thrown, it is printed and the
            // process keeps running.
            ActivityManager activityMgr= (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sharedPreferences  = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        deviceId = sharedPreferences.getString("deviceId", "Undefined");
        num = sharedPreferences.getString("num", "Undefined");
        JPushInterface.setDebugMode(false);

        // Defaults to false, so on a fresh install push data collection is switched off and
        // initThirdService waits to be called after consent.
        isPrivacyReady = sharedPreferences.getBoolean("IS_Agree_argument", false);
        if (!this.isPrivacyReady) {
            JCollectionAuth.setAuth(this.sContext, false);
        } else {
            initThirdService();
        }
        // These run whatever the consent state, so push is always initialized, with auto-wakeup
        // and smart push turned off.
        JCollectionAuth.enableAutoWakeup(this.sContext,false);
        JPushInterface.setSmartPushEnable(this.sContext,false);
        JPushInterface.init(this.sContext);
    }

    public static void initThirdService() {
        // Marks the SDKs as started so other code can tell whether this already ran.
        isInitSDK = true;

        // Privacy agreement has to be set before initialize. An initialize failure is printed and
        // the coordinate type is still set to BD09LL.
        SDKInitializer.setAgreePrivacy(MyApplication.sContext, true);
        KLog.d("地图同意隐私：" + SDKInitializer.getAgreePrivacy());
        try {
            SDKInitializer.initialize(MyApplication.sContext);
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // An empty URI or a failed load shows the default goods drawable; loaded images are cached
        // in memory and on disk.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.goods_default)
                .showImageOnFail(R.drawable.goods_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(sContext)
                .defaultDisplayImageOptions(defaultOptions)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(20)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(configuration);
        // Reports are tagged with the stored device ID, the device model and, as user ID, the
        // stored num value. A failure while filling the strategy is printed and reporting still
        // starts.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(sContext);
        try {
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(SystemUtil.getSystemModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CrashReport.initCrashReport(sContext, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setUserId(num);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    //获取版本号
    public static String getVersionCode(Context mContext) {
        // Returns versionName despite the method name, or the empty string when the package lookup
        // throws NameNotFoundException.
        String versionName = "";
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
