/*
 * Shows the text from the "result" intent extra, or a fixed failure message when that text is null
 * or empty, and copies the text to the clipboard when it is tapped. The binder routes taps on the
 * back title and on the result text to onViewClick, which finishes the screen or calls clipBoard.
 * initData does nothing; all setup happens in initView from the intent.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

public class ShowScanResultActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    TextView tvResult;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_show_scan_result;
    }

    private String result;

    @Override
    public void initView() {
        result = getIntent().getStringExtra("result");
        if (result != null) {
            KLog.d("二维码扫描结果页面接收的结果为" + result);
        } else {
            KLog.d("二维码扫描结果页面接收的结果为空");
        }

        if (!TextUtils.isEmpty(result)) {
            tvResult.setText(result);
        } else {
            tvResult.setText("解析失败");
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_result:
                clipBoard();
                break;
        }
    }

    private void clipBoard() {
        // getSDKVersionNumber parses the Build.VERSION.SDK string. A device at API 21 gets 21 and
        // takes the android.text clipboard branch; a version below 11, or a parse failure that
        // gives 0, reaches the ClipData branch.
        if (getSDKVersionNumber() >= 11) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);   //得到剪贴板管理器
            cmb.setText(result);
        } else {

            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, result); // 复制的文本内容
            clipboard.setPrimaryClip(clip);//设置给剪切板
        }
        showToast("已复制到粘贴板");
    }

    public static int getSDKVersionNumber() {
        int sdkVersion;
        // SDK 版本字符串无法解析时返回 0
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }
}
