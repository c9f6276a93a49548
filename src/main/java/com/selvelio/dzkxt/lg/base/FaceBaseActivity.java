/*
 * Abstract AppCompatActivity base for permission handling and window styling: checkPermissions
 * tests the current grant state, while onRequestPermissionsResult folds the results into one
 * boolean and passes it, with the request code, to the subclass's afterRequestPermission. It also
 * offers short and long toasts and helpers that set the status bar icon colour and background.
 */
package com.selvelio.dzkxt.lg.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public abstract class FaceBaseActivity extends AppCompatActivity {

    /**
     * check permissions status
     *
     * @param permissions apply permissions
     */
    protected boolean checkPermissions(String[] permissions){
        // No permissions to check counts as all granted; otherwise every entry must be
        // PERMISSION_GRANTED, e.g. one denied out of three gives false.
        if(permissions==null||permissions.length==0)    return true;

        boolean allGranted = true;
        for (String permission:permissions){
            allGranted &= ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED;
        }

        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: results {GRANTED, DENIED} give false, and {GRANTED} gives true.
        boolean allGranted = grantResults.length > 0;
        // An empty grantResults, as when the request is interrupted, counts as not granted.
        for(int i : grantResults){
            allGranted &= i ==PackageManager.PERMISSION_GRANTED;
        }
        afterRequestPermission(requestCode, allGranted);
    }

    /**
     * after request permissions ,callback the method
     *
     * @param requestCode request permissions then you send
     * @param isAllGranted checked if permissions all granted
     */
    protected abstract void afterRequestPermission(int requestCode, boolean isAllGranted);

    /**
     * Toast Content
     *
     * @param content show content
     */
    protected void showToast(String content){
        // Uses the application context and a new Toast on each call rather than reusing one.
        Toast.makeText(getApplicationContext(),content,Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(String content){
        Toast.makeText(getApplicationContext(),content,Toast.LENGTH_LONG).show();
    }

    /**
     * 开启后状态栏字体颜色会改变
     *
     * @param dark   状态栏字体是否为深色
     */
    public static void setAndroidNativeLightStatusBar(boolean isSetStatusBarFontDark, Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (isSetStatusBarFontDark) {
            if (dark) {
                // LAYOUT_FULLSCREEN is set in both branches, so content is laid out behind the
                // status bar; the value replaces any earlier flags.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

        }
    }



    /**
     * 状态栏颜色（状态栏）
     * enable：是否开启修改状态栏颜色
     */
    public void changeStatusBarColor(boolean enable, int color) {
        // Below API 19 nothing happens, and only API 21 and up set the colour, so on 19 and 20 the
        // call also does nothing.
        if(Build.VERSION.SDK_INT<19){
            return;
        }
        int r = Build.VERSION.SDK_INT;
        if (r >= Build.VERSION_CODES.LOLLIPOP && enable) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }

    }
}
