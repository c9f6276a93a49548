/*
 * Hosts five bottom-tab fragments and switches between them on tab clicks, EventBus messages and
 * activity results, with changeBottomIconState keeping icons and labels in step. At start, a
 * server version check may open an update dialog; its confirm button, or a DownLoadEvent, leads
 * through a storage-permission check to a DownloadManager download. A one-second poll and a
 * completion broadcast both end in checkDownloadStatus, which updates the dialog's progress and,
 * on success, checks package name and signatures before starting the installer. Scan, payment and
 * unread-count events are handled too, and one-time views are marked seen per version in shared
 * preferences.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.huawei.hms.ml.scan.HmsScan;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.dangjian.PayResultActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.DownLoadEvent;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.PayBean;
import com.selvelio.dzkxt.lg.bean.RongEventBean;
import com.selvelio.dzkxt.lg.bean.ScanBean;
import com.selvelio.dzkxt.lg.bean.UpdateVersionBean;
import com.selvelio.dzkxt.lg.customview.AlexStatusBarUtils;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.customview.dialog.UpdateDialog;
import com.selvelio.dzkxt.lg.fragment.DialyAttendanceCardFragment;
import com.selvelio.dzkxt.lg.fragment.FirstNewEditionFragment;
import com.selvelio.dzkxt.lg.fragment.MealHomeFragment;
import com.selvelio.dzkxt.lg.fragment.MyFragrment;
import com.selvelio.dzkxt.lg.fragment.PartyBuilingFragment;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Action matched by MessageReceiver. That receiver is registered only with
     * LocalBroadcastManager, so only broadcasts sent inside this process reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Request code passed when opening the system location settings. onActivityResult has no
     * branch for it, so location is not checked again on return.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    /**
     * Used both for the storage permission request and to select the download branch in
     * onPermissionsGranted.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    private static final int num = 123;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Filled by initDefaultFragment in tab order. An index here is the same index into tag and
     * into the cases of changeBottomIconState.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Fragment tags by tab index, used by translateFragment to find an already added fragment
     * again.
     */
    private final String[] tag = new String[]{"首页", "商城", "党建", "餐卡", "我的"};
    /**
     * Index of the visible tab. It starts at 0, which matches the fragment that
     * initDefaultFragment adds first.
     */
    private int currentPosition;
    /**
     * Time of the last back press that showed the exit hint. It is 0 at start, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * Version code from Utils.getVersionCode. It is compared against the server version and stored
     * in preferences to mark one-time views as seen for this version.
     */
    private int clientVersion = 0;
    private String getVersion;
    private String apkUrl;
    private String versionName;
    private String updateDescription;
    private String isForcedUpdates;
    UpdateDialog updateDialog;
    SimpleDialog simpleDialog;

    /**
     * True while tab 0 is shown; onRestart posts mainRestart only then.
     */
    private boolean isFirstPage = true;


    String[] permsLocation = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Reports whether any location mode is on. From KitKat it reads LOCATION_MODE and treats a
     * missing setting as off; before that it checks that the list of allowed providers is
     * non-empty.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Storage permissions checked before every APK download; the same array is passed to
     * requestPermissions.
     */
    String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Codes other than 1 only log, except 666, which shows a toast.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions also reports partial grants, so both permissions are checked again and
        // the download starts only when both are held.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (EasyPermissions.hasPermissions(mActivity, this.perms)) {
                // 已经获取权限
                downloadAPK(apkUrl, apkName);
            } else {
                KLog.d("还是没权限");
            }

        } else if (requestCode == 10086 || requestCode == 10087) {
            KLog.e("测试经过", (getClass().getSimpleName() + "===:onPermissionsGranted"));
        } else if (requestCode == 666) {
            showToast("功能已关闭");
        }
    }

    /**
     * A storage denial only logs, so the download never starts and the update dialog stays as
     * yesClick left it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            KLog.d("拒绝授予存储权限");
        } else if (requestCode == 10086 || requestCode == 10087) {
            KLog.d("测试经过", (getClass().getSimpleName() + "===:onPermissionsDenied"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.d(TAG, "onRequestPermissionsResult");
        // Forwarding to EasyPermissions turns the raw result into the onPermissionsGranted and
        // onPermissionsDenied callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mActivity);
    }

    /**
     * Id returned by enqueue for the current download; checkDownloadStatus queries only this id.
     */
    private long mTaskId;
    private DownloadManager downloadManager;
    /**
     * Fixed file name used both for the download destination and for the file handed to the
     * installer, so the two must stay equal.
     */
    private final String apkName = "yukatong.apk";

    /**
     * Registered in downloadAPK for the download-complete broadcast. It does not look at the
     * intent; checkDownloadStatus decides from the stored mTaskId.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Checked off the main thread, because the success path waits three seconds.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    checkDownloadStatus();
                }
            }).start();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("首页接收到onActivityResult resultCode=:" + resultCode + "  requestCode=:" + requestCode);
        // Result code 202 from a started activity returns the user to the first tab with a
        // transparent status bar.
        if (resultCode == 202) {
            AlexStatusBarUtils.setStatusColor(mActivity, getResources().getColor(R.color.transparent), 0);
            translateFragment(0);
        }
        //展示扫描结果
        if (requestCode == 100 && data != null) {
            // Request 100 returns a scan parcel under "SCAN_RESULT". Its raw text is posted as a
            // ScanBean, and a missing or empty value shows a format error instead. A cancelled
            // scan returns no data and shows nothing.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                String originalValue = obj.originalValue;
                if (!TextUtils.isEmpty(originalValue)) {
                    KLog.e("测试输出", "扫描二维码解析到的内容为" + originalValue);
                    EventBus.getDefault().post(new ScanBean(originalValue));

                } else {
                    showToast("二维码格式错误");
                }
            } else {
                showToast("二维码格式错误");
            }
        }

    }

    /**
     * Layout that must contain every id the view binder looks up, or binding fails.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    /**
     * Starts the update check; its result arrives asynchronously and may open the update dialog
     * over whichever tab is showing.
     */
    @Override
    public void initData() {
        setCanFinish(false);
        // Preferences and editor must be set before checkUpdate, which reads uuid, num and phone
        // from them.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        //启动弹窗
        checkUpdate();
        clientVersion = Utils.getVersionCode(MainActivity.this);
        KLog.e("进入首页" + "firstpage = " + sharedPreferences.getInt(ConVers.firstpage, 0) + "、clientVersion = " + clientVersion);

    }

    /**
     * Called once from onCreate. Each call registers a new receiver instance.
     */
    public void registerMessageReceiver() {
        MessageReceiver messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setCanFinish(false);
        // Lets the first tab react to the activity returning to the foreground, but only when it
        // is the visible tab.
        if (isFirstPage) {
            EventBus.getDefault().post(new EventStrBean("mainRestart"));
        }

        KLog.e(getClass().getSimpleName() + "执行了onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, whichever tab is visible.
        EventBus.getDefault().post(new EventStrBean("mainPause"));
        KLog.e(getClass().getSimpleName() + "执行了onPause");
    }

    /**
     * Format of the crash_restart timestamp written in onCreate.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.e("MainActivity执行了oncreate");
        // Binding must come before initDefaultFragment, which calls changeBottomIconState on the
        // bound tab views.
        ButterKnife.bind(this);
        registerMessageReceiver();
        // A null bundle means a fresh start, so the five fragments are created and the first one
        // is added. On restoration the fragments are not rebuilt; instead the restart time and an
        // incremented crash_count are saved (a stored count of 2 becomes 3) and reStart is called.
        if (savedInstanceState == null) {
            fragmentManager = getSupportFragmentManager();
            initDefaultFragment();
        } else {
            KLog.e("监测杀活", "被杀活重新启动了savedInstanceState != null");
            editor.putString("crash_restart", mDateFormat.format(new Date()) + "");
            editor.putInt("crash_count", sharedPreferences.getInt("crash_count", 0) + 1);
            editor.apply();
            editor.commit();
            reStart();
        }
    }


    /**
     * Shows the fragment at position and hides the current one. Nothing happens when position is
     * already current or past the list: with five fragments, position 5 returns because 4 < 5. A
     * fragment is added to the container only the first time, when its tag is not found; later
     * switches just hide and show.
     */
    public void translateFragment(int position) {
        KLog.i("切换fragment是否有反应" + position);
        if (currentPosition == position || fragments.size() - 1 < position) {
            return;
        }
        Fragment tempFragment = fragmentManager.findFragmentByTag(tag[position]);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (tempFragment == null) {
            fragmentTransaction.add(R.id.fl_container, fragments.get(position), tag[position]);
        }

        // Hide and show go in one commit, so two tabs are never shown together. currentPosition
        // changes only after this line, so the hide targets the old tab.
        fragmentTransaction.hide(fragments.get(currentPosition)).show(fragments.get(position)).commit();
        currentPosition = position;
        changeBottomIconState(position);

    }

    /**
     * 初始化底部导航fragment
     */
    private void initDefaultFragment() {
        // Cleared first so a repeated call does not append a second set. The order here fixes the
        // tab indices used throughout the class.
        fragments.clear();
        fragments.add(new FirstNewEditionFragment());
        fragments.add(new DialyAttendanceCardFragment());
        fragments.add(new PartyBuilingFragment());
        fragments.add(new MealHomeFragment());
        fragments.add(new MyFragrment());
        // Only the first fragment is added now; translateFragment adds the others on first use.
        fragmentManager.beginTransaction().add(R.id.fl_container, fragments.get(0), tag[0]).show(fragments.get(0)).commit();
        changeBottomIconState(0);
    }

    /**
     * The fields below are assigned by the view binder and reset to null when its unbinder runs,
     * so they must not be private.
     */
    FrameLayout flContainer;
    ImageView img1Firstpage;
    ImageView img2Shop;
    ImageView img3Recent;
    ImageView img4My;
    TextView tv1First;
    LinearLayout lin1Firstpage;
    TextView tv2Shop;
    TextView tv4My;
    ImageView img5Chat;
    TextView tv5Chat;
    LinearLayout lin5Chat;
    LinearLayout lin2Shop;
    LinearLayout lin3Recent;
    TextView tvShowNoreadMsg;
    LinearLayout lin4My;
    ImageView firstFragmentBackgig;
    ImageView firstFragmentBeginimg;
    RelativeLayout firstFragmentRelative;
    ImageView chatFragmentBackgig;
    ImageView chatFragmentBeginimg;
    RelativeLayout chatFragmentRelative;
    ImageView ivNewTips;
    TextView tvStartExperience;
    ImageView secondFragmentBackgig;
    RelativeLayout secondFragmentRelative;

    /**
     * 改变底部导航图标
     */
    private void changeBottomIconState(int position) {

        // The tab 0 state feeds the mainRestart post in onRestart.
        if (position == 0) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        // Each line compares its own index, so for positions 0 to 4 exactly one icon is selected.
        // Index 2 has only an icon here; no label is recoloured for it.
        img3Recent.setImageResource(position == 2 ? R.mipmap.party_pressed : R.mipmap.party_unpress);
        img1Firstpage.setImageResource(position == 0 ? R.mipmap.firstpage_selected : R.mipmap.firstpage_unselect);
        img2Shop.setImageResource(position == 1 ? R.mipmap.bangongsel : R.mipmap.bangong);
        img4My.setImageResource(position == 3 ? R.mipmap.food_selected : R.mipmap.food_unselect);
        img5Chat.setImageResource(position == 4 ? R.mipmap.fifthpage_selected : R.mipmap.fifthpage_unselect);
        tv1First.setTextColor(position == 0 ? getResources().getColor(R.color.firstbule) : getResources().getColor(com.pizidea.imagepicker.R.color.black));
        tv2Shop.setTextColor(position == 1 ? getResources().getColor(R.color.firstbule) : getResources().getColor(com.pizidea.imagepicker.R.color.black));
        tv4My.setTextColor(position == 3 ? getResources().getColor(R.color.firstbule) : getResources().getColor(com.pizidea.imagepicker.R.color.black));
        tv5Chat.setTextColor(position == 4 ? getResources().getColor(R.color.firstbule) : getResources().getColor(com.pizidea.imagepicker.R.color.black));
    }


    /**
     * Bound to eight views by the view binder. The first five cases switch tabs; the rest hide a
     * one-time view and store clientVersion so it stays hidden for this version.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.lin1_firstpage:// 首页
                translateFragment(0);
                break;
            case R.id.lin2_shop:// 考勤
                translateFragment(1);
                // Switches first, then, when location is off, offers to open the system location
                // settings.
                if (!isLocationEnabled())

                {
                    // 跳转到系统设置页面以打开定位服务
                    final SimpleDialog simpleDialog = new SimpleDialog(mActivity, "考勤功能需要开启定位服务\n可以在设置->定位->定位服务中设置");
                    // The dialog is a final local so the listeners can dismiss it; it shadows the
                    // simpleDialog field.
                    simpleDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                        @Override
                        public void onNoClick() {
                            simpleDialog.dismiss();
                        }
                    });
                    simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                        @Override
                        public void onYesClick() {
                            simpleDialog.dismiss();
                            Intent SettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(SettingsIntent, REQUEST_CODE_LOCATION_SETTINGS);
                        }
                    });
                    simpleDialog.show();
                }
                KLog.e("点击了考勤" + "secondpage = " + sharedPreferences.getInt(ConVers.secondpage, 0) + "、clientVersion = " + clientVersion);
                // secondFragmentRelative shows while the stored secondpage value is below
                // clientVersion, for example stored 0 with version 40. Tapping
                // second_fragment_backgig stores 40 and hides it.
                if (sharedPreferences.getInt(ConVers.secondpage, 0) < clientVersion) {
                    secondFragmentRelative.setVisibility(View.VISIBLE);
                }

                break;
            // The party tab sets a transparent status bar before switching, as the 切换党建 message
            // does.
            case R.id.lin3_recent:// 党建
                AlexStatusBarUtils.setStatusColor(mActivity, getResources().getColor(R.color.transparent), 0);
                translateFragment(2);
                break;
            case R.id.lin4_my:// 餐卡
                translateFragment(3);
                // Opening tab 3 marks firstpage as seen for this version without showing
                // firstFragmentRelative.
                if (sharedPreferences.getInt(ConVers.firstpage, 0) < clientVersion) {
                    editor.putInt(ConVers.firstpage, clientVersion);
                    editor.putInt("version", clientVersion);
                    editor.apply();
                    editor.commit();
                }
                break;
            case R.id.lin5_chat:// 我的
                translateFragment(4);
                break;
            // Braces give each case its own local editor, which shadows the editor field.
            case R.id.first_fragment_beginimg: {
                // Hides firstFragmentRelative and stores clientVersion under firstpage and
                // version, so the view stays hidden until the version code rises.
                firstFragmentRelative.setVisibility(View.GONE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(ConVers.firstpage, clientVersion);
                editor.putInt("version", clientVersion);
                editor.apply();
                editor.commit();

                break;
            }
            case R.id.second_fragment_backgig: {
                secondFragmentRelative.setVisibility(View.GONE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(ConVers.secondpage, clientVersion);
                editor.commit();
                editor.apply();
                break;
            }
            // This view uses its own fourpage key.
            case R.id.chat_fragment_beginimg: {
                chatFragmentRelative.setVisibility(View.GONE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(ConVers.fourpage, clientVersion);
                editor.commit();
                editor.apply();
                break;
            }
            default:
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(final RongEventBean event) {
        KLog.i("主界面可见" + event.getCount() + "id" + event.getId());
        if (event.getCount() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvShowNoreadMsg != null) {
                        tvShowNoreadMsg.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvShowNoreadMsg != null) {
                        tvShowNoreadMsg.setVisibility(View.VISIBLE);
                        tvShowNoreadMsg.setText(event.getCount() + "");
                    }

                }
            });
        }

    }


    /**
     * Runs on the main thread, so it touches views directly. It dispatches on the message text,
     * and any message not listed is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchPage(EventStrBean event) {
        KLog.e(getClass().getSimpleName() + "接收到EventBus = " + event.getMessage());
        // This message opens tab 3, then marks the first tab's label and icon as selected again,
        // since changeBottomIconState has just reset them.
        if ("切换1".equals(event.getMessage())) {
            translateFragment(3);
            tv1First.setTextColor(getResources().getColor(R.color.firstbule));
            img1Firstpage.setImageResource(R.mipmap.firstpage_selected);

            // firstFragmentRelative is made visible and the version is stored at once, so a later
            // message with the same version skips it.
            if (sharedPreferences.getInt(ConVers.firstpage, 0) < clientVersion) {
                firstFragmentRelative.setVisibility(View.VISIBLE);
                editor.putInt(ConVers.firstpage, clientVersion);
                editor.putInt("version", clientVersion);
                editor.apply();
                editor.commit();
            }

        } else if ("切换考勤".equals(event.getMessage())) {
            translateFragment(1);
        } else if ("切换餐卡".equals(event.getMessage())) {
            // 切换餐卡
            translateFragment(3);
            if (sharedPreferences.getInt(ConVers.firstpage, 0) < clientVersion) {
                firstFragmentRelative.setVisibility(View.VISIBLE);
                editor.putInt(ConVers.firstpage, clientVersion);
                editor.putInt("version", clientVersion);
                editor.apply();
                editor.commit();
            }


        } else if ("切换党建".equals(event.getMessage())) {
            AlexStatusBarUtils.setStatusColor(mActivity, getResources().getColor(R.color.transparent), 0);
            translateFragment(2);
        } else if ("创建下载任务失败".equals(event.getMessage())) {
            // Both download messages use a dialog with a confirm button, passing null as the
            // no-button label.
            SimpleDialog simpleDialog = new SimpleDialog(this, "创建下载任务失败，请重试");
            simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                @Override
                public void onYesClick() {
                    simpleDialog.dismiss();
                }
            });
            simpleDialog.setNoOnClickListener(null, new SimpleDialog.OnNoClickListener() {
                @Override
                public void onNoClick() {
                    simpleDialog.dismiss();
                }
            });
            simpleDialog.show();
        } else if ("下载更新".equals(event.getMessage())) {
            SimpleDialog simpleDialog = new SimpleDialog(this, "下载任务已开启，请在系统通知栏查看下载进度,下载过程中请不要退出程序");
            simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                @Override
                public void onYesClick() {
                    simpleDialog.dismiss();
                }
            });
            simpleDialog.setNoOnClickListener(null, new SimpleDialog.OnNoClickListener() {
                @Override
                public void onNoClick() {
                    simpleDialog.dismiss();
                }
            });
            simpleDialog.show();
        }
    }


    /**
     * 获取订单状态
     */
    @Subscribe
    public void getPayOrderState(PayBean event) {
        // State 0 means the order query succeeded. Record status 6 opens PayResultActivity with
        // number, name, balance and time joined by semicolons under strFlag, e.g.
        // 1001;Name;25.5;time;(餐补消费). Status 4 shows a lost-card dialog and status 2 a low-balance
        // dialog; other statuses show nothing. Any other state shows the server message.
        KLog.e("获取订单状态收到消息" + event.toString());
        if (("0").equals(event.getState())) {
            if (6 == event.getFRecordStatus()) {
                // 跳转页面 展示结果
                String resultStr;
                String cardNumber = "" + event.getFMemberNumber();
                String cardOwnerName = event.getFMemberName();
                String cardBalance = "" + event.getFMemberBalance();
                String orderTime = event.getFRecordAdddate();
                resultStr = cardNumber + ";" + cardOwnerName + ";" + cardBalance + ";" + orderTime + ";" + "(餐补消费)";
                Intent intent = new Intent(mActivity, PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("strFlag", resultStr);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                if (4 == event.getFRecordStatus()) {//挂失
                    simpleDialog = new SimpleDialog(mActivity, "此卡已挂失！");
                    // The lambdas read the simpleDialog field when clicked, not a copy taken here.
                    simpleDialog.setYesOnClickListener("确定", () -> simpleDialog.dismiss());
                    simpleDialog.setNoOnClickListener(null, () -> simpleDialog.dismiss());
                    simpleDialog.show();
                } else if (2 == event.getFRecordStatus()) {//金额不足
                    simpleDialog = new SimpleDialog(mActivity, "此卡余额不足");
                    simpleDialog.setYesOnClickListener("确定", () -> simpleDialog.dismiss());
                    simpleDialog.setNoOnClickListener(null, () -> simpleDialog.dismiss());
                    simpleDialog.show();
                }
            }
        } else {
            simpleDialog = new SimpleDialog(mActivity, event.getMessage());
            simpleDialog.setYesOnClickListener("确定", () -> simpleDialog.dismiss());
            simpleDialog.setNoOnClickListener(null, () -> simpleDialog.dismiss());
            simpleDialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        KLog.i(MyApplication.dropFlag + "2");

    }


    /**
     * 软件的更新
     */
    private void checkUpdate() {
        // Set here so clientVersion is ready before the response arrives and initUpdateDialog
        // compares against it.
        clientVersion = Utils.getVersionCode(MainActivity.this);

        Map<String, String> map = new HashMap<>();
        map.put("type", "Android");
        // Missing preference values are sent as empty strings. The map is passed to ENcry before
        // the request is posted.
        map.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        map.put("personalID", "" + sharedPreferences.getString("num", ""));
        map.put("memberPhone", "" + sharedPreferences.getString("phone", ""));
        EnDEcryPtionUtil.ENcry(map);//对接口加密
        KLog.i(ConVers.baseHttp + ConVers.UpdateVersion + "\n" + map.toString());
        // Both callbacks run off the main thread, so the dialog is opened through runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.UpdateVersion,
                map, new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        KLog.e("版本更新接口请求失败");
                        // Requests cancelled on page exit are only logged; other failures print
                        // their trace and show nothing to the user.
                        if (Utils.isCancelRequest(e.getMessage())) {
                            KLog.i("页面终止请求");
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        String str = response.body().string();
                        KLog.e("版本更新接口打印信息" + str);
                        // Any parse or missing-field error is caught and printed, so a bad
                        // response skips the update dialog.
                        try {
                            Gson gson = new Gson();
                            UpdateVersionBean mUpdateVersionBean = gson.fromJson(str,
                                    UpdateVersionBean.class);
                            // Only state 0 fills the update fields and opens the dialog.
                            // getVersion holds the server package number and versionName the
                            // display version.
                            if (("0").equals(mUpdateVersionBean.getState())) {
                                // The download address is a fixed path on the server, not a field of the response.
                                apkUrl = ConVers.baseHttp + "/ykt/download/yukatong.apk";
                                // Both values are turned into text with + "", whatever their type;
                                // initUpdateDialog parses them back.
                                getVersion = mUpdateVersionBean.getData().getEdition().getPackageNum() + "";
                                versionName = mUpdateVersionBean.getData().getEdition().getVersionNumber() + "";
                                // 更新描述
                                updateDescription = mUpdateVersionBean.getData().getEdition()
                                        .getUpdateContent();

                                // In yesClick, the value 1 selects the forced-update branch.
                                isForcedUpdates = mUpdateVersionBean.getData().getEdition().getIsForce();
                                KLog.e("获取的更新描述 = " + updateDescription + "、是否强制更新 = " + isForcedUpdates.equals("0") + "、服务器版本号 = " + getVersion + "、本地版本号 = " + clientVersion);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initUpdateDialog();
                                    }
                                });


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置更新的信息
     */
    private void initUpdateDialog() {
        // Picks the number compared with clientVersion from the two server strings. A dotted
        // versionName with a plain getVersion uses getVersion; a plain versionName with a dotted
        // getVersion uses versionName; two plain values use the larger. Two dotted values, or any
        // parse failure, show an error toast and stop. Example: versionName 2.3 and getVersion 41
        // give 41.
        double getDoubleVersion;
        try {
            if (versionName.contains(".")) {
                if (getVersion.contains(".")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("获取版本错误");
                        }
                    });
                    return;
                } else {
                    getDoubleVersion = Double.parseDouble(getVersion);
                }
            } else {
                if (getVersion.contains(".")) {
                    getDoubleVersion = Double.parseDouble(versionName);
                } else {
                    getDoubleVersion = Math.max(Double.parseDouble(versionName), Double.parseDouble(getVersion));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("获取版本错误");
                }
            });
            return;
        }

        try {
            // The dialog appears only when the chosen number exceeds the installed code, e.g. 41 >
            // 40; equal or lower values show nothing.
            if (getDoubleVersion > clientVersion) {// 比较当前版本号大小 判断是否弹出更新提示
                updateDialog = new UpdateDialog(this, "发现新版本" + "" + versionName,
                        updateDescription, isForcedUpdates);
                updateDialog.setOnYesListener(null, new UpdateDialog.OnYesListener() {
                    @Override
                    public void yesClick() {// 点击立即更新

                        KLog.e("点击了立即更新，下载地址为 " + apkUrl + "、更新内容为 " + updateDescription);
                        // A forced update (1) closes the dialog; otherwise the dialog stays open
                        // with setLyVisible(View.GONE) applied.
                        if ("1".equals(isForcedUpdates))// 强制更新
                        {
                            updateDialog.dismiss();
                        } else {
                            updateDialog.setLyVisible(View.GONE);
                        }

                        // Without storage permission the user is asked first. Granting leads to
                        // onPermissionsGranted with request code 1, which starts the download.
                        if (EasyPermissions.hasPermissions(mActivity, perms)) {
                            // 已经获取权限
                            downloadAPK(apkUrl, apkName);
                        } else {
                            KLog.e("shuai", "去获取话权限");

                            showPermission("应用下载升级需要存储权限，请同意!", new MyDialogListener() {
                                @Override
                                public void onNoClick() {

                                }

                                @Override
                                public void onYesClick() {
                                    ActivityCompat.requestPermissions(mActivity, perms, REQUEST_WRITE_EXTERNAL_STORAGE);
                                }
                            });
                        }

                    }
                });
                updateDialog.setOnNoListener(null, new UpdateDialog.OnNoListener() {
                    @Override
                    public void noClick() {
                        updateDialog.dismiss();
                    }
                });
                if (updateDialog.isShowing()) {
                    return;
                }
                updateDialog.show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two back presses within 2000 ms close all activities. A press at 0 ms shows the hint; a
     * second at 1500 ms calls removeAllActivity; a second at 2500 ms shows the hint again and
     * restarts the window.
     */
    private void exit() {
        if (System.currentTimeMillis() - mExitTime > 2000L) {
            showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            removeAllActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit and is not passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exit();
    }


    @Subscribe
    public void DownLoadApk(final DownLoadEvent event) {
        if (!TextUtils.isEmpty(event.getApkUrl())) {
            apkUrl = event.getApkUrl();
            if (EasyPermissions.hasPermissions(this, perms)) {
                // 已经获取权限
                downloadAPK(apkUrl, apkName);
            } else {
                KLog.e("shuai", "去获取话权限");
                showPermission("应用下载升级需要存储权限，请同意!", new MyDialogListener() {
                    @Override
                    public void onYesClick() {
                        ActivityCompat.requestPermissions(mActivity, perms, REQUEST_WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void onNoClick() {
                    }
                });
            }
        }

    }

    /**
     * Can run off the main thread, so toasts and dialog changes are posted with runOnUiThread. It
     * builds the request, clears old APKs, enqueues, registers the completion receiver, then
     * starts a one-second poll.
     */
    private void downloadAPK(String url, String name) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("下载过程中，请保持应用在前台");
            }
        });

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Roaming downloads are not allowed. Of the two setMimeType calls below, the later
        // replaces the earlier, so the request always carries the package-archive type.
        request.setAllowedOverRoaming(false);
        // 根据url获取文件类型
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        // 设置文件类型
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // 设置文件下载路径
        File contextPath = getExternalFilesDir(null);
        // Before each download, files in the external files directory whose text after the last
        // dot is apk are deleted. A name without a dot is compared whole, so an empty apk
        // subdirectory is removed here too and recreated below. That subdirectory is then emptied
        // and used as the destination; if it does not exist, the external files directory itself
        // is used.
        if (contextPath != null && contextPath.isDirectory()) {
            File[] sonFiles = contextPath.listFiles();
            if (sonFiles != null) {
                for (File son : sonFiles) {
                    String sonName = son.getName();
                    if ("apk".equals(sonName.substring(sonName.lastIndexOf(".") + 1))) {
                        KLog.i("删除apk：" + son.getAbsolutePath() + "," + son.delete());
                    }
                }
            }
            File apkPath = new File(contextPath.getAbsolutePath(), "apk");
            if (!apkPath.exists()) {
                KLog.i("创建apk路径：" + apkPath.mkdir());
            }

            if (apkPath.exists()) {
                File[] sonApkFiles = apkPath.listFiles();
                if (sonApkFiles != null) {
                    for (File son : sonApkFiles) {
                        KLog.i("删除apk：" + son.getAbsolutePath() + "," + son.delete());
                    }
                }
                contextPath = apkPath;
            }
        }
        File destinationPath = new File(contextPath, name);
        KLog.i("路径：" + destinationPath.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(destinationPath));
        // checkDownloadStatus needs this field set before its first poll, which is scheduled
        // below.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // 入队下载任务并且获取下载任务ID
        mTaskId = downloadManager.enqueue(request);
        // Registered after enqueue; its callback and the poll both end in checkDownloadStatus.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // updateDialog is null when a DownLoadEvent starts the download before any update
                // dialog was made, so progress is then only logged.
                if (updateDialog != null && updateDialog.getProgressBar() != null) {
                    updateDialog.getProgressText().setVisibility(View.VISIBLE);
                    updateDialog.getProgressText().setText("等待中");
                }
            }
        });

        Runnable checkTask = new Runnable() {

            @Override
            public void run() {
                // 执行轮询的逻辑
                checkDownloadStatus();
            }
        };
        // Shutting down the previous executor stops its pending polls, so repeated downloads do
        // not poll twice.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 开启轮询任务
        scheduledExecutorService.scheduleAtFixedRate(checkTask, 0, 1, TimeUnit.SECONDS);
    }


    /**
     * Called from the poll thread and from the broadcast receiver's thread, one at a time. UI
     * changes go through runOnUiThread.
     */
    private synchronized void checkDownloadStatus() {
        // Queries the row for mTaskId. With no row, nothing is logged or updated.
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    KLog.e("TAGM", ">>>下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    KLog.e("TAGM", ">>>下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    KLog.e("TAGM", ">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    KLog.e("TAGM", ">>>下载完成");
                    // Whichever caller stops the poll first installs; the other finds it stopped.
                    if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
                        break;
                    }
                    // Shutting down inside the lock makes this call the installer. A later call
                    // finds the executor shut down and skips the install, but still updates
                    // progress.
                    scheduledExecutorService.shutdown();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("下载完成，等待安装");
                        }
                    });
                    //延迟一下再安装
                    SystemClock.sleep(3000);
                    // The install path is rebuilt the same way downloadAPK chose it: the apk
                    // subdirectory if it exists, otherwise the external files directory.
                    File apkParent = getExternalFilesDir(null);
                    if (apkParent != null) {
                        File apkFile = new File(apkParent.getAbsolutePath(), "apk");
                        if (apkFile.exists()) {
                            apkParent = apkFile;
                        }
                    }
                    installingAPK(new File(apkParent, apkName));
                    break;
                case DownloadManager.STATUS_FAILED:
                    // A failed download stops the poll; no message is shown to the user.
                    if (scheduledExecutorService != null) {
                        scheduledExecutorService.shutdown();
                    }
                    KLog.e("TAGM", ">>>下载失败");
                    break;
            }
            // Read for every status, so the dialog also updates while the download is paused or
            // pending.
            int bytesDownloaded = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytesTotal = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Uses long math so the multiplication cannot overflow: 512000 of 2048000 bytes gives
            // 51200000 / 2048000 = 25. The value is set to 100 once the downloaded count reaches a
            // positive total.
            int progress = (int) ((bytesDownloaded * 100L) / bytesTotal);
            if (bytesTotal > 0 && bytesDownloaded >= bytesTotal) {
                progress = 100;
            }
            KLog.e("当前下载大小：" + bytesDownloaded + " 总共大小：" + bytesTotal + "," + progress + "%");
            int finalProgress = progress;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateDialog != null && updateDialog.getProgressBar() != null) {
                        updateDialog.getProgressBar().setVisibility(View.VISIBLE);
                        updateDialog.getProgressText().setVisibility(View.VISIBLE);
                        updateDialog.getProgressBar().setProgress(finalProgress);
                        // Until progress passes 0, the text keeps its earlier value, such as the
                        // waiting text set in downloadAPK.
                        if (finalProgress > 0) {
                            updateDialog.getProgressText().setText(finalProgress + "%");
                        }
                    }
                }
            });
        }
    }

    /**
     * Refuses to install unless hasSameSignature passes. From Android N the file is shared through
     * the FileProvider authority with a read grant; older versions pass a file URI with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void installingAPK(File apkFile) {
        if (!hasSameSignature(apkFile)) {
            KLog.e("TAGM", ">>>安装包签名校验失败");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("安装包校验失败，请重试");
                }
            });
            return;
        }
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(apkFile.getAbsolutePath());
            KLog.i("安装包存在吗？" + apkFile.getAbsolutePath() + "," + file.exists());
            mIntent.setDataAndType(FileProvider.getUriForFile(this, "com.selvelio.dzkxt.myapplication.FileProvider", file), "application/vnd.android.package-archive");
        } else {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(mIntent);
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private boolean hasSameSignature(File apkFile) {
        // True only when the archive parses, both signature arrays are non-empty, the archive's
        // package name equals this app's, and the two signature sets are equal regardless of
        // order. Any exception, such as an unreadable file, yields false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null until the first download. downloadAPK creates it per download, and checkDownloadStatus
     * shuts it down on success or failure.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * For matching broadcasts, reads the message and extras strings and builds a text from them,
     * adding extras only when non-empty. An exception shows a toast and opens this app's details
     * screen in system settings.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (extras != null && !"".equals(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }

                }
            } catch (Exception e) {
              showToast("请授权相关权限");
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent1);
            }

        }
    }
}
