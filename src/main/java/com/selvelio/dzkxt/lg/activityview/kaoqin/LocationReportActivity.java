/*
 * Screen that finds the device's location, shows the resolved place, and posts it as a location
 * report to the attendance server. initView creates the location helper and asks for permission,
 * onResume starts location when permitted, and onPause stops it. The isStartLocation and
 * isGetLocction flags stop the helper from being started twice or asked twice for a first fix.
 * Place text arrives through the @Subscribe refresh handler and is written into
 * tv_location_address. When the report is sent, that text is read back, so the string on screen is
 * the location sent.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventDouble;
import com.selvelio.dzkxt.lg.customview.dialog.ReportErrorDialog;
import com.selvelio.dzkxt.lg.customview.dialog.ReportSuccessDialog;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.utils.BDLocationUtils;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.IdUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LocationReportActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Filled by the view binder and set back to null when it unbinds.
     */
    TextView title_back;
    TextView tv_location_address;
    TextView tv_relocation;
    ImageView iv_click;

    private BDLocationUtils bdLocationUtils;//百度
    /**
     * True while continuous location is running; set by start or restart and cleared in onPause,
     * so that onResume starts it again after the user returns.
     */
    private boolean isStartLocation = false;//是否开启启动定位
    /**
     * Once true, no more immediate first fixes are requested by this activity instance.
     */
    private boolean isGetLocction = false;//是否已获取过定位

    /**
     * These request codes are shared by the permission prompts, the location settings screen and
     * AppSettingsDialog, so onActivityResult and both permission callbacks switch on the same
     * values.
     */
    private static final int REQUEST_LOCATION = 1;//位置
    private static final int REQUEST_READ_PHONE_STATE = 2;//设备

    /**
     * hasPermissions with this array needs both coarse and fine location to be granted.
     */
    String[] permsLocation =
            {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private String deviceId;
    private String name;
    private String jobNum;
    /**
     * Date-only format, used for clockinDate; simpleDateFormatss gives the full date and time for
     * clockinTime.
     */
    SimpleDateFormat simpleDateFormats;
    SimpleDateFormat simpleDateFormatss;
    private String clockinLocation;
    /**
     * Both click timestamps start at 0, so the first click always passes its throttle.
     */
    private long lastClickTime = 0;//上次点击上报的时间
    private long lastLocationTime = 0;//上次点击刷新定位的时间

    @Override
    public void initView() {
        // The helper must exist before requireSomePermission runs, because that method skips every
        // location call while it is null.
        bdLocationUtils = new BDLocationUtils(mActivity);
        requireSomePermission(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts only if location is not already running, so it does not start a second time after
        // initView has started it.
        if (bdLocationUtils != null && !isStartLocation && EasyPermissions.hasPermissions(this, permsLocation)) {
            bdLocationUtils.doLocation();
            bdLocationUtils.start();
            isStartLocation = true;
        }
    }

    @Override
    public void initData() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormatss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An empty deviceId makes punchClockForLocationReporting build an id from the device
        // before sending.
        deviceId = "" + preferences.getString("deviceId", "");
        name = "" + preferences.getString("name", "");
        jobNum = "" + preferences.getString("num", "");
    }


    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.tv_relocation) {
            // Re-locate is throttled to one click per 3000 ms; for example, a last click at 8000
            // and a new one at 10000 differ by 2000, which is not above 3000, so the click only
            // shows a toast.
            if (System.currentTimeMillis() - lastLocationTime > 3000) {
                lastLocationTime = System.currentTimeMillis();
                // The placeholder text counts as "no location" in the report check, so reporting
                // is blocked until refresh writes a real place.
                tv_location_address.setText("当前定位重新获取中");
                requireSomePermission(true);
            } else {
                showToast("点击过于频繁！");
            }
        } else if (view.getId() == R.id.iv_click) {
            // The report takes whatever place text is on screen, trimmed, instead of keeping a
            // separate location value.
            clockinLocation = tv_location_address.getText().toString().trim();
            // The timestamp is updated before validation, so a click that fails validation still
            // starts the 2000 ms window.
            if (System.currentTimeMillis() - lastClickTime > 2000) {
                lastClickTime = System.currentTimeMillis();
                // Empty text, the re-locating placeholder and both failure texts all count as no
                // usable location, and the report is not sent.
                if (TextUtils.isEmpty(clockinLocation) || "当前定位重新获取中".equals(clockinLocation)
                        || "获取定位失败！".equals(clockinLocation)
                        || "未获取到当前位置".equals(clockinLocation)) {
                    final ReportErrorDialog errorDialog = new ReportErrorDialog(mActivity, "未获取到当前位置");
                    errorDialog.setOnCloseClickListener(new ReportErrorDialog.OnCloseClickListener() {
                        @Override
                        public void onImgClick() {
                            errorDialog.dismiss();
                        }
                    });
                    errorDialog.show();
                    return;
                }
                // The waiting dialog shown here is closed by hide() in the response and failure
                // handlers.
                showDialog();
                lastClickTime = System.currentTimeMillis();
                punchClockForLocationReporting();
            } else {
                showToast("点击过于频繁！");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bdLocationUtils != null) {
            bdLocationUtils.stop();
            // Clearing the flag lets onResume start location again when the screen comes back.
            isStartLocation = false;//定位停止后 不在来回调
        }
    }

    /**
     * 判断定位是否打开
     *
     * @return 判断定位开启返回true 否则false
     */
    public boolean isLocationEnabled() {
        // On KitKat and later it reads LOCATION_MODE, and a missing setting counts as off; on
        // older versions it treats an empty list of allowed providers as off.
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 请求定位权限并开始定位
     */
    private void requireSomePermission(boolean isFinish) {
        MyApplication.locationFrom = 1;
        if (!EasyPermissions.hasPermissions(this, permsLocation)) {
            KLog.d();
            showPermission("位置上报需要定位权限权限,否则无法获取定位!", new MyDialogListener() {
                @Override
                public void onYesClick() {
                    // The answer comes back through onRequestPermissionsResult, which passes it to
                    // onPermissionsGranted or onPermissionsDenied with REQUEST_LOCATION.
                    ActivityCompat.requestPermissions(mActivity, permsLocation, REQUEST_LOCATION);
                }

                @Override
                public void onNoClick() {

                }
            });
        } else {
            if (!isGetLocction) {
                if (bdLocationUtils != null) {
                    bdLocationUtils.doLocation();//第一次立即定位
                    isGetLocction = true;
                }
            }
            if (isFinish) {
                if (bdLocationUtils != null) {
                    bdLocationUtils.restart();
                    isStartLocation = true;
                }
            } else {
                if (!isStartLocation) {
                    if (bdLocationUtils != null) {
                        bdLocationUtils.start();
                        isStartLocation = true;
                    }
                }
            }
            // Permission can be granted while the system location service is off, so this asks the
            // user to switch it on. Coming back from settings only goes through onActivityResult;
            // onResume handles restarting.
            if (!isLocationEnabled()) {
                showPermission("位置上报功能需要开启定位服务\n可以在设置->定位->定位服务中设置", new MyDialogListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_LOCATION);
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
            }
        }
    }

    @Subscribe
    public void refresh(EventDouble eventDouble) {
        // Events can still arrive after the screen is destroyed, and this check stops writes to
        // its views at that point.
        if (mActivity.isDestroyed()) return;
        // An out-of-range place is shown as the failure text, which the report check rejects, so a
        // report cannot be sent from outside the range.
        if ("不在考勤范围内".equals(eventDouble.getPoi())) {
            tv_location_address.setText("获取定位失败！");
        } else {
            tv_location_address.setText(eventDouble.getPoi());
        }
    }

    /***
     * 位置上报
     */
    private void punchClockForLocationReporting() {
        // The fallback id joins three device ids with commas and is kept in the field, so later
        // reports on this screen reuse it.
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);//androidid
            String id = IdUtils.id(this);
            deviceId = IdUtils.getPseudo() + "," + id + "," + androidId;
        }
        // One timestamp feeds both formats, so the date and the time always agree, even for a
        // click at 23:59:59.999.
        long l = System.currentTimeMillis();
        String format1 = simpleDateFormats.format(l);
        String format2 = simpleDateFormatss.format(l);

        Map<String, String> params = new HashMap<>();
        params.put("jobNum", jobNum);//工号
        params.put("name", name);//姓名
        params.put("clockinDate", format1);//打卡日期
        params.put("clockinTime", format2);//签到时间
        params.put("clockinLocation", clockinLocation);//签到位置
        params.put("clockinDeviceNum", deviceId);// 签到设备

        // Every field has to be put in before this call, since the same map object is then passed
        // to the post.
        EnDEcryPtionUtil.ENcry(params);

        // TAG goes with the request; onFailure treats a cancellation message as the page ending
        // and returns without a toast.
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttpKaoqin + ConVers.punchClockForLocationReporting, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the callback thread, and only the view work is sent to the
                // UI thread.
                final String responseBody = response.body().string();
                KLog.i("位置上报", "获取位置上报状态:" + responseBody);
                // A finishing screen ignores the result, so no dialog is shown over an activity
                // that is closing.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responseBody)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            String state = jsonObject.getString("state");
                            String message = jsonObject.getString("message");
                            // State "0" means success; any other state shows the server's message
                            // in an error dialog. Missing keys or a body that is not JSON end in
                            // the generic network toast.
                            if ("0".equals(state)) {
                                //显示弹窗，震动，铃声
                                Thread vibrateTtread = new Thread(new VibrateRunnable());
                                vibrateTtread.start();
                                Thread ringtoneTthread = new Thread(new RingtoneRunnable());
                                ringtoneTthread.start();
                                final ReportSuccessDialog successDialog = new ReportSuccessDialog(mActivity, message);
                                successDialog.setOnCloseClickListener(new ReportSuccessDialog.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        successDialog.dismiss();
                                        // Closing the success dialog also closes the screen, and
                                        // because outside touches are disabled below, the close
                                        // button is the way out.
                                        finish();
                                    }
                                });
                                successDialog.show();
                                successDialog.setCanceledOnTouchOutside(false);
                            } else {
                                final ReportErrorDialog errorDialog = new ReportErrorDialog(mActivity, message);
                                errorDialog.setOnCloseClickListener(new ReportErrorDialog.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        errorDialog.dismiss();
                                    }
                                });
                                errorDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("网络连接不可用");
                        }
                    }
                });

            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reached both from the location settings screen and from AppSettingsDialog; it only
            // shows a toast, and location starts in onResume.
            case REQUEST_LOCATION://定位权限
                if (EasyPermissions.hasPermissions(this, permsLocation)) {
                    showToast("获取定位权限成功");
                }
                break;
            case REQUEST_READ_PHONE_STATE://手机设备权限
                if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                    showToast("获取设备权限成功");
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case REQUEST_LOCATION://定位权限
                // Checked again because only one of the two location permissions may have been
                // granted.
                if (EasyPermissions.hasPermissions(this, permsLocation)) {
                    // These steps repeat the non-refresh branch of requireSomePermission, now that
                    // the permission is held.
                    if (!isGetLocction) {
                        if (bdLocationUtils != null) {
                            bdLocationUtils.doLocation();//第一次立即定位
                            isGetLocction = true;
                        }
                    }
                    if (!isStartLocation) {
                        if (bdLocationUtils != null) {
                            bdLocationUtils.start();
                            isStartLocation = true;
                        }
                    }
                    if (!isLocationEnabled()) {
                        showPermission("位置上报功能需要开启定位服务\n可以在设置->定位->定位服务中设置", new MyDialogListener() {
                            @Override
                            public void onYesClick() {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_LOCATION);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        });
                    }
                }
                break;
            case REQUEST_READ_PHONE_STATE://手机设备权限
                showToast("获取定位权限成功");
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case REQUEST_LOCATION://定位权限
                // Only fine location is checked for "never ask again"; the settings dialog returns
                // to onActivityResult with REQUEST_LOCATION.
                if (EasyPermissions.permissionPermanentlyDenied(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("去设置")
                            .setRationale("您选择了拒绝且不再询问，若继续获取定位，需要设置授予定位权限！")
                            .setRequestCode(REQUEST_LOCATION)
                            .build()
                            .show();
                }
                break;
            case REQUEST_READ_PHONE_STATE://手机设备权限
                if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.READ_PHONE_STATE)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("去设置")
                            .setRationale("您选择了拒绝且不再询问，若继续使用位置上报，需要设置授予设备权限！")
                            .setRequestCode(REQUEST_READ_PHONE_STATE)
                            .build()
                            .show();
                }
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_location_report;
    }

    /**
     * 线程-震动
     */
    class VibrateRunnable implements Runnable {
        @Override
        public void run() {
            Vibrator vibrator;
            vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
            // Vibrates for 1000 ms.
            vibrator.vibrate(1000);
        }
    }

    /**
     * 线程-响铃
     */
    class RingtoneRunnable implements Runnable {
        @Override
        public void run() {
            // An android.resource URI that points to the raw sound in this app's own package.
            Uri uri = Uri.parse("android.resource://" + mActivity.getPackageName() + "/" + R.raw.send);
            Ringtone rt = RingtoneManager.getRingtone(mActivity, uri);//得到应用内的提示音
            rt.play();
        }
    }
}
