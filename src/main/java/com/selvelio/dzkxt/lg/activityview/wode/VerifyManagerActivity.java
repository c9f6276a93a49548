/*
 * Shows a verification-management screen built from flags in the default SharedPreferences:
 * certification, authorization, unbinding and face status, each reflected in labels and row
 * clickability. initView and initData fill the screen from the stored flags, and onResume rereads
 * the two Y/N flags each time the screen comes back. onViewClick dispatches taps by view id to
 * other screens, a permission request or the unbind dialog. Face registration comes back through
 * onActivityResult with request code 104, which reloads the face state. The unbind dialog reports
 * through onBinkClick, which stores "N" for isAuthorization through the editor shared with the
 * other paths.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.activityview.ChanceFaceActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.UnBindDialog;
import com.selvelio.dzkxt.myapplication.R;

/**
 * The widget fields carry no modifier, so they are package-visible and the generated binder in
 * this package can assign and clear them.
 */
public class VerifyManagerActivity extends BaseActivity implements UnBindDialog.OnBindClickListenner {
    TextView tvCeritication;
    TextView tvShowCeritication;
    LinearLayout lin1Namecard;
    TextView tvNowVerify;
    TextView tvShowVerify;
    LinearLayout lin2Accredit;
    TextView tvUnbindingCard;
    TextView tvShowUnbind;
    LinearLayout lin3Unbinding;

    TextView titleTv;
    TextView titleBack;
    TextView tvFace;
    //人脸状态
    TextView tvState;
    ImageView ivFace;
    RelativeLayout rlFace;
    ImageView ivCertification;
    RelativeLayout rlFaces;
    /**
     * These are cached copies of preference flags, and initData and onResume treat only "Y" as a
     * completed step.
     */
    private String isIdCardVerify;
    private String isAuthorization;
    private String authState;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_verify_manager;
    }

    private String faceState;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The editor is created once here and reused by onBinkClick. Every method that reads
        // sharedPreferences depends on this having run first.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();

        // An empty default when nothing is stored, which matches none of the cases in
        // judgeFaceState.
        faceState = sharedPreferences.getString("faceState", "");

        authState = sharedPreferences.getString(ConVers.AUTHORIZATION, "");
        // Only the "Y" branch changes the enabled state of the row. The else branch leaves it as
        // it was.
        if ("Y".equals(authState)) {
            tvShowCeritication.setText("已认证");
            ivCertification.setVisibility(View.INVISIBLE);
            lin1Namecard.setEnabled(false);
        } else {
            tvShowCeritication.setText("未认证");
            ivCertification.setVisibility(View.VISIBLE);
        }

        judgeFaceState();
    }

    /**
     * Maps the face state to a label: "0" gives 已通过, "1" 未通过, "2" 未认证 and "3" 审核中, and only "3"
     * hides ivFace. For example, "3" with ivFace bound hides the icon and shows 审核中. Any other
     * value, including the empty default, leaves text empty, so tvState is blanked.
     */
    private void judgeFaceState() {
        String text = "";
        if ("0".equals(faceState)) {
            // If ivFace is still null, the timer calls this method again after one second.
            if (ivFace != null) {
                KLog.e("判断人脸状态走了已通过  != null");
                ivFace.setVisibility(View.VISIBLE);
            } else {
                KLog.e("判断人脸状态走了已通过  == null");
                timer.start();
            }

            text = "已通过";
        } else if ("1".equals(faceState)) {
            if (ivFace != null) {
                KLog.e("判断人脸状态走了未通过  != null");
                ivFace.setVisibility(View.VISIBLE);
            } else {
                KLog.e("判断人脸状态走了未通过  == null");
                timer.start();
            }
            text = "未通过";
        } else if ("2".equals(faceState)) {

            if (ivFace != null) {
                KLog.e("判断人脸状态走了未认证  != null");
                ivFace.setVisibility(View.VISIBLE);
            } else {
                KLog.e("判断人脸状态走了未认证  == null");
                timer.start();
            }
            text = "未认证";
        } else if ("3".equals(faceState)) {
            if (ivFace != null) {
                KLog.e("判断人脸状态走了审核中  != null");
                ivFace.setVisibility(View.INVISIBLE);
            } else {
                KLog.e("判断人脸状态走了审核中  == null");
                timer.start();
            }
            text = "审核中";
        }

        tvState.setText(text);
    }

    @Override
    public void initData() {
        titleTv.setText("认证管理");
        // setClickable(false) stops the row from handling taps, so its click listener no longer
        // fires.
        isIdCardVerify = sharedPreferences.getString("isIdCardVerify", "");
        isAuthorization = sharedPreferences.getString("isAuthorization", "");
        if ("Y".equals(isIdCardVerify)) {
            tvShowCeritication.setText("已认证");
            lin1Namecard.setClickable(false);
        }
        if ("Y".equals(isAuthorization)) {
            tvShowVerify.setText("已授权");
            lin2Accredit.setClickable(false);
        }
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lin1_namecard:
                jumpView(this, CertificationChooseActivity.class, null);
                break;
            case R.id.lin2_accredit:
                jumpView(this, AccreditActivity.class, null);
                break;
            case R.id.lin3_unbinding:
                // A missing key defaults to "N" here, so a user with no stored flag gets the toast
                // instead of the dialog.
                if ("N".equals(sharedPreferences.getString("isAuthorization", "N"))) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("您当前没有授权社保卡信息！");
                        }
                    });
                    return;
                }

                // The dialog reports its outcome through onBinkClick on this activity.
                UnBindDialog unBindDialog = new UnBindDialog(this);
                unBindDialog.show();
                unBindDialog.setOnBindClick(this);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_face:
                // 人脸注册：先检查权限
                if (checkPermissions(NEEDED_PERMISSIONS)) {
                    toRegisterFace();
                } else {
                    ActivityCompat.requestPermissions(mActivity, NEEDED_PERMISSIONS, 801);
                }
                break;
            case R.id.rl_faces:
                Intent intent = new Intent(mActivity, ChanceFaceActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void toRegisterFace() {
        Intent intent = new Intent(mActivity, FaceRegisterActivity.class);
        // Request code 104 is what onActivityResult matches to refresh the face state.
        startActivityForResult(intent, 104);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e(TAG + "收到了onActivityResult" + requestCode + resultCode);
        // Only a RESULT_OK return from registration rereads faceState. A cancelled return leaves
        // the displayed state unchanged.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            //人脸验证并且刷新状态
            faceState = sharedPreferences.getString("faceState", "");
            KLog.e(TAG + "收到了返回并刷新状态");
            judgeFaceState();
        }
    }

    private boolean checkPermissions(String[] permissions) {
        // A null or empty array counts as granted. Otherwise a single denial makes the result
        // false; for example, camera granted but phone state denied gives false.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the denied case is acted on here. An empty grantResults array passes the loop as
        // all granted and shows no toast.
        if (requestCode == 801) {
            boolean allGrantedFlag = true;
            for (int grantResult : grantResults) {
                allGrantedFlag &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (!allGrantedFlag) {
                showToast("权限被拒，请前往设置开启");
                return;
            }
        }
    }

    @Override
    public void onBinkClick(String code, final String message) {
        KLog.i(message);
        if ("0".equals(code)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                    // commit writes synchronously, so a later unbind tap or onResume reads "N".
                    // The authorization row is made clickable again so authorizing can be done
                    // anew.
                    editor.putString("isAuthorization", "N");
                    editor.commit();
                    isAuthorization = "N";
                    tvShowVerify.setText(">");
                    lin2Accredit.setClickable(true);
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initData checks so results from screens opened here show on return. Only "Y"
        // changes the labels, and any other value leaves them as they are.
        isIdCardVerify = sharedPreferences.getString("isIdCardVerify", "");
        isAuthorization = sharedPreferences.getString("isAuthorization", "");
        if ("Y".equals(isIdCardVerify)) {
            tvShowCeritication.setText("已认证");
            lin1Namecard.setClickable(false);
        }
        if ("Y".equals(isAuthorization)) {
            tvShowVerify.setText("已授权");
            lin2Accredit.setClickable(false);
        }
    }

    // 判断权限集合
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };

    // 视图尚未绑定时，稍后重新判断人脸状态
    CountDownTimer timer = new CountDownTimer(1000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            KLog.e("认证管理页面" + 500 / millisUntilFinished + "秒刷新状态");
        }

        @Override
        public void onFinish() {
            // Rechecks the face state when the 1000 ms countdown ends. If ivFace is still null,
            // the check starts this timer again, so it repeats about once a second until the view
            // is bound.
            judgeFaceState();
        }
    };
}
