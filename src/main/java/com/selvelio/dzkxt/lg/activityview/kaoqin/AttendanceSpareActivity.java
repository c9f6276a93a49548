/*
 * Emergency backup attendance screen: the user enters a name and job number, obtains a location,
 * takes a front-camera photo and submits all of it as one multipart upload. Location runs through
 * BDLocationUtils, which requireSomePermission starts or restarts from onResume and the relocate
 * button and onPause stops. The resulting address arrives through refresh and is read back from
 * tv_location_address at submit time. The photo goes from checkPhotoEnable through the camera
 * result in onActivityResult into clockinPicture, and onClick checks all three inputs before
 * punchClockForBackup posts them and shows the server's answer on the UI thread.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AttendanceFlagBean;
import com.selvelio.dzkxt.lg.bean.EventDouble;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.customview.dialog.UpErrorDialg;
import com.selvelio.dzkxt.lg.customview.dialog.UpSuccessDoalg;
import com.selvelio.dzkxt.lg.utils.BDLocationUtils;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.IdUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 应急备用考勤打卡
 */
public class AttendanceSpareActivity extends BaseActivity {

  private static final int REQUEST_READ_PHONE_STATE = 2;

  TextView title_back;
  EditText et_name;
  EditText et_num;
  TextView tv_take_photo;
  TextView tv_location_address;
  TextView tv_relocation;
  TextView tv_submit;

  /**
   * Read from preferences in initData; when empty, punchClockForBackup builds a composite
   * identifier and keeps it for later submits on this screen.
   */
  private String deviceId;
  private String clockinLocation;
  private String jobNum;
  private String name;
  /**
   * Compressed camera photo; it stays null until a capture succeeds, and submit refuses to proceed
   * without an existing file.
   */
  private File clockinPicture = null;
  ImageView iv_photo;
  View v_line;
  private BDLocationUtils bdLocationUtils;
  /**
   * Used both as the location permission request code and as the request code for the system
   * location settings screen.
   */
  private static final int REQUEST_CODE_LOCATION_SETTINGS = 1;
  /**
   * isStartLocation tracks whether the locator is running and is cleared in onPause so the next
   * onResume starts it again; isGetLocction makes doLocation run only once per activity instance.
   */
  private boolean isStartLocation = false;
  private boolean isGetLocction = false;
  /**
   * Set once the location permission has been requested, so onResume does not ask again.
   */
  private boolean isLocationPermissionAsked = false;

  /**
   * Date and time patterns used only to split the punch timestamp in punchClockForBackup.
   */
  SimpleDateFormat simpleDateFormats;
  SimpleDateFormat simpleDateFormatss;

  @Override
  public void initView() {
    bdLocationUtils = new BDLocationUtils(mActivity);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Passing false means the permission prompt appears at most once per screen instance, while
    // location still starts on every resume once permission is granted.
    requireSomePermission(false);
  }

  @Override
  public void initData() {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(mActivity);
    simpleDateFormats =
        new SimpleDateFormat("yyyy-MM-dd");
    simpleDateFormatss =
        new SimpleDateFormat("HH:mm:ss");

    deviceId = sharedPreferences.getString("deviceId", "") + "";
  }

  @Override
  public int getLayoutResID() {
    return R.layout.activity_attendance_flag;
  }


  /**
   * Receives clicks from the four views wired in the view binder.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.tv_relocation:
        // 进行定位
        requireSomePermission(true);
        break;
      case R.id.tv_submit:
        //考勤
        name = et_name.getText().toString().trim();
        jobNum = et_num.getText().toString().trim();
        clockinLocation = tv_location_address.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(jobNum)) {
          showToast("姓名或工号不能为空");
          return;
        }
        if (TextUtils.isEmpty(clockinLocation)) {
          showToast("请获取定位信息");
          return;
        }
        if (clockinPicture == null || !clockinPicture.exists()) {
          showToast("请进行考勤拍照");
          return;
        }

        // The progress dialog shown here is hidden by each callback branch that posts to the UI
        // thread.
        showDialog();
        punchClockForBackup();
        break;
      case R.id.tv_take_photo: // 拍照
        checkPhotoEnable();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (bdLocationUtils != null) {
      // 退出界面关闭定位
      bdLocationUtils.stop();
      // Clearing the flag lets requireSomePermission call start again after the next resume.
      isStartLocation = false;
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN runs the keyboard check, and each field is tested on its own, so a touch
    // outside one field hides that field's keyboard even when the touch lands inside the other.
    // Other actions skip super and go straight to the window, then to onTouchEvent.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (isShouldHideInput(et_num, ev)) {
        // 键盘落下
        Utils.hideKeyboard(et_num);
        et_num.clearFocus();
        if (isShouldHideInput(et_name, ev)) {
          Utils.hideKeyboard(et_name);
          et_name.clearFocus();
        }
      } else {
        if (isShouldHideInput(et_name, ev)) {
          Utils.hideKeyboard(et_name);
          et_name.clearFocus();
        }
      }

      return super.dispatchTouchEvent(ev);
    }

    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }

    return onTouchEvent(ev);
  }

  /**
   * 判定是否需要隐藏
   */
  public boolean isShouldHideInput(View v, MotionEvent event) {
    // Bounds come from the view's position in the window plus its size, and the comparison is
    // strict: for a field at left 40 and width 600, a touch at x 640 counts as outside and hides
    // the keyboard.
    if (v instanceof EditText) {
      int[] leftTop = { 0, 0 };
      // 获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // 点击的是输入框区域，保留点击EditText的事件
        return false;
      } else {
        return true;
      }
    }
    // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
    return false;
  }

  /**
   * 判断 用户是否打开了 位置服务开关
   */
  public boolean isLocationEnabled() {
    // From KitKat on, the LOCATION_MODE setting decides, and a missing setting is treated as off;
    // earlier versions count location as on when any provider is listed as allowed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        int locationMode =
            Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
      } catch (Settings.SettingNotFoundException e) {
        e.printStackTrace();
        return false;
      }
    } else {
      String locationProviders =
          Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
      return !TextUtils.isEmpty(locationProviders);
    }
  }

  /**
   * 请求定位权限
   */
  private void requireSomePermission(boolean isRestart) {
    // 请求权限, 发起定位
    String[] perms =
        new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };
    // Without permission, the request is sent when the relocate button asks for it or when none
    // has been sent yet in this instance.
    if (!EasyPermissions.hasPermissions(this, perms)) {
      // 没有定位权限, 进行请求权限
      if (isRestart || !isLocationPermissionAsked) {
        isLocationPermissionAsked = true;
        ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_LOCATION_SETTINGS);
      }
    } else {
      // 已请求权限,进行定位
      if (!isGetLocction) {
        if (bdLocationUtils != null) {
          bdLocationUtils.doLocation();
          isGetLocction = true;
        }
      }

      if (isRestart) {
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

      // The prompt appears after location has been started, on each call while location services
      // are off, including every resume; confirming opens the system location settings.
      if (!isLocationEnabled()) {
        final SimpleDialog simpleDialog = new SimpleDialog(mActivity, "考勤功能需要开启定位服务\n可以在设置->定位->定位服务中设置");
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
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
          }
        });
        simpleDialog.show();
      }
    }
  }

  /**
   * Receives location updates posted as EventDouble; the POI text becomes the address that submit
   * reads as clockinLocation, and updates that arrive after destruction are ignored.
   */
  @Subscribe
  public void refresh(EventDouble ed) {
    if (mActivity.isDestroyed()) {
      return;
    }
    tv_location_address.setText(ed.getPoi());
  }

  /**
   * 考勤打卡
   */
  private void punchClockForBackup() {
    // 设备唯一标识号
    if (TextUtils.isEmpty(deviceId)) {
      // A device id is composed only when preferences had none: pseudo id, IMEI and Android id
      // joined by commas.
      deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
      // IMEI
      String imei = IdUtils.id(this);
      // 伪ID
      deviceId = IdUtils.getPseudo() + "," + imei + "," + deviceId;
    }
    // Date and time are both formatted from the same millisecond value, so a punch just before
    // midnight cannot pair one day's date with the next day's time.
    long currentTimeMillis = System.currentTimeMillis();
    String clockinDate = simpleDateFormats.format(currentTimeMillis);
    String clockinTime = simpleDateFormatss.format(currentTimeMillis);
    Map parms = new HashMap<>();
    parms.put("jobNum", jobNum);
    parms.put("name", name);
    parms.put("clockinDate", clockinDate);
    parms.put("clockinTime", clockinTime);
    parms.put("clockinLocation", clockinLocation);
    parms.put("clockinDeviceNum", deviceId);

    // The photo is sent as the multipart part clockinPicture alongside the text fields; OkHttp
    // delivers these callbacks off the main thread, so every UI change goes through runOnUiThread.
    OkHttpUtils.postUploadFileAsync(ConVers.baseHttpKaoqinSpare + "MobileAttendance/punchClockForBackup", parms,
        clockinPicture, "clockinPicture",
        new com.squareup.okhttp.Callback() {
          @Override
          public void onFailure(Request request, IOException e) {
            // 连接失败
            KLog.i("应急考勤", "onFailure:连接失败 ");
            e.printStackTrace();
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                hide();
                showToast("网络连接不可用");
              }
            });
          }

          @Override
          public void onResponse(Response response) throws IOException {
            final String string = response.body().string();
            KLog.i("应急考勤", "获取备用考勤启用状态:" + string);
            // 检查activity是否已结束
            if (mActivity.isFinishing()) {
              KLog.d("已结束收到回调");
              return;
            }
            // When Utils.ifServiceError flags the body as an error, it is reported the same way as
            // a connection failure.
            if (Utils.ifServiceError(string)) {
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
                  // Code 0 means success; any other code shows the server's msg in an error
                  // dialog. A body that fails to parse is logged and reported with a toast, because
                  // the progress dialog is already hidden.
                  final AttendanceFlagBean bean = new Gson().fromJson(string, AttendanceFlagBean.class);
                  if (bean.getCode() == 0) {
                    // Vibration and ringtone run on their own threads, so the dialog is shown
                    // without waiting for them.
                    new Thread(new VibrateRunnable()).start();
                    new Thread(new RingtoneRunnable()).start();
                    final SimpleDialog simpleDialog = new SimpleDialog(mActivity, bean.getMsg() + "");
                    simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                      @Override
                      public void onYesClick() {
                        simpleDialog.dismiss();
                        // The caller receives RESULT_OK with the server message under msg only
                        // after the user confirms the dialog.
                        Intent intent = getIntent();
                        intent.putExtra("msg", bean.getMsg());
                        setResult(RESULT_OK, intent);
                        finish();
                      }
                    });
                    simpleDialog.show();
                    simpleDialog.setCanceledOnTouchOutside(false);
                  } else {
                    final UpErrorDialg upErrorDialgDoalg = new UpErrorDialg(mActivity, bean.getMsg() + "");
                    upErrorDialgDoalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                      @Override
                      public void onImgClick() {
                        upErrorDialgDoalg.dismiss();
                      }
                    });
                    upErrorDialgDoalg.show();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  showToast("考勤结果未知，请稍后确认");
                }
              }
            });
          }
        });
  }

  /**
   * Vibrates for 1000 ms, i.e. one second.
   */
  class VibrateRunnable implements Runnable {
    @Override
    public void run() {
      Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
      vibrator.vibrate(1000L);
    }
  }

  class RingtoneRunnable implements Runnable {
    @Override
    public void run() {
      // 播放应用内的提示音
      Uri uri = Uri.parse("android.resource://" + mActivity.getPackageName() + "/2131689473");
      Ringtone rt = RingtoneManager.getRingtone(mActivity, uri);
      rt.play();
    }
  }

  /**
   * 拍照检查
   */
  public void checkPhotoEnable() {
    // If any of the three permissions is missing, all three are requested under code 10086; once
    // every one is granted, the result handler calls this method again, which then opens the
    // camera.
    String[] perms = {
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };
    if (ContextCompat.checkSelfPermission(mActivity,
        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(mActivity,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(mActivity,
        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        /*去请求相机的权限
         第二个参数是一个数字 算是请求码 用来与下面回调方法里的数字进行校验*/
      ActivityCompat.requestPermissions(mActivity, perms, 10086);
    } else {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra("android.intent.extras.CAMERA_FACING", 1); // 请求使用前置摄像头

      String photoName = Utils.photoPath + "/人像考勤.jpg";
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.TITLE, photoName);
      // photoUri is kept in a field because onActivityResult must resolve the file that the camera
      // writes to this uri.
      photoUri = mActivity.getContentResolver().insert(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          values);
      //根据这个Uri存放拍下的照片

      intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);// 指定图片输出地址

      startActivityForResult(intent, 1919);
    }
  }

  private Uri photoUri;

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    if (requestCode == REQUEST_READ_PHONE_STATE) {
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        showDialog();
        punchClockForBackup();
      } else {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
        showToast("请给予权限用于考勤打卡");
      }
    } else if (requestCode == 10086) {
      // A denial of the first permission ends silently, a denial of any later one shows a toast,
      // and only a full grant reopens the camera flow.
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        for (int gr : grantResults) {
          if (gr != PackageManager.PERMISSION_GRANTED) {
            showToast("请授权用于拍照考勤");
            return;
          }
        }
        checkPhotoEnable();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful capture from request 1919 is handled; a cancelled capture leaves any
    // earlier photo in place.
    if (requestCode == 1919 && resultCode == RESULT_OK) {
      // The MediaStore uri is turned into a file path so that CompressHelper can produce a smaller
      // copy, and that copy becomes the uploaded file.
      String absoultPath = Utils.getRealPathFromUri(mActivity.getBaseContext(), photoUri);
      File file = new File(absoultPath);
      KLog.e("拍照的faceFile = ", file.getPath());
      //压缩图片
      clockinPicture = CompressHelper
          .getDefault(mActivity)
          .compressToFile(file);
      // Clearing the prompt text, showing the preview and hiding the divider mark the photo as
      // taken; Glide falls back to default_icon if the file cannot be loaded.
      tv_take_photo.setText(" ");
      iv_photo.setVisibility(View.VISIBLE);
      v_line.setVisibility(View.GONE);
      Glide.with(mActivity)
          .load(clockinPicture)
          .error(R.mipmap.default_icon)
          .into(iv_photo);
    }
  }
}
