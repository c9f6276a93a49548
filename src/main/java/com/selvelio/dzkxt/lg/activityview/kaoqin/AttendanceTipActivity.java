/*
 * Screen of attendance tips whose only actions are going back and offering to dial a support
 * number. OnClick is reached through the view binder's listeners. For the phone item it shows a
 * confirm dialog, and confirming closes it and opens the dialer with the number filled in.
 * initView and initData are empty, so the screen is just the layout plus these clicks.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.myapplication.R;

public class AttendanceTipActivity extends BaseActivity {
    public static final int CALL = 100;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    /**
     * Dispatches on the clicked view's id, and only the two ids that the binder wires are handled;
     * any other id does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The number is written here for display and again in call(), so changing it means
                // editing both literals.
                final SimpleDialog simpleDialog = new SimpleDialog(mActivity, "拨打客服电话:\n" + "13800000000");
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
                        // The dialog is dismissed before the dialer starts, so it is not left
                        // showing when the user returns.
                        call();
                    }
                });
                simpleDialog.show();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Returns true at once if the permission is held. Otherwise it starts the system request and
     * returns false right away; the user's answer only arrives later through the permission result
     * callback.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    /**
     * 拨打电话
     */
    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "13800000000"));
        //注意此处的FLAG是设置为新任务启动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_attendance_tip;
    }
}
