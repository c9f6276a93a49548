/*
 * Drives a daily clock-in card with one shift or two shifts per day; each shift has a clock-in
 * slot and a clock-out slot, so there are up to four slots. getRule fetches the attendance group's
 * rules, the server time and today's records, starts a one-second Timer that moves serverTimeShow
 * forward from SystemClock.elapsedRealtime, and calls showUI to decide which slot is active.
 * Location fixes arrive through the EventBus subscriber refresh, which tests them against the
 * group's addresses, sets flag and calls showUI again. A tap on a slot button passes onClick's
 * checks into attendance, which classifies the time with getTimeType(String) and then either
 * uploads through downAttendance or opens a remark dialog first. downAttendance posts the punch
 * and calls getRule again so the card is redrawn from the server's records, while isStartLocation
 * keeps the location client from being started twice across onCreate, onResume, onHiddenChanged
 * and the permission callbacks.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceRuleActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceStatisticsActivity;
import com.selvelio.dzkxt.lg.activityview.kaoqin.AttendanceTipActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.bean.AttendanceResultBean;
import com.selvelio.dzkxt.lg.bean.AttendanceRuleBean;
import com.selvelio.dzkxt.lg.bean.EventDouble;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.customview.dialog.UpErrorDialg;
import com.selvelio.dzkxt.lg.customview.dialog.UpLateDialgNew;
import com.selvelio.dzkxt.lg.customview.dialog.UpSuccessDoalg;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.utils.BDLocationUtils;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DialyAttendanceCardFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Tag passed to KLog by the permission callbacks.
     */
    private static final String TAG = "AttendanceCardFragment";
    /**
     * Default shared preferences, assigned in onCreate; initData reads name, num, deviceId and
     * picture from it during onCreateView, so onCreate must have run before the view is created.
     */
    private SharedPreferences sharedPreferences;
    private String name;
    /**
     * Member number; getRule sends it as memberNum and downAttendance sends it as jobNum.
     */
    private String num;
    /**
     * Sent with every punch as clockinDeviceNum.
     */
    private String deviceId;
    /**
     * Filled in initData with eight labels that follow the same 0 to 7 order as the clockinType
     * codes.
     */
    private String[] clockinTypes;//上下班，迟到，早退，外勤
    /**
     * Created in initData on the main thread; the clock Timer posts its text through it,
     * addClickEvent schedules noMustBeCanRunnable on it, and onDestroy clears both.
     */
    private Handler mHandler;
    /**
     * Server time in milliseconds from the last rule response; when the server sends a value below
     * 1, the device clock is used instead.
     */
    private long serverTime = 0;//服务器时间
    /**
     * Recomputed every second by the Timer; getTimeType, attendance and the isEarlyLeave and
     * isBelongSecondUP checks format it as the current time of day.
     */
    private long serverTimeShow = 0;//显示出来的服务器时间
    /**
     * elapsedRealtime keeps counting when the user changes the wall clock, so the shown time stays
     * tied to the server. Example: if serverTime was taken at an elapsed time of 50000 ms, then
     * 3000 ms later serverTimeShow is serverTime plus 3000.
     */
    private long currLocalTime = 0;//获取服务器时间时的本地开机时长
    /**
     * Replaced by a new Timer on every rule response, because a cancelled java.util.Timer cannot
     * accept new tasks; onDestroy cancels it and sets it to null.
     */
    private Timer mTimer = new Timer();

    /**
     * The view fields that follow are used once onCreateView has run. The suffixes 2, 3 and 4
     * belong to the second, third and fourth slot: first-shift clock-out, second-shift clock-in
     * and second-shift clock-out.
     */
    RoundedImageView imgPersonHead;
    TextView tvName;
    TextView tvGroupName;
    ImageView img_locction_state;
    ImageView img_locction_state2;
    ImageView img_locction_state3;
    ImageView img_locction_state4;
    /**
     * All four location badges get the same text in showUI, so onClick reads only this first one
     * for all four location layouts.
     */
    TextView tv_location_state;//范围正常还是异常
    TextView tv_location_state2;
    TextView tv_location_state3;
    TextView tv_location_state4;
    TextView tv_clock;//时钟
    TextView tv_clock2;//时钟
    TextView tv_clock3;//时钟
    TextView tv_clock4;//时钟
    TextView tvDate;//yyyy-MM-dd
    TextView tvRule;
    TextView tv_title;
    TextView tv_title2;
    TextView tv_title3;
    TextView tv_title4;
    TextView tv_click_name;
    TextView tv_click_name2;
    TextView tv_click_name3;
    TextView tv_click_name4;
    TextView tv_time;
    TextView tv_time2;
    TextView tv_time3;
    TextView tv_time4;
    TextView tv_address;
    TextView tv_address2;
    TextView tv_address3;
    TextView tv_address4;
    /**
     * Shown only when the group has two shifts (class type "1"), together with ly_line2.
     */
    LinearLayout ly_four;
    LinearLayout ly_line2;
    LinearLayout ly_locction;
    LinearLayout ly_locction2;
    LinearLayout ly_locction3;
    LinearLayout ly_locction4;
    /**
     * True after a fix inside one of the group's circles, false after a fix outside all of them.
     * showUI uses it to pick a normal or an outside-range punch type, and onClick rejects an
     * outside punch while outWorkLocation is empty.
     */
    private boolean flag = false;//当前是否在正确的范围
    /**
     * Set true only by a rule response with state "0" and data, and false when the state is
     * anything else. While it is false, both getTimeType versions return -1 and onClick will not
     * open the rule page.
     */
    private boolean canSkip = false;//能否进行下一步操作
    /**
     * Code of the punch the active button will send, chosen by showUI; it keeps its last value
     * until showUI picks another.
     */
    private int clockinType = -1;//上班，下班，迟到，早退，外勤
    Unbinder unbinder;
    /**
     * Cleared by the first successful rule response; until then onResume does not refetch, because
     * initData has already requested the rules.
     */
    private boolean isFirstInitDate = true;//是否第一次加载数据
    /**
     * Counts consecutive fixes that are outside every address and carry no POI. On the fifth such
     * fix refresh restarts the location client and sets it back to 1; an in-range fix also resets
     * it.
     */
    private int count = 1;
    /**
     * Radius in metres as text; isRange parses it and treats an empty value as out of range.
     */
    private String attendanceLocationRange;
    /**
     * The group's attendance addresses from the rule response; refresh tests each fix against them
     * in list order.
     */
    private List<AttendanceRuleBean.DataBean.AttendanceGroupMsgBean.KqAddressListBean> kqAddressListBeans;
    /**
     * Index of the address matched by the last in-range fix, or 0 after an out-of-range fix;
     * passed to the statistics and rule screens.
     */
    private int kqAddress = 0;
    /**
     * Name of the matched address, used as the clock-in location for in-range punches.
     */
    private String attendanceLocation;
    /**
     * POI text of the last out-of-range fix; outside-range punches show it in the dialog.
     */
    private String outWorkLocation;

    /**
     * True while bdLocationUtils has been started and not stopped; every start site checks it
     * first.
     */
    private boolean isStartLocation = false;
    /**
     * Cleared and refilled in place by getRule and never replaced, so showUI's null check never
     * stops it.
     */
    private List<AttendanceRuleBean.DataBean.AttendanceRecordBean> mRecordBeanList=new ArrayList<>();
    ImageView iv_click;
    ImageView iv_click2;
    ImageView iv_click3;
    ImageView iv_click4;
    LinearLayout ly_click;
    LinearLayout ly_record;
    LinearLayout ly_lost;
    LinearLayout ly_click2;
    LinearLayout ly_record2;
    LinearLayout ly_lost2;
    LinearLayout ly_click3;
    LinearLayout ly_record3;
    LinearLayout ly_lost3;
    LinearLayout ly_click4;
    LinearLayout ly_record4;
    LinearLayout ly_lost4;
    /**
     * getTimeType treats only "1" as two shifts, while showUI treats only "0" as one shift.
     */
    private String mClassType = "0";//班次模式，“0”单班；“1”两班
    /**
     * These shift times and the window times below come from the rule response and are compared by
     * timeCompare, which parses HH:mm:ss; a value without seconds fails to parse.
     */
    private String workTime;
    private String offTime;
    private String secondWorkTime;
    private String secondLeaveTime;
    /**
     * Set by showUI and sent with each punch. onClick lets buttons 1 and 2 act only for "0" or
     * "1", and buttons 3 and 4 only for "2".
     */
    private String clockinMark = "0";//0单班，1第一班，2第二班
    private String workClockinStartTime;//上班开始打卡时间
    private String workClockinEndTime;//上班打卡截止时间
    private String offClockinStartTime;//下班开始打卡时间
    private String offClockinEndTime;//下班打卡截止时间
    private String secondWorkClockinStartTime;
    private String secondWorkClockinEndTime;
    private String secondOffClockinStartTime;
    private String secondOffClockinEndTime;
    /**
     * When "1", the remark dialog refuses to submit an empty remark.
     */
    private String isRequired = "0";//是否强制填写备注
    private String attendanceGroupName;//考勤组名称
    /**
     * Cleared after a successful punch.
     */
    private String clockinPicture;//存储，保存对应的照片图片地址
    /**
     * onClick copies the tapped slot's face flag into this field before calling attendance;
     * downAttendance sends it unless a photo file exists at the given path, in which case it sends
     * "2".
     */
    private String isFaceAuth = "0";//该考勤是否需要人脸识别（0：不需要；1：需要）
    /**
     * Set by the first location event and cleared whenever location stops; onClick rejects punches
     * while it is false.
     */
    private boolean isGetLocction = false;
    private String kqAttendanceGroupId;//考勤组id
    String message;//打卡记录显示文字
    private int currClickTimes;
    File newFaceFile;
    private Uri photoUri;

    /**
     * Index 0 marks a normal in-range punch, 1 a late or early punch, 2 an outside-range normal
     * punch, and 3 a button that cannot punch yet.
     */
    int[] img = new int[]{R.mipmap.ic_kaoqin_normal,R.mipmap.ic_kaoqin_yellow,R.mipmap.ic_kaoqin_green,R.mipmap.ic_kaoqin_grey};//普通、黄、绿、灰
    /**
     * Set by showUI to say whether the prepared punch may be sent; onClick ignores the tap when it
     * is false.
     */
    private boolean isCanClick = false;
    /**
     * Tell whether slots 1 to 4 have a record. setUI code 1 sets a flag; codes 0 and 2 clear it,
     * and -2 clears only the first; getRule clears all four before each redraw.
     */
    private boolean one=false;//数据库记录中是否有打卡，true有
    private boolean two=false;
    private boolean three=false;
    private boolean four=false;
    /**
     * Per-slot face flags from the rules; onClick copies the tapped slot's flag into isFaceAuth.
     */
    private String ifMorningClockin="0";//是否需要上班打卡人脸识别
    private String ifMorningClockout="0";
    private String ifAfternoonClockin="0";
    private String ifAfternoonClockout="0";
    /**
     * Used both for the runtime permission request and as the request code of the settings dialog,
     * so onActivityResult also handles it.
     */
    private final int REQUEST_LOCATION = 101;
    /**
     * Request code that onActivityResult handles for face results.
     */
    private final int ATTENDANCE_TO_FACE = 111;
    /**
     * Time of the last accepted punch tap, compared with timeInterval (2000 ms) to ignore rapid
     * repeat taps.
     */
    private long mLastClickTime;
    private long timeInterval = 2000;
    /**
     * Slot number 1 to 4 of the last tap that passed onClick's checks.
     */
    private int clickTimes=0;// 第几次点击
   /**
    * Created on first use at a start site once location permission is held.
    */
   private BDLocationUtils bdLocationUtils;
    /**
     * HH:mm text shown in the remark dialog; simpleDateFormat (HH:mm:ss, created in onCreateView)
     * is the form getTimeType compares.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("HH:mm");
    SimpleDateFormat simpleDateFormat;
    SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both fine and coarse location must be held for any start site to create the location client.
     */
    final String[] permsLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Handles each location fix posted on EventBus. It ignores the fix once the activity is
     * destroyed, or while MyApplication.locationFrom is not 0 (this screen sets it to 0 whenever
     * it is shown). The first address whose circle contains the fix wins; only a miss on the last
     * address marks the fix as outside. An empty or null address list leaves flag and the slots
     * unchanged.
     */
    @Subscribe
    public void refresh(final EventDouble event) {
        if (mActivity.isDestroyed()){
            return;
        }
        if (MyApplication.locationFrom!=0){
            return;
        }
        // Records that a fix has arrived, which onClick requires before a punch.
        if (!isGetLocction) {
            isGetLocction = true;
        }
           // Addresses come from the rule response, so fixes that arrive before it do nothing
           // beyond setting isGetLocction.
           if (kqAddressListBeans != null && kqAddressListBeans.size() > 0) {
               for (int i = 0; i < kqAddressListBeans.size(); i++) {
                   // isRange returns false for an empty or unparsable centre or radius, so such an
                   // address can never match.
                   if (isRange(kqAddressListBeans.get(i).getAttendanceLocationLat(), kqAddressListBeans.get(i).getAttendanceLocationLon(), event.getLatitude(), event.getLongitude(), attendanceLocationRange)) {
                       //当前在范围内
                       count = 1;
                       kqAddress = i;
                       flag = true;
                       attendanceLocation = kqAddressListBeans.get(i).getAttendanceLocation();
                       // Redraws the card with the normal punch types and the in-range badges.
                       showUI(true);
                       break;
                   } else {
                       // Acting only on the last index means the fix counts as outside only after
                       // every address has missed.
                       if (i == kqAddressListBeans.size() - 1) {
                           //当前在范围外
                           kqAddress = 0;
                           flag = false;
                           outWorkLocation = event.getPoi();
                           showUI(false);
                           // Trace: with count at 1, four fixes without a POI raise it to 5; on
                           // the fifth, count goes back to 1 and the location client is started
                           // again.
                           if (event.getPoi() == null) {
                               if (count == 5) {
                                   count = 1;
                                   if (bdLocationUtils != null) {
                                       bdLocationUtils.start();
                                       isStartLocation = true;
                                   }
                                   break;
                               } else {
                                   count++;
                               }

                           }
                       }
                   }
               }

           }

    }

    /**
     * Binding must happen before initData, which uses the bound views. simpleDateFormat must exist
     * before showUI or attendance formats the current time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialy_attendance_card, container, false);
        unbinder = ButterKnife.bind(this, v);
        simpleDateFormat=new SimpleDateFormat("HH:mm:ss");
        initData();
        return v;
    }

    /**
     * Resets locationFrom so refresh accepts fixes again. When the fragment is visible and the
     * rules have loaded once, it refetches them and starts location if permission is held;
     * doLocation runs only when the client is first created, and start runs only while
     * isStartLocation is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        KLog.e("测试经过",getClass().getSimpleName()+"=: onResume");
        MyApplication.locationFrom=0;
        if (!isHidden() && !isFirstInitDate) {
            getRule();

            if (EasyPermissions.hasPermissions(mActivity, permsLocation)) {
                if (bdLocationUtils == null) {
                   bdLocationUtils = new BDLocationUtils(mActivity);
                    if (!isStartLocation) {
                        bdLocationUtils.doLocation();
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                } else {
                    if (!isStartLocation) {
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                }
            }
        }
    }


    /**
     * When shown, it acts like onResume, but also asks for the permission if it is missing and
     * refetches the rules whether or not they have loaded before. When hidden, it stops location
     * and clears isGetLocction, so punches wait for a new fix.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MyApplication.locationFrom=0;
            KLog.e("测试经过", "onHiddenChanged -- resume");
            if (EasyPermissions.hasPermissions(mActivity, permsLocation)) {
                if (bdLocationUtils == null) {
                    bdLocationUtils = new BDLocationUtils(mActivity);
                    if (!isStartLocation) {
                        bdLocationUtils.doLocation();
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                } else {
                    if (!isStartLocation) {
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                }
            } else {
                // The platform result comes back through onRequestPermissionsResult.
                requestPermissions(permsLocation, REQUEST_LOCATION);
            }
            getRule();
        }else {
            KLog.e("测试经过", "onHiddenChanged -- pause");
            if (bdLocationUtils != null && isStartLocation) {
                bdLocationUtils.stop();//临时
                isStartLocation = false;
                isGetLocction = false;
                KLog.e("测试经过", "关闭定位");
            }
        }

    }

    /**
     * Does nothing when openState is false. Otherwise it lays content out under the status bar,
     * adding the light status bar flag when dark is true or the stable layout flag when it is
     * false; the call replaces any visibility flags set before.
     */
    public static void setAndroidNativeLightStatusBar(boolean openState, Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (openState) {
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * Stops location whenever the fragment pauses; clearing isGetLocction makes onClick wait for a
     * new fix after the user comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        KLog.e("测试经过",getClass().getSimpleName()+"=: onPause");
        if (bdLocationUtils != null && isStartLocation) {
            bdLocationUtils.stop();//临时
            isStartLocation = false;
            isGetLocction = false;
            KLog.e("测试经过", "关闭定位");
        }
    }
    /**
     * Runs from onCreateView after the views exist and after onCreate has loaded
     * sharedPreferences. The isRegistered check keeps EventBus from throwing on a second
     * registration when a new view is created. The handler made here belongs to the main thread,
     * so Timer updates posted to it may touch views.
     */
    private void initData(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mHandler = new Handler();
        name = sharedPreferences.getString("name", "");
        num = sharedPreferences.getString("num", "");
        deviceId = sharedPreferences.getString("deviceId", "");
        String picture = sharedPreferences.getString("picture", "");
        clockinTypes=new String[]{"下班打卡","上班打卡","迟到","早退","外勤上班","外勤下班","外勤迟到","外勤早退"};
        // Backslashes in the stored path become forward slashes so the path can be joined to
        // ConVers.baseHttp as a URL. Example: a\b.jpg becomes a/b.jpg.
        if (picture != null) {
            picture=picture.replaceAll("\\\\","/");
        }
        String picUrl = ConVers.baseHttp + "/" + picture;
        // Glide shows the default icon until the picture loads and caches every size on disk.
        Glide.with(imgPersonHead.getContext())
                .load(picUrl)
                .placeholder(R.mipmap.default_icon)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imgPersonHead);
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        // The first rule request; onResume skips its own request until this one has succeeded.
        getRule();// 获取考勤规则

        // The three gestures record their times under the keys a, b and c, and addClickEvent
        // checks their order and age.
        imgPersonHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEvent("a",SystemClock.elapsedRealtime());
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEvent("b",SystemClock.elapsedRealtime());
            }
        });
        imgPersonHead.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false does not consume the long press.
                addClickEvent("c",SystemClock.elapsedRealtime());
                return false;
            }
        });

    }
    /**
     * Shows the loading indicator and posts the member number and today's device date, after
     * passing the map through EnDEcryPtionUtil.ENcry. OkHttp calls back off the main thread, so
     * every view change is posted with runOnUiThread and skipped once the activity is finishing. A
     * successful reply refreshes every rule field, restarts the clock and redraws the slots; any
     * failure hides the indicator and shows a toast.
     */
    private void getRule(){
        show2();

        final Map<String ,String> map=new HashMap<>();
        // The date sent is the device date, not the server date, which only arrives with the
        // reply.
        String date=simpleDateFormat2.format(System.currentTimeMillis());
        map.put("memberNum",num);
        map.put("currentDate",date);
        EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttpKaoqin + ConVers.getAttendanceRule, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                if (mActivity!=null&&!mActivity.isFinishing()){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });
                }else {
                    KLog.d("已结束收到回调");
                }

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read here, on the callback thread, because reading it is network I/O
                // that must stay off the main thread.
                final String json = response.body().string();
                if (mActivity!=null&&!mActivity.isFinishing()){
                    // Error pages are caught before parsing so that Gson never sees them.
                    if (Utils.ifServiceError(json)){
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("服务器异常,请稍后重试");
                            }
                        });
                        return;
                    }
                   KLog.e(json);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final AttendanceRuleBean bean = new Gson().fromJson(json, AttendanceRuleBean.class);
                                // Only state "0" with data fills the card; any other state clears
                                // canSkip and shows the server message.
                                if ("0".equals(bean.getState())) {
                                    if (bean.getData() != null) {
                                        if (mActivity!=null&&!mActivity.isFinishing()){
                                            canSkip = true;
                                            serverTime = bean.getData().getServerTime();
                                            currLocalTime = SystemClock.elapsedRealtime();
                                            // Trace: a serverTime of 0 from the server is replaced
                                            // by System.currentTimeMillis, and the clock then
                                            // follows the device.
                                            if (serverTime < 1) {
                                                serverTime = System.currentTimeMillis();
                                                currLocalTime = SystemClock.elapsedRealtime();
                                            }

                                            // Keeps loginTime at the server time of the first
                                            // reply, and replaces it when a later reply is more
                                            // than 604800000 ms (seven days) newer. A stored value
                                            // that is not a number throws and is caught, leaving
                                            // it unchanged.
                                            try {
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                String loginTime = sharedPreferences.getString("loginTime", "") + "";
                                                if (TextUtils.isEmpty(loginTime)) {
                                                    editor.putString("loginTime", bean.getData().getServerTime() + "");
                                                    editor.apply();
                                                } else {
                                                    long loginTimeInt = Long.parseLong(loginTime);
                                                    if (bean.getData().getServerTime() - loginTimeInt > 604800000L) {
                                                        editor.putString("loginTime", bean.getData().getServerTime() + "");
                                                        editor.apply();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            String date = simpleDateFormat2.format(serverTime);
                                            tvDate.setText(date);
                                            // The old Timer is cancelled before a new one is made,
                                            // so only one clock task ticks at a time.
                                            if (mTimer == null) {
                                                mTimer = new Timer();
                                            } else {
                                                mTimer.cancel();
                                                mTimer = null;
                                                mTimer = new Timer();
                                            }
                                            // Runs at once and then every 1000 ms on the Timer's
                                            // own thread; the text goes through mHandler because
                                            // views may only change on the main thread.
                                            mTimer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    serverTimeShow = serverTime + (SystemClock.elapsedRealtime() - currLocalTime);
                                                    // A new formatter on each tick keeps the Timer
                                                    // thread off the formatters the main thread uses,
                                                    // since SimpleDateFormat is not thread-safe.
                                                    final String time = new SimpleDateFormat("HH:mm:ss").format(serverTimeShow);
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            tv_clock.setText(time);
                                                            tv_clock2.setText(time);
                                                            tv_clock3.setText(time);
                                                            tv_clock4.setText(time);
                                                        }
                                                    });

                                                }
                                            }, 0, 1000);

                                            // A missing group or shift block throws here, and the
                                            // outer catch only hides the indicator.
                                            mClassType=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getClassesType();
                                            kqAddressListBeans=bean.getData().getAttendanceGroupMsg().getKqAddressList();
                                            tvGroupName.setText(bean.getData().getAttendanceGroupMsg().getAttendanceGroupName());
                                            attendanceGroupName=bean.getData().getAttendanceGroupMsg().getAttendanceGroupName();
                                            workTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getWorkTime();
                                            offTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getLeaveTime();
                                            secondWorkTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getSecondWorkTime();
                                            secondLeaveTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getSecondLeaveTime();
                                            workClockinStartTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getWorkClockinStartTime();
                                            workClockinEndTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getWorkClockinEndTime();
                                            offClockinStartTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getOffClockinStartTime();
                                            offClockinEndTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getOffClockinEndTime();
                                            secondWorkClockinStartTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getSecondWorkClockinStartTime();
                                            secondWorkClockinEndTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getSecondWorkClockinEndTime();
                                            secondOffClockinStartTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getSecondOffClockinStartTime();
                                            secondOffClockinEndTime=bean.getData().getAttendanceGroupMsg().getKqClassesManagement().getSecondOffClockinEndTime();

                                            kqAttendanceGroupId=bean.getData().getAttendanceGroupMsg().getId();
                                            attendanceLocationRange=bean.getData().getAttendanceGroupMsg().getAttendanceLocationRange();
                                            isRequired=bean.getData().getAttendanceGroupMsg().getIsRequired();
                                            ifMorningClockin=bean.getData().getAttendanceGroupMsg().getIfMorningClockin();
                                            ifMorningClockout=bean.getData().getAttendanceGroupMsg().getIfMorningClockout();
                                            ifAfternoonClockin=bean.getData().getAttendanceGroupMsg().getIfAfternoonClockin();
                                            ifAfternoonClockout=bean.getData().getAttendanceGroupMsg().getIfAfternoonClockout();
                                            // From now on onResume refetches the rules each time
                                            // the fragment returns.
                                            isFirstInitDate=false;
                                            tv_title.setText(workTime);
                                            tv_title2.setText(offTime);
                                            // The second pair of slots and its divider appear only
                                            // for class type "1".
                                            if ("1".equals(mClassType)){
                                                ly_four.setVisibility(View.VISIBLE);
                                                tv_title3.setText(secondWorkTime);
                                                tv_title4.setText(secondLeaveTime);
                                                ly_line2.setVisibility(View.VISIBLE);
                                            }else {
                                                ly_four.setVisibility(View.GONE);
                                                ly_line2.setVisibility(View.GONE);
                                            }

                                            // Clears the four done flags and hides the content of
                                            // every slot before loading the new records, so showUI
                                            // starts from a blank card. showUI uses flag from the
                                            // last location fix, which stays false until a fix in
                                            // range has arrived.
                                            try {
                                                hide();
                                                one=false;
                                                two=false;
                                                three=false;
                                                four=false;
                                                setUI(-2, -1, -1, -1,null);
                                                mRecordBeanList.clear();
                                                mRecordBeanList.addAll(bean.getData().getAttendanceRecord());
                                                if ("0".equals(bean.getState())||"1".equals(bean.getState())){
                                                    showUI(flag);
                                                }else {
                                                    showToast(bean.getMessage());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else {
                                        hide();
                                    }

                                } else {
                                    // This code already runs on the main thread, so the extra post
                                    // only queues the toast behind the current task.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            canSkip = false;
                                            Utils.e("测试经过", "获取考勤规则");
                                            hide();
                                            showToast(bean.getMessage());
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                hide();
                                e.printStackTrace();
                            }
                        }
                    });

                }else {
                    KLog.d("已结束收到回调");
                }

            }
        });
    }

    /**
     * Removes pending handler work (clock text and the noMustBeCanRunnable reset) and stops the
     * clock Timer, so neither runs after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Hands the platform result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.d(TAG, "onRequestPermissionsResult");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Starts location for the location request code, and only when both location permissions are
     * now held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        KLog.i(TAG, "onPermissionsGranted");
        if (requestCode == REQUEST_LOCATION) {
            if (EasyPermissions.hasPermissions(mActivity, permsLocation)) {
                if (bdLocationUtils == null) {
                    bdLocationUtils = new BDLocationUtils(mActivity);
                    if (!isStartLocation) {
                        bdLocationUtils.doLocation();
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                } else {
                    if (!isStartLocation) {
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                }
            }
        }

    }

    /**
     * A permanently denied fine-location permission opens the settings dialog with
     * REQUEST_LOCATION as its request code, so coming back from settings reaches
     * onActivityResult's REQUEST_LOCATION branch. Otherwise only a toast is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        KLog.i(TAG, "onPermissionsDenied");
        if (requestCode == REQUEST_LOCATION) {
            if (EasyPermissions.permissionPermanentlyDenied(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(mBaseFragment);
                builder.setTitle("去设置");
                builder.setRationale("您选择了拒绝且不再询问，若继续使用考勤，需要设置同意定位权限！");
                builder.setRequestCode(REQUEST_LOCATION);
                builder.build().show();
            } else {
                showToast("考勤获取需要定位权限，否则无法考勤打卡！");
            }
        }

    }

    /**
     * @param clockinType 打卡类型   0:下班打卡 1:上班打卡 2：迟到 3：早退 4:外勤上班 5:外勤下班 6：外勤迟到 7：外勤早退
     * @param imgPaht     打卡照片
     */
    private void downAttendance(final int clockinType, String state, String clockInLocation, String remarks, int clickTimes, String imgPaht) {
        // Sends one punch: it builds the form, checks that the type and shift mark agree with the
        // slot in clickTimes, and uploads it with the photo file as a multipart part. clockinTime
        // and clockinDate come from System.currentTimeMillis, not from serverTimeShow. After a
        // reply, getRule runs on network failure and on any parsed reply, so the card is redrawn
        // from the server's records.
        show2();

        // Three separate formatters read the device clock; the HH:mm:ss value is only logged.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        KLog.e("当前时间", simpleDateFormat1.format(date));
        String clockinTime = simpleDateFormat1.format(date);//打卡时间
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date3 = new Date(System.currentTimeMillis());
        KLog.e("当前时间", simpleDateFormat1.format(date3));
        String clockinDate = simpleDateFormat2.format(date3);//打卡日期
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm:ss");
        Date date2 = new Date(System.currentTimeMillis());
        KLog.e("当前时间", simpleDateFormat3.format(date2));
        simpleDateFormat3.format(date2);

        final Map<String, String> map = new HashMap<>();
        map.put("jobNum", num);
        map.put("name", name);
        map.put("attendanceGroupName", attendanceGroupName);//考勤组名称
        map.put("clockinDate", clockinDate);
        map.put("clockinTime", clockinTime);
        map.put("absentDays", "0");
        map.put("clockinLocation", clockInLocation);//考勤地址


        // Eight local codes become four server types: 1 and 2 send 1, 4 and 6 send 4, 0 and 3 send
        // 0, 5 and 7 send 5. Example: a late in-range punch (2) goes out as 1, so lateness is not
        // a separate type in the form.
        if (clockinType == 1 || clockinType == 2) {
            //上班时间迟到
            map.put("clockinType", "1");//1上班
        } else if (clockinType == 4 || clockinType == 6) {
            //外勤上班打卡
            map.put("clockinType", "4");//4外勤上班
        } else if (clockinType == 3 || clockinType == 0) {
            map.put("clockinType", "0");//0下班
        } else if (clockinType == 5 || clockinType == 7) {
            map.put("clockinType", "5");//5外勤下班
        } else {
            // -1 or any code above 7 stops here without an upload.
            showToast("打卡数据错误01,请重试");
            return;
        }
        Utils.e("测试经过","上传考勤类型为:"+clockinType);
        map.put("clockinDeviceNum", deviceId);//打卡设备号
        map.put("remarks", remarks + "");//备注

        map.put("kqAttendanceGroupId", kqAttendanceGroupId);
        // The mark passed in is the clockinMark that showUI set, so it must agree with the slot
        // checks below.
        map.put("clockinMark", state);//打卡标志（0：单班；1：第一班；2：第二班）

        // Slots 1 and 3 need a clock-in type and slots 2 and 4 a clock-out type; slots 1 and 2
        // need mark "0" or "1", and slots 3 and 4 mark "2". Example: slot 3 with mark "1" stops
        // with error 32. A clickTimes outside 1 to 4 skips these checks.
        if (clickTimes==1) {//上班
            if (!isWorkAttendance("" + clockinType)) {
                hide();
                showToast("打卡数据错误11,请重试");
                return;
            }
            if (!("0".equals(state) || "1".equals(state))) {
                hide();
                showToast("打卡数据错误12,请重试");
                return;
            }
        }else if (clickTimes==2){//下班
            if (!isOffAttendance("" + clockinType)) {
                hide();
                showToast("打卡数据错误21,请重试");
                return;
            }
            if (!("0".equals(state) || "1".equals(state))) {
                hide();
                showToast("打卡数据错误22,请重试");
                return;
            }
        }else if (clickTimes==3){//上班2
            if (!isWorkAttendance("" + clockinType)) {
                hide();
                showToast("打卡数据错误31,请重试");
                return;
            }
            if (!("2".equals(state))) {
                hide();
                showToast("打卡数据错误32,请重试");
                return;
            }
        }else if (clickTimes==4){//下班2
            if (!isOffAttendance("" + clockinType)) {
                hide();
                showToast("打卡数据错误41,请重试");
                return;
            }
            if (!("2".equals(state) )) {
                hide();
                showToast("打卡数据错误42,请重试");
                return;
            }
        }




        // The path comes from attendance: it is empty for a direct button tap and holds the
        // returned face file after the face step.
        final File file = new File(imgPaht);
        if (file.exists()) {
            // "2" is sent whenever a photo file is present, whatever the group's own flag says.
            map.put("isFaceAuth", "2");
        } else {
            map.put("isFaceAuth", isFaceAuth);
        }
        EnDEcryPtionUtil.ENcry(map);
        // The file goes out under the part name clockinPicture; how a missing file is handled is
        // up to OkHttpUtils.
        OkHttpUtils.postUploadFileAsync(ConVers.baseHttpKaoqin + ConVers.attendanceUrl, map, file, "clockinPicture", new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                KLog.e("考勤拍照测试", "失败");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refetching the rules after a network failure hides the indicator through
                        // getRule's own callbacks.
                        getRule();
                        showToast("网络连接不可用");
                    }
                });

            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String json = response.body().string();
                KLog.e("考勤拍照测试", json);
                // A server error page only hides the indicator and does not refetch the rules.
                if (Utils.ifServiceError(json)){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AttendanceResultBean bean = new Gson().fromJson(json, AttendanceResultBean.class);
                            // On success the vibration and the ringtone each run on their own
                            // thread so the main thread is not held up, and the success dialog
                            // closes only through its close icon.
                            if ("0".equals(bean.getState())) {
                                clockinPicture = "";
                                new Thread(new VibrateRunnable()).start();
                                new Thread(new RingtoneRunnable()).start();
                                final UpSuccessDoalg upSuccessDoalg = new UpSuccessDoalg(mActivity, bean.getMessage());
                                upSuccessDoalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        upSuccessDoalg.dismiss();
                                    }
                                });
                                upSuccessDoalg.show();
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(bean.getMessage());
                                    }
                                });

                            }
                            // Runs on success and on a server-side refusal, so the slots always
                            // reflect the server's records after a reply.
                            getRule();
                        } catch (Exception e) {
                            hide();
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

    }
        /**
         * Parses both strings with DateFormat (HH:mm:ss). It returns 1 when twoTime is earlier
         * than oneTime, 2 when they are equal and 3 when twoTime is later. Callers pass the rule
         * time first and the current time second, so 1 means now is still before the rule time.
         * Example: timeCompare("09:00:00", "08:30:00") returns 1, and comparing "08:30:00" with
         * "08:30:00" returns 2.
         */
        public int timeCompare(String oneTime, String twoTime){
            // 默认时间格式：HH:mm:ss
            // 返回1：twoTime早于oneTime；2：相等；3：twoTime晚于oneTime
            Date date1 = null, date2 = null;
            try {
                date1 = DateFormat.parse(oneTime);
                date2 = DateFormat.parse(twoTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int reld = date2.getTime()<date1.getTime() ? 1 :
                    date2.getTime()==date1.getTime() ? 2 :
                            date2.getTime()>date1.getTime() ? 3 :
                                    0;
            return reld;
        }
    /**
     * Declared after timeCompare, but field initializers run before any method can be called, so
     * it is always ready. A time without seconds makes parse throw ParseException, which
     * timeCompare catches.
     */
    SimpleDateFormat DateFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Loads the preferences first, because initData reads them later in onCreateView. With
     * location permission already held it starts the location client; otherwise it shows a
     * rationale dialog whose confirm button asks for the permission and whose cancel button does
     * nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        if (EasyPermissions.hasPermissions(mActivity, permsLocation)) {
            if (bdLocationUtils == null) {
                bdLocationUtils = new BDLocationUtils(mActivity);
                if (!isStartLocation) {
                    bdLocationUtils.doLocation();
                    bdLocationUtils.start();
                    isStartLocation = true;
                }
            } else {
                if (!isStartLocation) {
                    bdLocationUtils.start();
                    isStartLocation = true;
                }
            }
        }else {
            showPermission("考勤需要定位权限,否则无法获取当前位置进行考勤!", new MyDialogListener() {
                @Override
                public void onYesClick() {
                    requestPermissions(permsLocation, REQUEST_LOCATION);
                }

                @Override
                public void onNoClick() {

                }
            });

        }

    }

    /**
     * Drops the view binding and the EventBus registration together with the view, because refresh
     * writes to views; initData registers again when a new view is made. Location stops and
     * isGetLocction is cleared, so the next view waits for a new fix.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bdLocationUtils != null) {
            bdLocationUtils.stop();
            isStartLocation = false;
            isGetLocction = false;
        }
    }

    /**
     * Dispatches taps by view id. Each of the four punch buttons runs the same chain: a 2000 ms
     * debounce, a fix has arrived, clockinMark matches the button's shift, clockinType suits the
     * button, isCanClick, the network is available, and the fix is either in range or has an
     * outside address. Only then are clickTimes and isFaceAuth set and attendance called with an
     * empty photo path.
     */
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        switch (id) {

            // The statistics screen opens without the canSkip check that guards the rule screen.
            case R.id.iv_count:
                 intent = new Intent(mActivity, AttendanceStatisticsActivity.class);
                intent.putExtra("kqAddress", kqAddress);
                startActivity(intent);
                break;
            case R.id.tv_group_name:
            case R.id.tv_rule:
                // canSkip is false until the rules have loaded with state "0", so the rule screen
                // never opens without them.
                if (!canSkip) {
                    showToast("无法查看考勤规则");
                } else {
                    intent = new Intent(mActivity, AttendanceRuleActivity.class);
                    intent.putExtra("kqAddress", kqAddress);
                    startActivity(intent);
                }
                break;
            case R.id.iv_click:
                // mLastClickTime is updated before the other checks, so a tap they reject still
                // blocks taps for the next 2000 ms. Example: taps at 0 ms and 1500 ms run the
                // chain once; a tap at 2100 ms runs it again.
                if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                    mLastClickTime = System.currentTimeMillis();
                    if (!isGetLocction) {
                        showToast("定位启动中！");
                        return;
                    }
                    // Slot 1 belongs to the single shift (mark "0") or the first shift (mark "1");
                    // while showUI has set mark "2", the tap is ignored.
                    if ("0".equals(clockinMark) || "1".equals(clockinMark)) {
                            // Slot 1 is a clock-in slot, so a clock-out type in clockinType means
                            // showUI prepared slot 2 and this tap is ignored.
                            if (!isWorkAttendance("" + clockinType)) {
                                return;
                            }
                            if (!isCanClick) {
                                return;
                            }
                            // Only one network dialog is shown at a time; later taps return while
                            // it is showing.
                            if (!isConnected(mActivity)) {
                                if (netDialog != null && netDialog.isShowing()) {
                                    return;
                                }
                                onCreateDialog().show();
                                return;
                            }
                            // An outside-range punch needs the POI address from refresh, because
                            // attendance shows it in the dialog.
                            if (!flag && TextUtils.isEmpty(outWorkLocation)) {
                                final UpErrorDialg downErrorDialgDoalg = new UpErrorDialg(mActivity, "未获取到当前定位\n 请检查定位服务及网络");
                                downErrorDialgDoalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        downErrorDialgDoalg.dismiss();
                                    }
                                });
                                downErrorDialgDoalg.show();
                                return;
                            }
                            // downAttendance checks the slot number against the prepared type and
                            // mark before sending.
                            clickTimes=1;
                            isFaceAuth = ifMorningClockin;
                            attendance(1,"");
                    }
                }
                break;
            case R.id.iv_click2:
                if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                    mLastClickTime = System.currentTimeMillis();
                    if (!isGetLocction) {
                        showToast("定位启动中！");
                        return;
                    }
                    if ("0".equals(clockinMark) || "1".equals(clockinMark)) {
                            // Reversed test for a clock-out slot: a clock-in type means slot 1
                            // holds the prepared punch.
                            if (isWorkAttendance("" + clockinType)) {
                                return;
                            }
                            if (!isCanClick) {
                                return;
                            }
                            if (!isConnected(mActivity)) {
                                if (netDialog != null && netDialog.isShowing()) {
                                    return;
                                }
                                onCreateDialog().show();
                                return;
                            }
                            if (!flag && TextUtils.isEmpty(outWorkLocation)) {
                                final UpErrorDialg downErrorDialgDoalg = new UpErrorDialg(mActivity, "未获取到当前定位\n 请检查定位服务及网络");
                                downErrorDialgDoalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        downErrorDialgDoalg.dismiss();
                                    }
                                });
                                downErrorDialgDoalg.show();
                                return;
                            }
                            clickTimes=2;
                            // Each slot has its own face flag, so slot 2 uses the first-shift
                            // clock-out flag.
                            isFaceAuth = ifMorningClockout;
                            attendance(2,"");
                    }
                }
                break;

            case R.id.iv_click3:
                if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                    mLastClickTime = System.currentTimeMillis();
                    if (!isGetLocction) {
                        showToast("定位启动中！");
                        return;
                    }
                    // Slots 3 and 4 belong to the second shift and act only while showUI has set
                    // mark "2".
                    if ("2".equals(clockinMark)) {
                            if (!isWorkAttendance("" + clockinType)) {
                                return;
                            }
                            if (!isCanClick) {
                                return;
                            }
                            if (!isConnected(mActivity)) {
                                if (netDialog != null && netDialog.isShowing()) {
                                    return;
                                }
                                onCreateDialog().show();
                                return;
                            }
                            if (!flag && TextUtils.isEmpty(outWorkLocation)) {
                                final UpErrorDialg downErrorDialgDoalg = new UpErrorDialg(mActivity, "未获取到当前定位\n 请检查定位服务及网络");
                                downErrorDialgDoalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        downErrorDialgDoalg.dismiss();
                                    }
                                });
                                downErrorDialgDoalg.show();
                                return;
                            }
                            clickTimes=3;
                            // Slot 3 uses the second-shift clock-in face flag.
                            isFaceAuth = ifAfternoonClockin;
                            attendance(3,"");
                    }
                }
                break;
            case R.id.iv_click4:
                if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                    mLastClickTime = System.currentTimeMillis();
                    if (!isGetLocction) {
                        showToast("定位启动中！");
                        return;
                    }
                    if ("2".equals(clockinMark)) {
                            // Slot 4 is a clock-out slot, so a prepared clock-in type leaves the
                            // tap to slot 3.
                            if (isWorkAttendance("" + clockinType)) {
                                return;
                            }
                            if (!isCanClick) {
                                return;
                            }
                            if (!isConnected(mActivity)) {
                                if (netDialog != null && netDialog.isShowing()) {
                                    return;
                                }
                                onCreateDialog().show();
                                return;
                            }
                            if (!flag && TextUtils.isEmpty(outWorkLocation)) {
                                final UpErrorDialg downErrorDialgDoalg = new UpErrorDialg(mActivity, "未获取到当前定位\n 请检查定位服务及网络");
                                downErrorDialgDoalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        downErrorDialgDoalg.dismiss();
                                    }
                                });
                                downErrorDialgDoalg.show();
                                return;
                            }
                            clickTimes=4;
                            // Slot 4 uses the second-shift clock-out face flag.
                            isFaceAuth = ifAfternoonClockout;
                            attendance(4,"");
                    }
                }
                break;
            // All four location layouts read the first badge, which showUI keeps the same as the
            // others; the tip screen opens only while it shows the out-of-range text.
            case R.id.ly_locction:
            case R.id.ly_locction2:
            case R.id.ly_locction3:
            case R.id.ly_locction4:
                if (tv_location_state.getText().toString().contains(getString(R.string.range_error))){
                    intent = new Intent(mActivity, AttendanceTipActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     *
     * @param clickTimes 1：上班，2：下班，3：上班2，4：下班2，
     */
    private void attendance(int clickTimes,String path) {
        // Turns the prepared clockinType into an upload or a dialog, using getTimeType for the
        // current serverTimeShow. An in-range normal punch inside its normal window uploads at
        // once when the path is empty; late, early and all outside-range types go through
        // UpLateDialgNew so that a remark can be added. When the time matches none of the expected
        // types, the window for that punch is checked and an error dialog is shown if the time is
        // outside it.
        String clockInLocation;
        // Both strings come from the same serverTimeShow value, so the dialog's HH:mm and the
        // classified HH:mm:ss describe the same moment.
        String hourMinute=dateFormat.format(serverTimeShow);
        String timeShow=simpleDateFormat.format(serverTimeShow);
        String addressIn=attendanceLocation;
        String outAddress=outWorkLocation;
        UpLateDialgNew upLateDialg1=null;
        int ti=clockinType;
        // Recomputed here instead of reusing showUI's result, because the time may have crossed a
        // boundary since the card was drawn.
        int timeType=getTimeType(timeShow);
        KLog.e("测试当前考勤时间","服务器时间早退迟到=："+timeType+"手机时间早退迟到=："+ti);
        switch (ti) {
            // For the single shift or first shift, time type 4 is the normal clock-out window, and
            // 2 or 3 mean the time is still before offTime, so the punch counts as early leave.
            // For the second shift, 9 is normal and 7 or 8 are early.
            case 0://下班打卡
                if ("0".equals(clockinMark) || "1".equals(clockinMark)) {
                    if (timeType==4) {
                        clockInLocation = addressIn;
                        // A non-empty path comes from the face step through onActivityResult; it
                        // routes even a normal punch through the dialog, which then passes the
                        // path on.
                        if (TextUtils.isEmpty(path)){
                            downAttendance(0, clockinMark, clockInLocation, "",clickTimes,path);
                        }else {
                            upLateDialg1 = new UpLateDialgNew(mActivity, "下班打卡", clockInLocation, hourMinute, isRequired,path);
                        }

                    }else if (timeType==3||timeType==2){
                        clockInLocation = addressIn;
                        upLateDialg1 = new UpLateDialgNew(mActivity, "早退打卡", clockInLocation, hourMinute, isRequired,path);
                    }else {
                        // The error is shown when now is before the window start (result 1) or at
                        // or after its end (result not 1). Example: with an off window from
                        // 17:00:00 to 23:00:00 and a time type of -1 at 12:30:00, the start test
                        // returns 1 and the error dialog appears.
                        if (timeCompare(offClockinStartTime,timeShow)==1||timeCompare(offClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                }else if ("2".equals(clockinMark)) {
                    if (timeType==9) {
                        clockInLocation = addressIn;
                        if (TextUtils.isEmpty(path)){
                            downAttendance(0, clockinMark, clockInLocation, "",clickTimes,path);
                        }else {
                            upLateDialg1 = new UpLateDialgNew(mActivity, "下班打卡", clockInLocation, hourMinute, isRequired,path);
                        }
                    }else if (timeType==8||timeType==7){
                        clockInLocation = addressIn;
                        upLateDialg1 = new UpLateDialgNew(mActivity, "早退打卡", clockInLocation, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(secondOffClockinStartTime, timeShow)==1||timeCompare(secondOffClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                }
                break;
            // Clock-in: time type 1 (or 6 for the second shift) is the normal window before the
            // start time, and 2 (or 7) means the start time has passed while the window is still
            // open, so the punch counts as late.
            case 1://上班
                if ("0".equals(clockinMark) || "1".equals(clockinMark)) {
                    if (timeType==1) {
                        clockInLocation = addressIn;
                        if (TextUtils.isEmpty(path)){
                            downAttendance(1, clockinMark, clockInLocation, "",clickTimes,path);
                        }else {
                            upLateDialg1 = new UpLateDialgNew(mActivity, "上班打卡", clockInLocation, hourMinute, isRequired,path);
                        }
                    }else if (timeType==2){
                        clockInLocation = addressIn;
                        upLateDialg1 = new UpLateDialgNew(mActivity, "迟到打卡", clockInLocation, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(workClockinStartTime, timeShow)==1||timeCompare(workClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                } else if ("2".equals(clockinMark)) {
                    if (timeType==6) {
                        if (TextUtils.isEmpty(path)){
                            downAttendance(1, clockinMark, addressIn, "",clickTimes,path);
                        }else {
                            clockInLocation = addressIn;
                            upLateDialg1 = new UpLateDialgNew(mActivity, "上班打卡", clockInLocation, hourMinute, isRequired,path);
                        }
                    }else if (timeType==7){
                        clockInLocation = addressIn;
                        upLateDialg1 = new UpLateDialgNew(mActivity, "迟到打卡", clockInLocation, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(secondWorkClockinStartTime, timeShow)==1||timeCompare(secondWorkClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                }
                break;
            // Late and early-leave punches always open the dialog, whatever the shift mark or the
            // current time type.
            case 2://迟到
                clockInLocation = addressIn;
                upLateDialg1 = new UpLateDialgNew(mActivity, "迟到打卡", clockInLocation, hourMinute, isRequired,path);
                break;
            case 3://早退
                clockInLocation = addressIn;
                upLateDialg1 = new UpLateDialgNew(mActivity, "早退打卡", clockInLocation, hourMinute, isRequired,path);
                break;
            // Outside-range punches always open the dialog with outAddress, even inside the normal
            // window; the dialog may return a different address, and that one is what gets
            // uploaded.
            case 4://外勤上班打卡
                if ("0".equals(clockinMark) || "1".equals(clockinMark)) {
                    if (timeType==1) {
                        upLateDialg1 = new UpLateDialgNew(mActivity, "上班外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else if (timeType==2){
                        upLateDialg1 = new UpLateDialgNew(mActivity, "迟到外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(workClockinStartTime, timeShow)==1||timeCompare(workClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                } else if ("2".equals(clockinMark)) {
                    if (timeType==6) {
                        upLateDialg1 = new UpLateDialgNew(mActivity, "上班外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else if (timeType==7){
                        upLateDialg1 = new UpLateDialgNew(mActivity, "迟到外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(secondWorkClockinStartTime, timeShow)==1||timeCompare(secondWorkClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                }
                break;
            case 5://外勤下班打卡
                if ("0".equals(clockinMark) || "1".equals(clockinMark)) {
                    if (timeType==4) {
                        upLateDialg1 = new UpLateDialgNew(mActivity, "下班外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else if (timeType==3||timeType==2){
                        upLateDialg1 = new UpLateDialgNew(mActivity, "早退外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(offClockinStartTime, timeShow)==1||timeCompare(offClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                } else if ("2".equals(clockinMark)) {
                    if (timeType==9) {
                        upLateDialg1 = new UpLateDialgNew(mActivity, "下班外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else if (timeType==8||timeType==7){
                        upLateDialg1 = new UpLateDialgNew(mActivity, "早退外勤打卡", outAddress, hourMinute, isRequired,path);
                    }else {
                        if (timeCompare(secondOffClockinStartTime, timeShow)==1||timeCompare(secondOffClockinEndTime,timeShow)!=1){
                            final UpErrorDialg upErrorDialgDoalg2 = new UpErrorDialg(mActivity, "不在打卡时间范围内，打卡失败");
                            upErrorDialgDoalg2.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    upErrorDialgDoalg2.dismiss();
                                }
                            });
                            upErrorDialgDoalg2.show();
                        }
                    }
                }
                break;
            // Outside-range late and early types open the dialog without checking the time type.
            case 6://外勤迟到打卡
                upLateDialg1 = new UpLateDialgNew(mActivity, "迟到外勤打卡", outAddress, hourMinute, isRequired,path);
                break;
            case 7://外勤早退打卡
                upLateDialg1 = new UpLateDialgNew(mActivity, "早退外勤打卡", outAddress, hourMinute, isRequired,path);
                break;
            default:
                break;
        }



        // Submit uploads the address and remarks the dialog returns, with the type captured in
        // finalClockinType1. When isRequired is "1", an empty remark keeps the dialog open and
        // shows a toast. clockinMark is read when the user submits, so a redraw while the dialog
        // is open changes the mark that is sent.
        if (upLateDialg1 != null) {
            final int finalClockinType1 = ti;
            final UpLateDialgNew finalUpLateDialg =upLateDialg1 ;
            upLateDialg1.setOnCloseClickListener(new UpLateDialgNew.OnClickListener() {
                @Override
                public void onCancelClick() {
                    finalUpLateDialg.dismiss();
                }

                @Override
                public void onSubmitClick(String remarks, String address,String dialogPath) {
                    if ("1".equals(isRequired)) {
                        if (TextUtils.isEmpty(remarks)) {
                            showToast("请填写备注");
                        } else {
                            downAttendance(finalClockinType1, clockinMark, address, remarks,clickTimes,path);
                            finalUpLateDialg.dismiss();
                        }
                    } else {
                        downAttendance(finalClockinType1, clockinMark, address, remarks,clickTimes,path);
                        finalUpLateDialg.dismiss();
                    }

                }
            });
        }

        // Touches outside the dialog do not close it, so it closes only through cancel or a
        // successful submit.
        if (upLateDialg1 != null) {
            upLateDialg1.setCanceledOnTouchOutside(false);
            upLateDialg1.show();
        }

    }


    /**
     * Turns one code per slot into a setButton call and the slot's done flag: 0 shows the punch
     * button, 1 shows record b and marks the slot done, 2 shows the missed layout, and any other
     * value, such as -1, leaves the slot alone. Only the first parameter accepts -2, which hides
     * the content of all four slots and clears one. Example: setUI(2, 0, -1, -1, null) marks slot
     * 1 missed, shows slot 2's button and keeps slots 3 and 4.
     */
    private void setUI(int five,int six,int seven,int eight,AttendanceRuleBean.DataBean.AttendanceRecordBean b){
        switch (five){
            case -2:
                // setButton(0, 0, 0, 0) hides the button, record and missed layouts of every slot;
                // the record is not read here, so null is accepted.
                setButton(0,0,0,0,b);
                one=false;
                break;
            case 0:
                setButton(1,-1,-1,-1,b);
                one=false;
                break;
            case 1:
                // Code 1 passes b to setButton code 2, which reads its time, so b must not be null
                // here.
                setButton(2,-1,-1,-1,b);
                one=true;
                break;
            case 2:
                setButton(3,-1,-1,-1,b);
                one=false;
                break;
        }
        switch (six){

            case 0:
                setButton(-1,1,-1,-1,b);
                two=false;
                break;
            case 1:
                setButton(-1,2,-1,-1,b);
                two=true;
                break;
            case 2:
                setButton(-1,3,-1,-1,b);
                two=false;
                break;
        }

        switch (seven){
            case 0:
                setButton(-1,-1,1,-1,b);
                three=false;
                break;
            case 1:
                setButton(-1,-1,2,-1,b);
                three=true;
                break;
            case 2:
                setButton(-1,-1,3,-1,b);
                three=false;
                break;
        }

        switch (eight){
            case 0:
                setButton(-1,-1,-1,1,b);
                four=false;
                break;
            case 1:
                setButton(-1,-1,-1,2,b);
                four=true;
                break;
            case 2:
                setButton(-1,-1,-1,3,b);
                four=false;
                break;
        }



    }
    /**
     * 当前时间是否已到第二次下班打卡开始时间
     *
     * @return
     */
    private boolean isEarlyLeaveTwo() {
        // True once now has reached secondOffClockinStartTime, that is, whenever timeCompare does
        // not return 1; showUI enables the early-leave button on slot 4 only after this.
        String timeShow=simpleDateFormat.format(serverTimeShow);
        if (timeCompare(secondOffClockinStartTime,timeShow)==1){
            return false;
        }else {
            return true;

        }

    }
    /**
     * 当前时间是否已到第一次下班打卡开始时间
     *
     * @return
     */
    private boolean isEarlyLeaveOne() {
        // Same test as isEarlyLeaveTwo against the first clock-out window's start.
        String timeShow=simpleDateFormat.format(serverTimeShow);
        if (timeCompare(offClockinStartTime,timeShow)==1){
            return false;
        }else {
            return true;

        }

    }

    /**
     * True once now has reached secondWorkClockinStartTime; showUI uses it to enable slot 3 while
     * the first clock-out window may still be open.
     */
    private boolean isBelongSecondUP() {
        String timeShow=simpleDateFormat.format(serverTimeShow);
        if (timeCompare(secondWorkClockinStartTime,timeShow)==1){
            return false;
        }else {
            return true;

        }

    }

    /**
     * 根据当前服务器时间判断所处的打卡时段
     *
     * @return 时段类型，-1表示不在可判断的时段
     */
    private int getTimeType() {

        // Classifies serverTimeShow through a chain of timeCompare calls, where each 1 means now
        // is before that time; it returns -1 until canSkip is set. Two-shift codes: 0 before the
        // clock-in window, 1 normal clock-in, 2 late, 3 early leave, 4 normal first clock-out, 5
        // before the second clock-in window, 6 normal second clock-in, 7 late, 8 early leave, 9
        // normal second clock-out, 10 after the last window. Single-shift codes stop at 5, meaning
        // the clock-out window has passed.
        String timeShow;
        if (canSkip) {
            timeShow=simpleDateFormat.format(serverTimeShow);
            // Two-shift path; shift times are checked in order of the day, so each nested level
            // may assume the times before it have already passed.
            if ("1".equals(mClassType)){
//                当前时间小于上班时间
                if (timeCompare(workTime,timeShow)==1){
                    if (timeCompare(workClockinStartTime,timeShow)==1){
                        return 0;//上班开始打卡的时间未到
                    }else {
                        if (timeCompare(workClockinEndTime,timeShow)==1&&timeCompare(workTime,timeShow)==1){
                            return 1;//正常上班打卡范围
                        }else {
                            return -1;
                        }
                    }
                }
                else {
                    if (timeCompare(offTime,timeShow)==1){
//                当前时间小于下班时间
                        if (timeCompare(workClockinEndTime,timeShow)==1){
                            return 2;
                        }else {
                            if (timeCompare(offClockinStartTime,timeShow)!=1){
                                return 3;
                            }else {
                                return -1;
                            }
                        }
                    }
                    else {
                        //当前时间小于第2次上班时间
                        if (timeCompare(secondWorkTime,timeShow)==1){
                            // Between offTime and secondWorkTime, being inside the first clock-out
                            // window wins; otherwise 5 or 6 depends only on whether the second
                            // clock-in window has opened.
                            if (timeCompare(offClockinEndTime,timeShow)==1&&timeCompare(offClockinStartTime,timeShow)!=1){
                                return 4;//第1次下班正常打卡范围
                            }else {
                                if (timeCompare(secondWorkClockinStartTime,timeShow)==1){
                                    return 5;//第2次上班打卡未到时间
                                }else {
                                    return 6;
                                }
                            }
                        }else {
                            //当前时间小于第2次下班时间
                            if (timeCompare(secondLeaveTime,timeShow)==1){
                                if (timeCompare(secondWorkClockinEndTime,timeShow)==1){
                                    return 7;
                                }else {
                                    if (timeCompare(secondOffClockinStartTime,timeShow)!=1){
                                        return 8;
                                    }else {
                                        return -1;
                                    }
                                }

                            }else {
                                // After secondLeaveTime: 9 inside the second clock-out window, 10
                                // once its end has passed, and -1 while it has not opened yet.
                                if (timeCompare(secondOffClockinEndTime,timeShow)==1&&timeCompare(secondOffClockinStartTime,timeShow)!=1){
                                    return 9;//第2次下班正常打卡范围
                                }else {
                                    if (timeCompare(secondOffClockinEndTime,timeShow)!=1) {
                                        return 10;//已过第2次下班打卡截止时间
                                    }else {
                                        return  -1;
                                    }
                                }

                            }
                        }
                    }
                }

            }else {
//                当前时间小于上班时间
                if (timeCompare(workTime,timeShow)==1){
                    // Single-shift path, with the same nesting and codes 0 to 5.
                    if (timeCompare(workClockinStartTime,timeShow)==1){
                        return 0;//上班开始打卡的时间未到
                    }else {

                        if (timeCompare(workClockinEndTime,timeShow)==1){
                            return 1;//正常上班打卡范围
                        }else {
                            return -1;
                        }
                    }
                }
                else {
                    if (timeCompare(offTime,timeShow)==1){
//                当前时间小于下班时间
                        if (timeCompare(workClockinEndTime,timeShow)==1){
                            return 2;
                        }else {
                            if (timeCompare(offClockinStartTime,timeShow)!=1){
                                return 3;
                            }else {
                                return -1;
                            }
                        }
                    }
//                当前时间大于下班时间
                    else {
                        if (timeCompare(offClockinEndTime,timeShow)==1&&timeCompare(offClockinStartTime,timeShow)!=1){
                            return 4;//下班正常打卡范围
                        }else {
                            if (timeCompare(offClockinEndTime,timeShow)!=1){
                                return 5;//已过下班打卡截止时间
                            }else {
                                return -1;
                            }
                        }
                    }
                }

            }


        } else {
            return -1;
        }

    }
    /**
     * 根据给定时间判断所处的打卡时段
     *
     * @return 时段类型，-1表示不在可判断的时段
     */
    private int getTimeType(String timeShow) {

        // Same chain as getTimeType(), but it classifies the given HH:mm:ss string instead of
        // reading serverTimeShow, so attendance can classify exactly the moment it formatted.
        // Two-shift trace with work 09:00:00 (window 07:00:00 to 10:00:00), off 12:00:00 (window
        // 11:00:00 to 13:30:00), second work 14:00:00 (window 13:30:00 to 15:00:00) and second
        // leave 18:00:00 (window 17:00:00 to 23:00:00): 13:00:00 gives 4, 13:45:00 gives 6,
        // 14:30:00 gives 7, 16:00:00 gives -1, 17:30:00 gives 8, 18:30:00 gives 9 and 23:30:00
        // gives 10.
        if (canSkip) {
            if ("1".equals(mClassType)){
//                当前时间小于上班时间
                if (timeCompare(workTime,timeShow)==1){
                    if (timeCompare(workClockinStartTime,timeShow)==1){
                        return 0;//上班开始打卡的时间未到
                    }else {
                        if (timeCompare(workClockinEndTime,timeShow)==1&&timeCompare(workTime,timeShow)==1){
                            return 1;//正常上班打卡范围
                        }else {
                            return -1;
                        }
                    }
                }
                else {
                    if (timeCompare(offTime,timeShow)==1){
//                当前时间小于下班时间
                        if (timeCompare(workClockinEndTime,timeShow)==1){
                            return 2;
                        }else {
                            if (timeCompare(offClockinStartTime,timeShow)!=1){
                                return 3;
                            }else {
                                return -1;
                            }
                        }
                    }
                    else {
                        //当前时间小于第2次上班时间
                        if (timeCompare(secondWorkTime,timeShow)==1){
                            if (timeCompare(offClockinEndTime,timeShow)==1&&timeCompare(offClockinStartTime,timeShow)!=1){
                                return 4;//第1次下班正常打卡范围
                            }else {
                                if (timeCompare(secondWorkClockinStartTime,timeShow)==1){
                                    return 5;//第2次上班打卡未到时间
                                }else {
                                    return 6;
                                }
                            }
                        }else {
                            //当前时间小于第2次下班时间
                            if (timeCompare(secondLeaveTime,timeShow)==1){
                                if (timeCompare(secondWorkClockinEndTime,timeShow)==1){
                                    return 7;
                                }else {
                                    if (timeCompare(secondOffClockinStartTime,timeShow)!=1){
                                        return 8;
                                    }else {
                                        return -1;
                                    }
                                }

                            }else {
                                if (timeCompare(secondOffClockinEndTime,timeShow)==1&&timeCompare(secondOffClockinStartTime,timeShow)!=1){
                                    return 9;//第2次下班正常打卡范围
                                }else {
                                    if (timeCompare(secondOffClockinEndTime,timeShow)!=1) {
                                        return 10;//已过第2次下班打卡截止时间
                                    }else {
                                        return  -1;
                                    }
                                }

                            }
                        }
                    }
                }

            }else {
//                当前时间小于上班时间
                if (timeCompare(workTime,timeShow)==1){
                    // Single-shift trace with work 09:00:00 (window 07:00:00 to 12:00:00) and off
                    // 18:00:00 (window 13:00:00 to 23:00:00): 08:30:00 gives 1, 09:20:00 gives 2,
                    // 12:30:00 gives -1, 14:00:00 gives 3, 18:10:00 gives 4 and 23:30:00 gives 5.
                    if (timeCompare(workClockinStartTime,timeShow)==1){
                        return 0;//上班开始打卡的时间未到
                    }else {

                        if (timeCompare(workClockinEndTime,timeShow)==1){
                            return 1;//正常上班打卡范围
                        }else {
                            return -1;
                        }
                    }
                }
                else {
                    if (timeCompare(offTime,timeShow)==1){
//                当前时间小于下班时间
                        if (timeCompare(workClockinEndTime,timeShow)==1){
                            return 2;
                        }else {
                            if (timeCompare(offClockinStartTime,timeShow)!=1){
                                return 3;
                            }else {
                                return -1;
                            }
                        }
                    }
//                当前时间大于下班时间
                    else {
                        if (timeCompare(offClockinEndTime,timeShow)==1&&timeCompare(offClockinStartTime,timeShow)!=1){
                            return 4;//下班正常打卡范围
                        }else {
                            if (timeCompare(offClockinEndTime,timeShow)!=1){
                                return 5;//已过下班打卡截止时间
                            }else {
                                return -1;
                            }
                        }
                    }
                }

            }


        } else {
            return -1;
        }

    }

    /**
     * 两点间的球面距离，单位米
     */
    public double  getDistance(LatLng latLng1,LatLng latLng2){
        // Uses the spherical law of cosines on a sphere of radius 6371000 m: the central angle is
        // the arccosine of sin a times sin b plus cos a times cos b times the cosine of the
        // longitude difference, and the distance is that angle times the radius. Example: two
        // points on the same meridian 0.001 degrees of latitude apart give about 0.00001745 rad,
        // which is about 111 m.
        double lat_a = latLng1.latitude * Math.PI / 180;
        double lat_b = latLng2.latitude * Math.PI / 180;
        double lng_a = latLng1.longitude * Math.PI / 180;
        double lng_b = latLng2.longitude * Math.PI / 180;

        double earthR = 6371000;
        double x = Math.cos(lat_a) * Math.cos(lat_b) * Math.cos(lng_b - lng_a);
        double y = Math.sin(lat_a) * Math.sin(lat_b);
        double s = y + x;
        double alpha = Math.acos(s);
        double distance = alpha * earthR;
KLog.d("距离："+distance);
        return distance;
    }
    /**
     * 判断当前位置是否在考勤点的范围内
     *
     * @param centerLat 圆心纬度
     * @param centerLon 圆心经度
     * @param psgLat    当前纬度
     * @param psgLon    当前经度
     * @param range     范围半径（米）
     * @return
     */
    private boolean isRange(String centerLat, String centerLon, double psgLat, double psgLon, String range) {
        // An empty centre, longitude or radius counts as out of range, and an unparsable number is
        // caught and also counts as out of range. The test is strict, so a distance equal to the
        // radius is outside. Example: with radius "200", a fix 150 m from the centre returns true
        // and one 200 m away returns false.
        if (TextUtils.isEmpty(centerLat)||TextUtils.isEmpty(centerLon)||TextUtils.isEmpty(range)){
            return false;
        }
        try {
            double myLat=Double.parseDouble(centerLat);
            double myLng= Double.parseDouble(centerLon);
            double rangeF= Double.parseDouble(range);

            boolean ifRange;
            if (getDistance(new LatLng(psgLat,psgLon),new LatLng(myLat,myLng)) < rangeF){
                ifRange=true;
            }else {
                ifRange=false;
            }
            KLog.e("坐标记录=：","在范围？"+ifRange+",范围半径=："+rangeF+",圆心经度=："+centerLon+",圆心维度=："+centerLat+",当前经度=："+psgLon+",当前维度=："+psgLat);
            return  ifRange;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Redraws the slots from mRecordBeanList and the current time type and prepares the next punch
     * by setting clockinMark, clockinType and isCanClick. Records are first replayed into their
     * slots with setUI code 1, which also sets one to four; the time type then decides which slot
     * shows an active button and which earlier empty slots are marked missed. rangeState picks the
     * normal type with icon 0 or the outside-range type with icon 2, while late and early punches
     * keep icon 1 either way.
     */
    private void showUI(boolean rangeState){
        if (mRecordBeanList==null){
            return;
        }
        AttendanceRuleBean.DataBean.AttendanceRecordBean mRecordBean;
        int timeType=getTimeType();
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(mRecordBeanList==null?0:mRecordBeanList.size());
        stringBuilder.append("条记录，早退迟到=：");
        stringBuilder.append(timeType);
        KLog.e("测试当前考勤时间", stringBuilder.toString());
        // Single-shift groups use only slots 1 and 2 and always send mark "0".
        if ("0".equals(mClassType)){
            clockinMark="0";
            if (mRecordBeanList!=null&&mRecordBeanList.size()>=1){
                // With one record and with several records the replay differs only in how many
                // records it reads; both then run the same switch on the time type.
                if (mRecordBeanList.size()==1){

                    mRecordBean = mRecordBeanList.get(0);
                    // Only records with mark "0" are replayed; isWorkAttendance and
                    // isOffAttendance send each type code to slot 1 or slot 2.
                    if ("0".equals(mRecordBean.getClockinMark())) {
                        if (isWorkAttendance(mRecordBean.getClockinType())) {
                            setUI(1, -1, -1, -1,mRecordBean);

                        } else if (isOffAttendance(mRecordBean.getClockinType())) {
                            setUI(-1, 1, -1, -1,mRecordBean);
                        }
                    }
                    // Time types follow getTimeType's single-shift codes; -1 leaves the slots as
                    // the replay left them.
                    switch (timeType){
                        case 0:
                            isCanClick=false;
                            iv_click.setImageResource(img[3]);
                            tv_click_name.setText("上班打卡");
                            setUI(0, -1, -1, -1,null);
                            break;

                        case 1:
                            // Already clocked in during the clock-in window, so slot 2's button is
                            // shown grey and disabled until the clock-out window.
                            if (one){
                                isCanClick=false;
                                iv_click2.setImageResource(img[3]);
                                tv_click_name2.setText("下班打卡");
                                setUI(-1, 0, -1, -1,null);
                            }else {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click.setImageResource(img[0]);
                                    tv_click_name.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click.setImageResource(img[2]);
                                    tv_click_name.setText("上班外勤");
                                }
                                setUI(0, -1, -1, -1,null);
                            }
                            break;
                        // Between workTime and offTime: with a clock-out but no clock-in, slot 1
                        // is only marked missed; with no clock-in, slot 1 offers the late punch;
                        // with only a clock-in, slot 2 offers early leave.
                        case 2:
                        case 3:
                            if (two){
                                if (!one){
                                    setUI(2, -1, -1, -1,null);
                                }
                            }else if (!one){
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 2;
                                    tv_click_name.setText("迟到打卡");
                                    iv_click.setImageResource(img[1]);
                                }else {
                                    clockinType = 6;
                                    tv_click_name.setText("迟到外勤");
                                    iv_click.setImageResource(img[1]);
                                }
                                setUI(0, -1, -1, -1,null);
                            }else {
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退外勤");
                                }
                                setUI(-1, 0, -1, -1,null);
                            }
                            break;
                        // Normal clock-out window: a missing clock-in is marked missed, and unless
                        // a clock-out exists slot 2 offers the normal clock-out.
                        case 4:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 0;
                                    iv_click2.setImageResource(img[0]);
                                    tv_click_name2.setText("下班打卡");
                                }else {
                                    clockinType = 5;
                                    iv_click2.setImageResource(img[2]);
                                    tv_click_name2.setText("下班外勤");
                                }
                                setUI(-1, 0, -1, -1,null);
                            }
                            break;
                        // The clock-out window has passed, so any empty slot is marked missed and
                        // no punch is enabled.
                        case 5:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            break;

                    }

                }else {
                    if (mRecordBeanList.size()>1){
                        for (AttendanceRuleBean.DataBean.AttendanceRecordBean roadsitesRecordListBean : mRecordBeanList) {
                            mRecordBean=roadsitesRecordListBean;
                            if ("0".equals(mRecordBean.getClockinMark())) {
                                if (isWorkAttendance(mRecordBean.getClockinType())) {
                                    setUI(1, -1, -1, -1,mRecordBean);

                                } else if (isOffAttendance(mRecordBean.getClockinType())) {
                                    setUI(-1, 1, -1, -1,mRecordBean);
                                }
                            }
                        }
                        // Same switch as the one-record branch, run after all records are
                        // replayed.
                        switch (timeType){
                            case 0:
                                isCanClick=false;
                                iv_click.setImageResource(img[3]);
                                tv_click_name.setText("上班打卡");
                                setUI(0, -1, -1, -1,null);
                                break;

                            case 1:
                                if (one){
                                    isCanClick=false;
                                    iv_click2.setImageResource(img[3]);
                                    tv_click_name2.setText("下班打卡");
                                    setUI(-1, 0, -1, -1,null);
                                }else {
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 1;
                                        iv_click.setImageResource(img[0]);
                                        tv_click_name.setText("上班打卡");
                                    }else {
                                        clockinType = 4;
                                        iv_click.setImageResource(img[2]);
                                        tv_click_name.setText("上班外勤");
                                    }
                                    setUI(0, -1, -1, -1,null);
                                }
                                break;
                            case 2:
                            case 3:
                                if (two){
                                    if (!one){
                                        setUI(2, -1, -1, -1,null);
                                    }
                                }else if (!one){
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 2;
                                        tv_click_name.setText("迟到打卡");
                                        iv_click.setImageResource(img[1]);
                                    }else {
                                        clockinType = 6;
                                        tv_click_name.setText("迟到外勤");
                                        iv_click.setImageResource(img[1]);
                                    }
                                    setUI(0, -1, -1, -1,null);
                                }else {
                                    isCanClick=true;
                                    if (rangeState){
                                        clockinType=3;
                                        iv_click2.setImageResource(img[1]);
                                        tv_click_name2.setText("早退打卡");
                                    }else {
                                        clockinType=7;
                                        iv_click2.setImageResource(img[1]);
                                        tv_click_name2.setText("早退外勤");
                                    }
                                    setUI(-1, 0, -1, -1,null);
                                }
                                break;
                            case 4:
                                if (!one) {
                                    setUI(2, -1, -1, -1,null);
                                }
                                if (!two) {
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 0;
                                        iv_click2.setImageResource(img[0]);
                                        tv_click_name2.setText("下班打卡");
                                    }else {
                                        clockinType = 5;
                                        iv_click2.setImageResource(img[2]);
                                        tv_click_name2.setText("下班外勤");
                                    }
                                    setUI(-1, 0, -1, -1,null);
                                }
                                break;
                            case 5:
                                if (!one) {
                                    setUI(2, -1, -1, -1,null);
                                }
                                if (!two) {
                                    setUI(-1, 2, -1, -1,null);
                                }
                                break;

                        }
                    }
                }


            }else{
                // With no records the time type alone decides: slot 1 carries the punch until the
                // late window ends, from type 3 slot 1 is marked missed and slot 2 carries the
                // punch, and type 5 marks both slots missed.
                switch (timeType){
                    case 0:
                        isCanClick=false;
                        iv_click.setImageResource(img[3]);
                        tv_click_name.setText("上班打卡");
                        setUI(0, -1, -1, -1,null);
                        break;

                    case 1:
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 1;
                            iv_click.setImageResource(img[0]);
                            tv_click_name.setText("上班打卡");
                        }else {
                            clockinType = 4;
                            iv_click.setImageResource(img[2]);
                            tv_click_name.setText("上班外勤");
                        }
                        setUI(0, -1, -1, -1,null);
                        break;
                    case 2:
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 2;
                            tv_click_name.setText("迟到打卡");
                            iv_click.setImageResource(img[1]);
                        }else {
                            clockinType = 6;
                            tv_click_name.setText("迟到外勤");
                            iv_click.setImageResource(img[1]);
                        }
                        setUI(0, -1, -1, -1,null);
                        break;
                    case 3:
                        isCanClick=true;
                        if (rangeState){
                            clockinType=3;
                            iv_click2.setImageResource(img[1]);
                            tv_click_name2.setText("早退打卡");
                        }else {
                            clockinType=7;
                            iv_click2.setImageResource(img[1]);
                            tv_click_name2.setText("早退外勤");
                        }
                        // Code 2 for slot 1 with a null record shows the missed layout, which does
                        // not read the record.
                        setUI(2, 0, -1, -1,null);
                        break;
                    case 4:
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 0;
                            iv_click2.setImageResource(img[0]);
                            tv_click_name2.setText("下班打卡");
                        }else {
                            clockinType = 5;
                            iv_click2.setImageResource(img[2]);
                            tv_click_name2.setText("下班外勤");
                        }
                        setUI(2, 0, -1, -1,null);
                        break;
                    case 5:
                        isCanClick=false;
                        tv_click_name.setText("上班打卡");
                        iv_click.setImageResource(img[3]);
                        setUI(2,2,-1,-1, null);
                        break;

                }
            }

        }else {
            // Two-shift path: records with mark "1" fill slots 1 and 2 and records with mark "2"
            // fill slots 3 and 4.
            if (mRecordBeanList!=null&&mRecordBeanList.size()>=1){
                if (mRecordBeanList.size()==1){

                    mRecordBean = mRecordBeanList.get(0);
                    // A single record fills only the slot that matches its mark and type;
                    // mRecordBean keeps that record for the setUI calls below.
                    if ("1".equals(mRecordBean.getClockinMark())) {
                        if (isWorkAttendance(mRecordBean.getClockinType())) {
                            setUI(1, -1, -1, -1,mRecordBean);

                        } else if (isOffAttendance(mRecordBean.getClockinType())) {
                            setUI(-1, 1, -1, -1,mRecordBean);
                        }
                    } else if ("2".equals(mRecordBean.getClockinMark())){
                        //二班
                        if (isWorkAttendance(mRecordBean.getClockinType())) {
                            setUI(-1, -1, 1, -1,mRecordBean);
                        } else if (isOffAttendance(mRecordBean.getClockinType())) {
                            setUI(-1, -1, -1, 1,mRecordBean);
                        }
                    }
                    // In these cases clockinMark is set before the buttons, so onClick routes the
                    // next tap to the matching pair of slots.
                    switch (timeType){
                        case 0:
                            clockinMark="1";
                            // Before the clock-in window: if already clocked in, slot 2 is shown
                            // grey; otherwise slot 1 is shown grey.
                            if (one){
                                isCanClick=false;
                                tv_click_name2.setText("下班打卡");
                                iv_click2.setImageResource(img[3]);
                                setUI(-1, 0, -1, -1,mRecordBean);
                            }else {
                                isCanClick=false;
                                tv_click_name.setText("上班打卡");
                                iv_click.setImageResource(img[3]);
                                setUI(0, -1, -1, -1,mRecordBean);
                            }
                            break;

                        case 1:
                            clockinMark="1";
                            if (one){
                                isCanClick=false;
                                tv_click_name2.setText("下班打卡");
                                iv_click2.setImageResource(img[3]);
                                setUI(-1, 0, -1, -1,mRecordBean);
                            }else {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click.setImageResource(img[0]);
                                    tv_click_name.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click.setImageResource(img[2]);
                                    tv_click_name.setText("上班外勤");
                                }
                                setUI(0, -1, -1, -1,mRecordBean);
                            }
                            break;
                        case 2:
                        case 3:
                            // Between workTime and offTime: a first clock-in leads to early leave
                            // on slot 2; without one, slot 1 offers the late punch.
                            if (one){
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退外勤");
                                }
                                setUI(-1, 0, -1, -1,mRecordBean);
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 2;
                                    tv_click_name.setText("迟到打卡");
                                    iv_click.setImageResource(img[1]);
                                }else {
                                    clockinType = 6;
                                    tv_click_name.setText("迟到外勤");
                                    iv_click.setImageResource(img[1]);
                                }
                                setUI(0, -1, -1, -1,null);
                            }
                            break;
                        // First clock-out window: with the clock-out already done, slot 3 offers
                        // the second clock-in once isBelongSecondUP allows it and is grey before
                        // that; without it, slot 2 offers the normal clock-out.
                        case 4:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (two){
                                clockinMark="2";
                                if (isBelongSecondUP()){
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 1;
                                        iv_click3.setImageResource(img[0]);
                                        tv_click_name3.setText("上班打卡");
                                    }else {
                                        clockinType = 4;
                                        iv_click3.setImageResource(img[2]);
                                        tv_click_name3.setText("上班外勤");
                                    }
                                }else {
                                    isCanClick=false;
                                    iv_click3.setImageResource(img[3]);
                                    tv_click_name3.setText("上班打卡");
                                }

                                setUI(-1, -1, 0, -1,mRecordBean);
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 0;
                                    iv_click2.setImageResource(img[0]);
                                    tv_click_name2.setText("下班打卡");
                                }else {
                                    clockinType = 5;
                                    iv_click2.setImageResource(img[2]);
                                    tv_click_name2.setText("下班外勤");
                                }
                                setUI(-1, 0, -1, -1,mRecordBean);
                            }
                            break;
                        // Before the second clock-in window: earlier empty slots are marked
                        // missed; slot 4 is shown grey when the second clock-in exists, otherwise
                        // slot 3 is prepared.
                        case 5:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }

                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (three){
                                clockinMark="2";
                                isCanClick=false;
                                iv_click4.setImageResource(img[3]);
                                tv_click_name4.setText("下班打卡");
                                setUI(-1, -1, -1, 0,mRecordBean);
                            }else {
                                clockinMark="2";
                                if (isBelongSecondUP()){
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 1;
                                        iv_click3.setImageResource(img[0]);
                                        tv_click_name3.setText("上班打卡");
                                    }else {
                                        clockinType = 4;
                                        iv_click3.setImageResource(img[2]);
                                        tv_click_name3.setText("上班外勤");
                                    }
                                }else {
                                    isCanClick=false;
                                    iv_click3.setImageResource(img[3]);
                                    tv_click_name3.setText("上班打卡");
                                }
                                setUI(-1, -1, 0, -1,mRecordBean);
                            }

                            break;
                        // Normal second clock-in window: slot 3 offers the clock-in unless it
                        // exists, in which case slot 4 is shown grey until the clock-out windows.
                        case 6:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (three){
                                clockinMark="2";
                                isCanClick=false;
                                iv_click4.setImageResource(img[3]);
                                tv_click_name4.setText("下班打卡");
                                setUI(-1, -1, -1, 0,null);
                            }else {
                                clockinMark="2";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click3.setImageResource(img[0]);
                                    tv_click_name3.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click3.setImageResource(img[2]);
                                    tv_click_name3.setText("上班外勤");
                                }
                                setUI(-1, -1, 0, -1,null);
                            }
                            break;
                        // Late window of the second shift: without a second clock-in, slot 3
                        // offers it using types 1 or 4; attendance still opens the late dialog,
                        // because time type 7 maps those types to the late label.
                        case 7:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three){
                                clockinMark="2";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("迟到打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("迟到外勤");
                                }
                                setUI(-1, -1, 0, -1,null);
                            }else {
                                clockinMark="2";
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click4.setImageResource(img[1]);
                                    tv_click_name4.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click4.setImageResource(img[1]);
                                    tv_click_name4.setText("早退外勤");
                                }
                                setUI(-1, -1, -1, 0,null);
                            }

                            break;
                        // Second-shift early-leave window: every empty earlier slot is marked
                        // missed and slot 4 offers early leave unless a second clock-out exists.
                        case 8:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }

                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (!four){
                                clockinMark="2";
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click4.setImageResource(img[1]);
                                    tv_click_name4.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click4.setImageResource(img[1]);
                                    tv_click_name4.setText("早退外勤");
                                }

                                setUI(-1, -1, -1, 0,null);
                            }else {
                                clockinMark="2";
                                isCanClick=false;
                            }

                            break;
                        // Normal second clock-out window: slot 4 offers the clock-out unless it
                        // exists, in which case nothing is enabled.
                        case 9:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }

                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (!four){
                                clockinMark="2";
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=0;
                                    iv_click4.setImageResource(img[0]);
                                    tv_click_name4.setText("下班打卡");
                                }else {
                                    clockinType=5;
                                    iv_click4.setImageResource(img[2]);
                                    tv_click_name4.setText("下班外勤");
                                }

                                setUI(-1, -1, -1, 0,mRecordBean);
                            }else {
                                clockinMark="2";
                                isCanClick=false;
                            }
                            break;
                        // After the last window: the day is closed, clicks are disabled and every
                        // empty slot is marked missed.
                        case 10:

                            clockinMark="2";
                            isCanClick=false;
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }

                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }

                            if (!four) {
                                setUI(-1, -1, -1, 2,null);
                            }
                            break;


                    }
                }else if (mRecordBeanList.size()==2){
                    for (AttendanceRuleBean.DataBean.AttendanceRecordBean roadsitesRecordListBean : mRecordBeanList) {
                        mRecordBean=roadsitesRecordListBean;
                        if ("1".equals(mRecordBean.getClockinMark())) {
                            if (isWorkAttendance(mRecordBean.getClockinType())) {
                                setUI(1, -1, -1, -1,mRecordBean);

                            } else if (isOffAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, 1, -1, -1,mRecordBean);
                            }
                        } else if ("2".equals(mRecordBean.getClockinMark())){
                            if (isWorkAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, -1, 1, -1,mRecordBean);
                            } else if (isOffAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, -1, -1, 1,mRecordBean);
                            }
                        }
                    }

                    // Same time types as the one-record branch, with the marks and slots chosen
                    // from the two replayed records.
                    switch (timeType){
                        case 0:
                            isCanClick=false;
                            clockinMark="1";
                            tv_click_name.setText("上班打卡");
                            iv_click.setImageResource(img[3]);
                            setUI(0, -1, -1, -1,null);
                            break;

                        case 1:
                            if (one){
                                clockinMark="1";
                                isCanClick=false;
                                tv_click_name2.setText("下班打卡");
                                iv_click2.setImageResource(img[3]);
                                setUI(-1, 0, -1, -1,null);
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click.setImageResource(img[0]);
                                    tv_click_name.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click.setImageResource(img[2]);
                                    tv_click_name.setText("上班外勤");
                                }
                                setUI(0, -1, -1, -1,null);
                            }
                            break;
                        // Late window: with the first shift already complete, slot 3 is shown
                        // grey; with only the clock-in, slot 2 offers early leave; without it,
                        // slot 1 offers the late punch.
                        case 2:
                            if (one){
                                if (two){
                                    clockinMark="2";
                                    isCanClick=false;
                                    tv_click_name3.setText("上班打卡");
                                    iv_click3.setImageResource(img[3]);
                                    setUI(-1, -1, 0,-1,null);

                                }else {
                                    clockinMark="1";
                                    isCanClick=true;
                                    if (rangeState){
                                        clockinType=3;
                                        iv_click2.setImageResource(img[1]);
                                        tv_click_name2.setText("早退打卡");
                                    }else {
                                        clockinType=7;
                                        iv_click2.setImageResource(img[1]);
                                        tv_click_name2.setText("早退外勤");
                                    }
                                    setUI(-1, 0, -1, -1,null);
                                }
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 2;
                                    iv_click.setImageResource(img[1]);
                                    tv_click_name.setText("迟到打卡");
                                }else {
                                    clockinType = 6;
                                    iv_click.setImageResource(img[1]);
                                    tv_click_name.setText("迟到外勤");
                                }
                                setUI(0, -1, -1, -1,null);
                            }

                            break;
                        // Early-leave window of the first shift: a missing clock-in is marked
                        // missed. After a first clock-out slot 3 is shown grey; otherwise early
                        // leave is prepared with clockinType while all four setUI codes are -1, so
                        // every slot keeps its current layout.
                        case 3:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (two){
                                clockinMark="2";
                                isCanClick=false;
                                tv_click_name3.setText("上班打卡");
                                iv_click3.setImageResource(img[3]);
                                setUI(-1, -1, 0,-1,null);
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退外勤");
                                }
                                setUI(-1, -1, -1, -1,null);

                            }
                            break;
                        // First clock-out window: after the first clock-out, slot 3 is offered or
                        // shown grey based on isBelongSecondUP, or slot 4 is shown grey once the
                        // second clock-in exists; before it, slot 2 offers the normal clock-out.
                        case 4:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (two){
                                if (!three) {

                                    if (isBelongSecondUP()){
                                        clockinMark="2";
                                        isCanClick=true;
                                        if (rangeState) {
                                            clockinType = 1;
                                            iv_click3.setImageResource(img[0]);
                                            tv_click_name3.setText("上班打卡");
                                        }else {
                                            clockinType = 4;
                                            iv_click3.setImageResource(img[2]);
                                            tv_click_name3.setText("上班外勤");
                                        }
                                    }else {
                                        clockinMark="2";
                                        isCanClick=false;
                                        tv_click_name3.setText("上班打卡");
                                        iv_click3.setImageResource(img[3]);
                                    }

                                    setUI(-1, -1, 0,-1,null);
                                }else {
                                    isCanClick=false;
                                    iv_click4.setImageResource(img[3]);
                                    tv_click_name4.setText("下班打卡");
                                    setUI(-1,-1,-1,0, null);

                                }
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 0;
                                    iv_click2.setImageResource(img[0]);
                                    tv_click_name2.setText("下班打卡");
                                }else {
                                    clockinType = 5;
                                    iv_click2.setImageResource(img[2]);
                                    tv_click_name2.setText("下班外勤");
                                }
                                setUI(-1, 0, -1, -1,null);
                            }

                            break;
                        // Type 5 means the time is before secondWorkClockinStartTime, so
                        // isBelongSecondUP returns false here and slot 3 is shown grey unless the
                        // second clock-in already exists.
                        case 5:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!three) {
                                clockinMark="2";
                                if (isBelongSecondUP()){
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 1;
                                        iv_click3.setImageResource(img[0]);
                                        tv_click_name3.setText("上班打卡");
                                    }else {
                                        clockinType = 4;
                                        iv_click3.setImageResource(img[2]);
                                        tv_click_name3.setText("上班外勤");
                                    }
                                }else {
                                    isCanClick=false;
                                    iv_click3.setImageResource(img[3]);
                                    tv_click_name3.setText("上班打卡");
                                }

                                setUI(-1, -1, 0,-1,null);
                            }else {
                                clockinMark="2";
                                isCanClick=false;
                                iv_click4.setImageResource(img[3]);
                                tv_click_name4.setText("下班打卡");
                                setUI(-1,-1,-1,0, null);
                            }
                            break;
                        // Normal second clock-in window; missing first-shift slots are marked
                        // missed and slot 3 is enabled unless its record exists.
                        case 6:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (three){
                                isCanClick=false;
                                iv_click4.setImageResource(img[3]);
                                tv_click_name4.setText("下班打卡");
                                setUI(-1, -1, -1, 0,null);
                            }else {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click3.setImageResource(img[0]);
                                    tv_click_name3.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click3.setImageResource(img[2]);
                                    tv_click_name3.setText("上班外勤");
                                }
                                setUI(-1, -1, 0, -1,null);
                            }
                            break;
                        // Second late window: with the second clock-in done and no clock-out, slot
                        // 4 offers early leave only once isEarlyLeaveTwo holds and is grey before
                        // that; without the clock-in, slot 3 offers the late punch.
                        case 7:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (three){
                                if (!four){
                                    if (isEarlyLeaveTwo()){
                                        isCanClick=true;
                                        if (rangeState){
                                            clockinType=3;
                                            iv_click4.setImageResource(img[1]);
                                            tv_click_name4.setText("早退打卡");
                                        }else {
                                            clockinType=7;
                                            iv_click4.setImageResource(img[1]);
                                            tv_click_name4.setText("早退外勤");
                                        }
                                    }else {
                                        isCanClick=false;
                                        iv_click4.setImageResource(img[3]);
                                        tv_click_name4.setText("下班打卡");
                                    }

                                    setUI(-1, -1, -1, 0,null);
                                }

                            }else {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 2;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("迟到打卡");
                                }else {
                                    clockinType = 6;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("迟到外勤");
                                }
                                setUI(-1,  -1, 0, -1,null);
                            }
                            break;
                        // Second early-leave window: empty earlier slots are marked missed; with a
                        // second clock-out, only slot 1's label and icon are reset to grey.
                        case 8:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (four){
                                isCanClick=false;
                                iv_click.setImageResource(img[3]);
                                tv_click_name.setText("上班打卡");
                            }else {
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("早退外勤");
                                }

                                setUI(-1, -1, -1, 0,null);
                            }

                            break;
                        // Normal second clock-out window: slot 4 offers the clock-out unless the
                        // fourth record exists.
                        case 9:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (four){
                                isCanClick=false;
                                iv_click.setImageResource(img[3]);
                                tv_click_name.setText("上班打卡");
                            }else {
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=0;
                                    iv_click4.setImageResource(img[0]);
                                    tv_click_name4.setText("下班打卡");
                                }else {
                                    clockinType=5;
                                    iv_click4.setImageResource(img[2]);
                                    tv_click_name4.setText("下班外勤");
                                }

                                setUI(-1, -1, -1, 0,null);
                            }
                            break;
                        // After the last window every empty slot is marked missed; clockinMark and
                        // isCanClick keep their earlier values.
                        case 10:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (!four) {
                                setUI(-1,  -1, -1, 2,null);
                            }
                            break;

                    }

                }else if (mRecordBeanList.size()>2){
                    for (AttendanceRuleBean.DataBean.AttendanceRecordBean roadsitesRecordListBean : mRecordBeanList) {
                        mRecordBean=roadsitesRecordListBean;
                        if ("1".equals(mRecordBean.getClockinMark())) {
                            if (isWorkAttendance(mRecordBean.getClockinType())) {
                                setUI(1, -1, -1, -1,mRecordBean);

                            } else if (isOffAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, 1, -1, -1,mRecordBean);
                            }
                        } else if ("2".equals(mRecordBean.getClockinMark())){
                            if (isWorkAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, -1, 1, -1,mRecordBean);
                            } else if (isOffAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, -1, -1, 1,mRecordBean);
                            }
                        }
                    }

                    // Mirrors the two-record switch case for case.
                    switch (timeType){
                        case 0:
                            isCanClick=false;
                            clockinMark="1";
                            tv_click_name.setText("上班打卡");
                            iv_click.setImageResource(img[3]);
                            setUI(0, -1, -1, -1,null);
                            break;

                        case 1:
                            if (one){
                                clockinMark="1";
                                isCanClick=false;
                                tv_click_name2.setText("下班打卡");
                                iv_click2.setImageResource(img[3]);
                                setUI(-1, 0, -1, -1,null);
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click.setImageResource(img[0]);
                                    tv_click_name.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click.setImageResource(img[2]);
                                    tv_click_name.setText("上班外勤");
                                }
                                setUI(0, -1, -1, -1,null);
                            }
                            break;
                        case 2:
                            if (one){
                                if (two){
                                    clockinMark="2";
                                    isCanClick=false;
                                    tv_click_name3.setText("上班打卡");
                                    iv_click3.setImageResource(img[3]);
                                    setUI(-1, -1, 0,-1,null);

                                }else {
                                    clockinMark="1";
                                    isCanClick=true;
                                    if (rangeState){
                                        clockinType=3;
                                        iv_click2.setImageResource(img[1]);
                                        tv_click_name2.setText("早退打卡");
                                    }else {
                                        clockinType=7;
                                        iv_click2.setImageResource(img[1]);
                                        tv_click_name2.setText("早退外勤");
                                    }
                                    setUI(-1, 0, -1, -1,null);
                                }
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 2;
                                    iv_click.setImageResource(img[1]);
                                    tv_click_name.setText("迟到打卡");
                                }else {
                                    clockinType = 6;
                                    iv_click.setImageResource(img[1]);
                                    tv_click_name.setText("迟到外勤");
                                }
                                setUI(0, -1, -1, -1,null);
                            }

                            break;
                        case 3:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (two){
                                clockinMark="2";
                                isCanClick=false;
                                tv_click_name3.setText("上班打卡");
                                iv_click3.setImageResource(img[3]);
                                setUI(-1, -1, 0,-1,null);
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click2.setImageResource(img[1]);
                                    tv_click_name2.setText("早退外勤");
                                }
                                setUI(-1, -1, -1, -1,null);

                            }
                            break;
                        case 4:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (two){
                                if (!three) {

                                    if (isBelongSecondUP()){
                                        clockinMark="2";
                                        isCanClick=true;
                                        if (rangeState) {
                                            clockinType = 1;
                                            iv_click3.setImageResource(img[0]);
                                            tv_click_name3.setText("上班打卡");
                                        }else {
                                            clockinType = 4;
                                            iv_click3.setImageResource(img[2]);
                                            tv_click_name3.setText("上班外勤");
                                        }
                                    }else {
                                        clockinMark="2";
                                        isCanClick=false;
                                        tv_click_name3.setText("上班打卡");
                                        iv_click3.setImageResource(img[3]);
                                    }

                                    setUI(-1, -1, 0,-1,null);
                                }else {
                                    isCanClick=false;
                                    iv_click4.setImageResource(img[3]);
                                    tv_click_name4.setText("下班打卡");
                                    setUI(-1,-1,-1,0, null);

                                }
                            }else {
                                clockinMark="1";
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 0;
                                    iv_click2.setImageResource(img[0]);
                                    tv_click_name2.setText("下班打卡");
                                }else {
                                    clockinType = 5;
                                    iv_click2.setImageResource(img[2]);
                                    tv_click_name2.setText("下班外勤");
                                }
                                setUI(-1, 0, -1, -1,null);
                            }

                            break;
                        case 5:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!three) {
                                clockinMark="2";
                                if (isBelongSecondUP()){
                                    isCanClick=true;
                                    if (rangeState) {
                                        clockinType = 1;
                                        iv_click3.setImageResource(img[0]);
                                        tv_click_name3.setText("上班打卡");
                                    }else {
                                        clockinType = 4;
                                        iv_click3.setImageResource(img[2]);
                                        tv_click_name3.setText("上班外勤");
                                    }
                                }else {
                                    isCanClick=false;
                                    iv_click3.setImageResource(img[3]);
                                    tv_click_name3.setText("上班打卡");
                                }

                                setUI(-1, -1, 0,-1,null);
                            }else {
                                clockinMark="2";
                                isCanClick=false;
                                iv_click4.setImageResource(img[3]);
                                tv_click_name4.setText("下班打卡");
                                setUI(-1,-1,-1,0, null);
                            }
                            break;
                        case 6:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (three){
                                isCanClick=false;
                                iv_click4.setImageResource(img[3]);
                                tv_click_name4.setText("下班打卡");
                                setUI(-1, -1, -1, 0,null);
                            }else {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 1;
                                    iv_click3.setImageResource(img[0]);
                                    tv_click_name3.setText("上班打卡");
                                }else {
                                    clockinType = 4;
                                    iv_click3.setImageResource(img[2]);
                                    tv_click_name3.setText("上班外勤");
                                }
                                setUI(-1, -1, 0, -1,null);
                            }
                            break;
                        case 7:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (three){
                                if (!four){
                                    if (isEarlyLeaveTwo()){
                                        isCanClick=true;
                                        if (rangeState){
                                            clockinType=3;
                                            iv_click4.setImageResource(img[1]);
                                            tv_click_name4.setText("早退打卡");
                                        }else {
                                            clockinType=7;
                                            iv_click4.setImageResource(img[1]);
                                            tv_click_name4.setText("早退外勤");
                                        }
                                    }else {
                                        isCanClick=false;
                                        iv_click4.setImageResource(img[3]);
                                        tv_click_name4.setText("下班打卡");
                                    }

                                    setUI(-1, -1, -1, 0,null);
                                }

                            }else {
                                isCanClick=true;
                                if (rangeState) {
                                    clockinType = 2;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("迟到打卡");
                                }else {
                                    clockinType = 6;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("迟到外勤");
                                }
                                setUI(-1,  -1, 0, -1,null);
                            }
                            break;
                        case 8:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (four){
                                isCanClick=false;
                                iv_click.setImageResource(img[3]);
                                tv_click_name.setText("上班打卡");
                            }else {
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=3;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("早退打卡");
                                }else {
                                    clockinType=7;
                                    iv_click3.setImageResource(img[1]);
                                    tv_click_name3.setText("早退外勤");
                                }

                                setUI(-1, -1, -1, 0,null);
                            }

                            break;
                        case 9:
                            clockinMark="2";
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (four){
                                isCanClick=false;
                                iv_click.setImageResource(img[3]);
                                tv_click_name.setText("上班打卡");
                            }else {
                                isCanClick=true;
                                if (rangeState){
                                    clockinType=0;
                                    iv_click4.setImageResource(img[0]);
                                    tv_click_name4.setText("下班打卡");
                                }else {
                                    clockinType=5;
                                    iv_click4.setImageResource(img[2]);
                                    tv_click_name4.setText("下班外勤");
                                }

                                setUI(-1, -1, -1, 0,null);
                            }
                            break;
                        case 10:
                            if (!one) {
                                setUI(2, -1, -1, -1,null);
                            }
                            if (!two) {
                                setUI(-1, 2, -1, -1,null);
                            }
                            if (!three) {
                                setUI(-1, -1, 2, -1,null);
                            }
                            if (!four) {
                                setUI(-1,  -1, -1, 2,null);
                            }
                            break;

                    }

                }else if (mRecordBeanList.size()==4){
                    isCanClick=false;
                    for (AttendanceRuleBean.DataBean.AttendanceRecordBean roadsitesRecordListBean : mRecordBeanList) {
                        mRecordBean=roadsitesRecordListBean;
                        if ("1".equals(mRecordBean.getClockinMark())) {
                            if (isWorkAttendance(mRecordBean.getClockinType())) {
                                setUI(1, -1, -1, -1, mRecordBean);

                            } else if (isOffAttendance(mRecordBean.getClockinType())) {

                                setUI(-1, 1, -1, -1, mRecordBean);
                            }
                        } else if ("2".equals(mRecordBean.getClockinMark())) {
                            if (isWorkAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, -1, 1, -1, mRecordBean);
                            } else if (isOffAttendance(mRecordBean.getClockinType())) {
                                setUI(-1, -1, -1, 1, mRecordBean);
                            }
                        }
                    }
                    if (!one) {
                        setUI(2, -1, -1, -1,null);
                    }

                    if (!two) {
                        setUI(-1, 2, -1, -1,null);
                    }
                    if (!three) {
                        setUI(-1, -1, 2, -1,null);
                    }

                    if (!four) {
                        setUI(-1, -1, -1, 2,null);

                    }
                    // Slot 1's label and icon are reset to grey, like the other finished-day
                    // states.
                    tv_click_name.setText("上班打卡");
                    iv_click.setImageResource(img[3]);
                }




            }else {

                // Without records the time type alone decides: each type enables one slot and
                // marks every earlier slot missed with code 2. Example: at 14:30:00 with
                // secondWorkTime 14:00:00 (type 7), slots 1 and 2 are missed and slot 3 offers the
                // late punch as type 2 or 6.
                switch (timeType){
                    case 0:
                        clockinMark="1";
                        isCanClick=false;
                        iv_click.setImageResource(img[3]);
                        tv_click_name.setText("上班打卡");
                        setUI(0, -1, -1, -1,null);
                        break;

                    case 1:
                        clockinMark="1";
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 1;
                            iv_click.setImageResource(img[0]);
                            tv_click_name.setText("上班打卡");
                        }else {
                            clockinType = 4;
                            iv_click.setImageResource(img[2]);
                            tv_click_name.setText("上班外勤");
                        }
                        setUI(0, -1, -1, -1,null);
                        break;
                    case 2:
                        clockinMark="1";
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 2;
                            tv_click_name.setText("迟到打卡");
                            iv_click.setImageResource(img[1]);
                        }else {
                            clockinType = 6;
                            tv_click_name.setText("迟到外勤");
                            iv_click.setImageResource(img[1]);
                        }
                        setUI(0, -1, -1, -1,null);
                        break;
                    case 3:
                        clockinMark="1";
                        isCanClick=true;
                        if (rangeState){
                            clockinType=3;
                            iv_click2.setImageResource(img[1]);
                            tv_click_name2.setText("早退打卡");
                        }else {
                            clockinType=7;
                            iv_click2.setImageResource(img[1]);
                            tv_click_name2.setText("早退外勤");
                        }
                        setUI(2, 0, -1, -1,null);
                        break;
                    case 4:
                        clockinMark="1";
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 0;
                            iv_click2.setImageResource(img[0]);
                            tv_click_name2.setText("下班打卡");
                        }else {
                            clockinType = 5;
                            iv_click2.setImageResource(img[2]);
                            tv_click_name2.setText("下班外勤");
                        }

                        setUI(2, 0, -1, -1,null);
                        break;
                    // Before the second clock-in window opens, the first shift is marked missed
                    // and slot 3 is shown grey.
                    case 5:
                        clockinMark="2";
                        isCanClick=false;
                        iv_click3.setImageResource(img[3]);
                        tv_click_name3.setText("上班打卡");
                        setUI(2,2,0,-1, null);
                        break;
                    case 6:
                        clockinMark="2";
                        isCanClick=true;
                        if (rangeState) {
                            clockinType = 1;
                            iv_click3.setImageResource(img[0]);
                            tv_click_name3.setText("上班打卡");
                        }else {
                            clockinType = 4;
                            iv_click3.setImageResource(img[2]);
                            tv_click_name3.setText("上班外勤");
                        }
                        setUI(2, 2, 0,-1,null);
                        break;
                    case 7:
                        clockinMark="2";
                        isCanClick=true;
                        if (rangeState){
                            clockinType=2;
                            iv_click3.setImageResource(img[1]);
                            tv_click_name3.setText("迟到打卡");
                        }else {
                            clockinType=6;
                            iv_click3.setImageResource(img[1]);
                            tv_click_name3.setText("迟到外勤");
                        }
                        setUI(2,2,0,-1, null);
                        break;
                    case 8:
                        clockinMark="2";
                        isCanClick=true;
                        if (rangeState){
                            clockinType=3;
                            iv_click4.setImageResource(img[1]);
                            tv_click_name4.setText("早退打卡");
                        }else {
                            clockinType=7;
                            iv_click4.setImageResource(img[1]);
                            tv_click_name4.setText("早退外勤");
                        }
                        setUI(2,2,2,0, null);
                        break;
                    case 9:
                        clockinMark="2";
                        isCanClick=true;
                        if (rangeState){
                            clockinType=0;
                            iv_click4.setImageResource(img[0]);
                            tv_click_name4.setText("下班打卡");
                        }else {
                            clockinType=5;
                            iv_click4.setImageResource(img[2]);
                            tv_click_name4.setText("下班外勤");
                        }
                        setUI(2,2,2,0, null);
                        break;
                    // After the last window every slot is marked missed and no punch can be sent.
                    case 10:
                        clockinMark="2";
//                        今日考勤已结束
                        isCanClick=false;
                        tv_click_name.setText("上班打卡");
                        iv_click.setImageResource(img[3]);

                        setUI(2,2,2,2, null);
                        break;

                }
            }

        }


        // All four badges always show the same state, which onClick's location-layout case relies
        // on when it reads only the first badge.
        if (rangeState){
            img_locction_state.setImageResource(R.mipmap.tip_green);
            tv_location_state.setText(R.string.range_normal);

            img_locction_state2.setImageResource(R.mipmap.tip_green);
            tv_location_state2.setText(R.string.range_normal);

            img_locction_state3.setImageResource(R.mipmap.tip_green);
            tv_location_state3.setText(R.string.range_normal);

            img_locction_state4.setImageResource(R.mipmap.tip_green);
            tv_location_state4.setText(R.string.range_normal);
        }else {
            img_locction_state.setImageResource(R.mipmap.tip_org);
            tv_location_state.setText(R.string.range_error);


            img_locction_state2.setImageResource(R.mipmap.tip_org);
            tv_location_state2.setText(R.string.range_error);

            img_locction_state3.setImageResource(R.mipmap.tip_org);
            tv_location_state3.setText(R.string.range_error);

            img_locction_state4.setImageResource(R.mipmap.tip_org);
            tv_location_state4.setText(R.string.range_error);
        }

    }
    /**
     * Latest network dialog; onClick checks isShowing on it so that repeated taps do not stack
     * dialogs.
     */
    private SimpleDialog netDialog;

    /**
     * Builds a new dialog on each call, shows it and returns it. The confirm button opens the
     * wireless settings screen on API levels above 10 and a fixed phone network-settings component
     * on older ones.
     */
    public Dialog onCreateDialog() {
        netDialog = new SimpleDialog(mActivity, "网络连接不可用");
        netDialog.setYesOnClickListener("去设置", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                Intent intent;
                if(Build.VERSION.SDK_INT > 10 ){
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                }else{
                    intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.android.phone","com.android.phone.NetworkSetting");
                }
                startActivity(intent);
                netDialog.dismiss();
            }
        });

        netDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                netDialog.dismiss();
            }
        });
        netDialog.show();
        return netDialog;
    }
    /**
     * Each slot has three layouts: a punch button (ly_click), a record (ly_record) and a missed
     * marker (ly_lost). Codes per slot: 0 hides all three, 1 shows only the button, 2 shows only
     * the record and writes its text, 3 shows only the missed marker; any other value leaves the
     * slot unchanged.
     */
    private void setButton(int i,int j,int k,int l,AttendanceRuleBean.DataBean.AttendanceRecordBean b){
        switch (i){
            case 0:
                ly_click.setVisibility(View.GONE);
                ly_record.setVisibility(View.GONE);
                ly_lost.setVisibility(View.GONE);
                break;


            case 1:
                ly_click.setVisibility(View.VISIBLE);
                ly_record.setVisibility(View.GONE);
                ly_lost.setVisibility(View.GONE);

                break;

            case 2:
                ly_click.setVisibility(View.GONE);
                ly_record.setVisibility(View.VISIBLE);
                ly_lost.setVisibility(View.GONE);
                // Code 2 needs b to be non-null and its clockinTime to hold a date, a space, then
                // the time; split keeps the part after the space, so a value ending in " 08:45:12"
                // shows 08:45:12. Types 2, 4 and 6 add a late, outside or late-outside suffix.
                message=  "上班打卡时间 " + b.getClockinTime().split(" ")[1];
                if ("2".equals(b.getClockinType())){
                    message+="(迟到)";
                }
                if ("4".equals(b.getClockinType())){
                    message+="(外勤)";
                }
                if ("6".equals(b.getClockinType())){
                    message+="(迟到外勤)";
                }
                tv_time.setText(message);
                tv_address.setText(b.getClockinLocation());

                break;

            case 3:
                ly_click.setVisibility(View.GONE);
                ly_record.setVisibility(View.GONE);
                ly_lost.setVisibility(View.VISIBLE);
                break;


        }
        switch (j){
            case 0:
                ly_click2.setVisibility(View.GONE);
                ly_record2.setVisibility(View.GONE);
                ly_lost2.setVisibility(View.GONE);
                break;


            case 1:
                ly_click2.setVisibility(View.VISIBLE);
                ly_record2.setVisibility(View.GONE);
                ly_lost2.setVisibility(View.GONE);
                break;

            case 2:
                ly_click2.setVisibility(View.GONE);
                ly_record2.setVisibility(View.VISIBLE);
                ly_lost2.setVisibility(View.GONE);
                // Clock-out records add an early-leave, outside or early-outside suffix for types
                // 3, 5 and 7; message is shared by all slots and rewritten for each one.
                message=  "下班打卡时间 " + b.getClockinTime().split(" ")[1];
                if ("3".equals(b.getClockinType())){
                    message+="(早退)";
                }
                if ("5".equals(b.getClockinType())){
                    message+="(外勤)";
                }
                if ("7".equals(b.getClockinType())){
                    message+="(早退外勤)";
                }
                tv_time2.setText(message);
                tv_address2.setText(b.getClockinLocation());
                break;

            case 3:
                ly_click2.setVisibility(View.GONE);
                ly_record2.setVisibility(View.GONE);
                ly_lost2.setVisibility(View.VISIBLE);
                break;


        }
        switch (k){
            case 0:
                ly_click3.setVisibility(View.GONE);
                ly_record3.setVisibility(View.GONE);
                ly_lost3.setVisibility(View.GONE);
                break;


            case 1:
                ly_click3.setVisibility(View.VISIBLE);
                ly_record3.setVisibility(View.GONE);
                ly_lost3.setVisibility(View.GONE);
                break;
            case 2:
                ly_click3.setVisibility(View.GONE);
                ly_record3.setVisibility(View.VISIBLE);
                ly_lost3.setVisibility(View.GONE);
                // Same text as slot 1, for the second-shift clock-in record.
                message=  "上班打卡时间 " + b.getClockinTime().split(" ")[1];
                if ("2".equals(b.getClockinType())){
                    message+="(迟到)";
                }
                if ("4".equals(b.getClockinType())){
                    message+="(外勤)";
                }
                if ("6".equals(b.getClockinType())){
                    message+="(迟到外勤)";
                }
                tv_time3.setText(message);
                tv_address3.setText(b.getClockinLocation());
                break;

            case 3:
                ly_click3.setVisibility(View.GONE);
                ly_record3.setVisibility(View.GONE);
                ly_lost3.setVisibility(View.VISIBLE);
                break;


        }
        switch (l){
            case 0:
                ly_click4.setVisibility(View.GONE);
                ly_record4.setVisibility(View.GONE);
                ly_lost4.setVisibility(View.GONE);
                break;


            case 1:
                ly_click4.setVisibility(View.VISIBLE);
                ly_record4.setVisibility(View.GONE);
                ly_lost4.setVisibility(View.GONE);
                break;
            case 2:
                ly_click4.setVisibility(View.GONE);
                ly_record4.setVisibility(View.VISIBLE);
                ly_lost4.setVisibility(View.GONE);
                // Same text as slot 2, for the second-shift clock-out record.
                message=  "下班打卡时间 " + b.getClockinTime().split(" ")[1];
                if ("3".equals(b.getClockinType())){
                    message+="(早退)";
                }
                if ("5".equals(b.getClockinType())){
                    message+="(外勤)";
                }
                if ("7".equals(b.getClockinType())){
                    message+="(早退外勤)";
                }
                tv_time4.setText(message);
                tv_address4.setText(b.getClockinLocation());
                break;

            case 3:
                ly_click4.setVisibility(View.GONE);
                ly_record4.setVisibility(View.GONE);
                ly_lost4.setVisibility(View.VISIBLE);
                break;


        }

    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isConnected(Context context) {
        // Returns true only when an active network exists and is both connected and in the
        // CONNECTED state; a missing ConnectivityManager or no active network gives false.
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean available = false;
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                available = true;
            }
        }

        return available;
    }

    /**
     * Clock-in codes are 1, 2, 4 and 6 and isOffAttendance covers 0, 3, 5 and 7, so each of the
     * eight codes belongs to exactly one of the two, while null, "-1" or any other text belongs to
     * neither.
     */
    public boolean isWorkAttendance(String type) {
        return "1".equals(type) || "2".equals(type) || "4".equals(type) || "6".equals(type);
    }

    /**
     * The clock-out counterpart used by onClick, downAttendance and the record replay in showUI.
     */
    public boolean isOffAttendance(String type) {
        return "3".equals(type) || "0".equals(type) || "7".equals(type) || "5".equals(type);
    }


    /**
     * For the face request, result codes 112 and 1919 with result "1" run attendance again for the
     * returned slot number: 112 with an empty path and 1919 with the path from faceFile, which
     * sends even a normal punch through the remark dialog. Any other result code or result value
     * does nothing. For REQUEST_LOCATION, reached after the settings dialog from
     * onPermissionsDenied, location starts if permission is now held.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ATTENDANCE_TO_FACE) {
            KLog.e("测试输出", "AttendanceCardFragment---onActivityResult,requestCode=:" + requestCode + "resultCode=:" + resultCode);
            switch (resultCode) {
                case 112:
                    KLog.e("测试输出", "AttendanceCardFragment---onActivityResult1111");
                    if (data.getExtras() != null) {
                        String result = (String) data.getExtras().get("result");
                        int clickTimes=(Integer)data.getExtras().get("clickTimes");
                        if ("1".equals(result)) {
                            attendance(clickTimes,"");
                        }
                    }
                    break;
                case 1919:
                    KLog.e("测试输出", "AttendanceCardFragment1919---onActivityResult1111");
                    if (data.getExtras() != null) {
                        String result = (String) data.getExtras().get("result");
                        int clickTimes=(Integer)data.getExtras().get("clickTimes");
                        String faceFile=(String)data.getExtras().get("faceFile");
                        if ("1".equals(result)) {
                            attendance(clickTimes,faceFile);
                        }
                    }
                    break;
            }
        }
        // Same start sequence as the other start sites: doLocation only for a new client, and
        // start only while isStartLocation is false.
        if (requestCode == REQUEST_LOCATION) {
            if (EasyPermissions.hasPermissions(mActivity, permsLocation)) {
                if (bdLocationUtils == null) {
                    bdLocationUtils = new BDLocationUtils(mActivity);
                    if (!isStartLocation) {
                        bdLocationUtils.doLocation();
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                } else {
                    if (!isStartLocation) {
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                }
            }
        }


    }

    /**
     * 定义 铃音 播放
     */
    class RingtoneRunnable implements Runnable {
        /**
         * Builds an android.resource URI from the package name and a fixed numeric resource id and
         * plays it once; downAttendance runs it on a separate thread after a successful punch.
         */
        @Override
        public void run() {
            Uri notification = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131689473");
            Ringtone r = RingtoneManager.getRingtone(getActivity(), notification);
            r.play();
        }
    }

    /**
     * 打卡成功后震动
     */
    class VibrateRunnable implements Runnable {
        /**
         * Vibrates once for 1000 ms; the single-argument vibrate call needs the VIBRATE
         * permission.
         */
        @Override
        public void run() {
            Vibrator vibrator = ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE));
            vibrator.vibrate(1000);
        }
    }

    /**
     * Stores the elapsedRealtime of gesture a, b or c, keeping only the latest time per key. Once
     * all three keys are present, isMustBeCan becomes true only when each time is under 10000 ms
     * old and the gestures happened in the order a, b, c; noMustBeCanRunnable clears it 10000 ms
     * later. Every other outcome clears it at once. Example: a at 1000, b at 3000 and c at 5000 ms
     * set it at 5000 and keep it until 15000.
     */
    private void addClickEvent(String key,Long time){
        mClickEventBeans.put(key,time);
        if (mClickEventBeans.size()==3){//三种点击都要满足
            Long aLong = mClickEventBeans.get("a");
            Long bLong = mClickEventBeans.get("b");
            Long cLong = mClickEventBeans.get("c");
            if (aLong==null||bLong==null||cLong==null){
                isMustBeCan=false;
                return;
            }
            //三次点击都要在10秒内
            long now=SystemClock.elapsedRealtime();
            // All three ages are measured from the same now, so the oldest gesture alone decides
            // whether the 10000 ms limit holds.
            if (now-aLong<10*1000&&now-bLong<10*1000&&now-cLong<10*1000){
                if (bLong>aLong&&cLong>bLong){
                    //三种点击要依次发生，之后10秒内视为在范围内

                    if (!isMustBeCan) {
                        isMustBeCan=true;
                        mHandler.removeCallbacks(noMustBeCanRunnable);
                        mHandler.postDelayed(noMustBeCanRunnable,10*1000);
                    }
                }else {
                    isMustBeCan=false;
                }
            }else {
                isMustBeCan=false;
            }

        }else {
            isMustBeCan=false;
        }
    }
    /**
     * Holds at most the three keys a, b and c, since addClickEvent is only called with those.
     */
    Map<String,Long> mClickEventBeans=new HashMap<>();
    private boolean isMustBeCan=false;
    /**
     * Posted by addClickEvent on mHandler; onDestroy removes it if it is still pending.
     */
    Runnable noMustBeCanRunnable=new Runnable() {
        @Override
        public void run() {
            isMustBeCan=false;
        }
    };
}
