/*
 * Shows a full-screen camera scanner and returns the first decoded code to the calling activity,
 * either from live camera frames or from a picture picked from the gallery. onCreate sizes a
 * centered square crop box from the screen size and density, builds a RemoteView bounded by it,
 * and adds it to the rim frame. It then wires the result callback, the flash toggle and the close
 * and album buttons, and starts a looping scan-line animation. Both result paths put the HmsScan
 * under SCAN_RESULT into the intent that started this activity and finish with RESULT_OK. Each
 * lifecycle override forwards its event to remoteView, which onCreate must have built first.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.selvelio.dzkxt.lg.customview.ScanView;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;

public class ScanActivity extends Activity {
    int mSceenWidth;
    int mSceenHeight;
    ScanView scanview;
    TextView tv_flash;
    LinearLayout ly_flash;
    ImageView iv_flash;
    ImageView iv_scan_line;
    Animation mTop2Bottom;
    Animation mBottom2Top;
    /**
     * Passed to startActivityForResult for the gallery pick and matched again in onActivityResult,
     * so that only the picker's reply is decoded.
     */
    public static final int REQUEST_OPEN_GALLERY = 0xFF15;//打开相册的请求代码
    private RemoteView remoteView;
    /**
     * Converted to pixels with the display density; at density 3.0 this gives a 900px square.
     */
    final int SCAN_FRAME_SIZE = 300;//扫描框大小。单位dp
    public final static String SCAN_RESULT = "scanResult";
    private boolean hasFlashLight = false;
    private boolean torchEnabled = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so both feature requests stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window mWindow = getWindow();

        // Keeps the display awake while the camera is aiming, because no touch input is expected
        // during a scan.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mWindow.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Slide and setEnterTransition exist only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21){
            Slide slide = new Slide();
            mWindow.setEnterTransition(slide);
        }
        // The transparent status bar plus the fullscreen layout flags set next let the camera
        // preview extend under the status bar.
        changeStatusBarColor(true, R.color.transparent);
        setAndroidNativeLightStatusBar(true, ScanActivity.this, false);
        setContentView(R.layout.activity_scan);
        scanview=findViewById(R.id.scanview);
        hasFlashLight = getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        float mDensity = getResources().getDisplayMetrics().density;
        mSceenWidth = getResources().getDisplayMetrics().widthPixels;
        mSceenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: width 1080px, density 2.75 gives (int)825.0 = 825 and 825/2 = 412, so left =
        // 540 - 412 = 128 and right = 540 + 412 = 952. Top and bottom follow the same way from the
        // height. The cast happens before the integer halving.
        Rect mCropRect = new Rect();
        //扫码框格大小按dp设置，居中显示，默认为300dp
        mCropRect.left = mSceenWidth/2 - (int)(SCAN_FRAME_SIZE * mDensity)/2;
        mCropRect.right = mSceenWidth/2 +  (int)(SCAN_FRAME_SIZE * mDensity)/2;
        mCropRect.top = mSceenHeight/2 - (int)(SCAN_FRAME_SIZE * mDensity)/2;
        mCropRect.bottom = mSceenHeight/2 + (int)(SCAN_FRAME_SIZE * mDensity)/2;
        ly_flash = (LinearLayout) findViewById(R.id.ly_flash);
        iv_flash = (ImageView) findViewById(R.id.iv_flash);
        // 初始化RemoteView,并设置参数
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(mCropRect).setFormat(0).build();
        // Every RemoteView call sits in one try block; if one throws, the trace is printed and the
        // close, album and animation setup below still runs.
        try {
            // 更新RemoteView生命周期
            remoteView.onCreate(savedInstanceState);
            // A scan counts only when the array has a non-null first element with a non-empty
            // original value; otherwise the callback does nothing and the activity stays open.
            remoteView.setOnResultCallback(new OnResultCallback() {
                @Override
                public void onResult(HmsScan[] result) {
                    //判断扫码结果，如果不为空，并且内容不为空则认为是扫码成功的有效数据返回给调用方，更多的其他情况，可以根据具体的业务来进行。
                    if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {

                        // 返回扫码结果给调用方。
                        Intent intent = getIntent();
                        // Reuses the launching intent as the result, so any extras the caller
                        // passed come back along with the HmsScan.
                        intent.putExtra(SCAN_RESULT, result[0]);
                        setResult(RESULT_OK, intent);
                        ScanActivity.this.finish();
                    }

                }
            });
            ly_flash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLightStatus() being true means the light is on. Both branches toggle it,
                    // and only the icon differs, chosen to match the new state.
                    if (remoteView.getLightStatus()){
                        remoteView.switchLight();
                        iv_flash.setImageResource(R.drawable.scan_flashlight);
                    }else {
                        remoteView.switchLight();
                        iv_flash.setImageResource(R.drawable.scan_open_flashlight);
                    }

                }
            });
            // 设置布局参数
            FrameLayout frameLayout = this.findViewById(R.id.rim);
            // Fills the rim frame so the preview covers the whole area behind the overlay views.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            frameLayout.addView(remoteView, params);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Finishes without setResult, so the caller receives RESULT_CANCELED.
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tvAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked image's Uri arrives in onActivityResult under REQUEST_OPEN_GALLERY.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent,REQUEST_OPEN_GALLERY);
            }
        });
        iv_scan_line= (ImageView) findViewById(R.id.iv_scan_line);

        // X stays at 0 while Y moves from the top to 90% of the parent's height. REVERSE with
        // INFINITE repeats sweeps the line down and back up, 1500 ms each way, at constant speed.
        mTop2Bottom = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        mTop2Bottom.setRepeatMode(Animation.REVERSE);
        mTop2Bottom.setInterpolator(new LinearInterpolator());
        mTop2Bottom.setDuration(1500);
        mTop2Bottom.setRepeatCount(Animation.INFINITE);
        mTop2Bottom.setFillEnabled(true);
        mTop2Bottom.setFillAfter(true);
        mTop2Bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iv_scan_line.startAnimation(mTop2Bottom);
    }

    /**
     * activity全屏显示，内容延伸到状态栏下方。
     * @param isFullScreen 是否全屏
     * @param activity 目标activity
     * @param isFullStatus 是否使用浅色状态栏
     */
    public static void setAndroidNativeLightStatusBar(boolean isFullScreen,Activity activity,boolean isFullStatus) {
        // Does nothing when isFullScreen is false. With isFullStatus true it adds the
        // light-status-bar flag; otherwise it adds LAYOUT_STABLE. onCreate passes (true, this,
        // false).
        View decor = activity.getWindow().getDecorView();
        if (isFullScreen) {
            if (isFullStatus) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 修改状态栏颜色
     * @param isTranslucent 是否修改
     * @param color 状态栏颜色资源
     */
    public void changeStatusBarColor(boolean isTranslucent,int color) {
        // Only API 21+ changes anything, and only when isTranslucent is true.
        // FLAG_TRANSLUCENT_STATUS is cleared and system-bar drawing enabled so that
        // setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
                if (isTranslucent) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(this, color));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_OPEN_GALLERY){
            // A null intent means the picker returned no data; the scanner stays open and the
            // camera keeps running.
            if (intent == null) {
                return;
            }
            try {
                //获取到这个图片的uri
                Uri uri = intent.getData();

                // Loads the full-size bitmap. An IOException here is only printed, with no toast,
                // and the activity stays open.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE,HmsScan.DATAMATRIX_SCAN_TYPE)
                        .setPhotoMode(true)
                        .create();
                //调用ScanUtil的decodeWithBitmap方法,解析这个图片。
                HmsScan[] result = ScanUtil.decodeWithBitmap(this, bitmap,options);
                // Unlike the camera path, this path does not check the original value; any
                // non-empty result array is returned.
                if(result!=null && result.length > 0){
                    // 返回扫码结果给调用方。
                    Intent resultData = getIntent();
                    resultData.putExtra(SCAN_RESULT, result[0]);
                    setResult(RESULT_OK, resultData);
                    finish();
                }else{
                    // No code was found in the picture, so the user stays on the scanner and can
                    // try again.
                    Utils.showToast(ScanActivity.this,"未发现二维码");
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // 更新RemoteView生命周期
        try {
            // Each forwarded lifecycle call is wrapped so that a RemoteView never built in
            // onCreate, which gives a NullPointerException here, is only logged.
            remoteView.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 更新RemoteView生命周期
        try {
            remoteView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // 更新RemoteView生命周期
        try {
            remoteView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 更新RemoteView生命周期
        try {
            remoteView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops the endlessly repeating scan-line animation once the view is gone.
        if (mTop2Bottom!=null) {
            mTop2Bottom.cancel();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // 更新RemoteView生命周期
        try {
            remoteView.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
