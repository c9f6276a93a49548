/*
 * Shows one meeting's details in a WebView and lets the user download and open its minutes file.
 * initData reads a meeting id, a '|'-separated attachment string and a title from the launch
 * extras. It loads the detail page for that id and builds the minutes URL from the second
 * attachment segment, showing the minutes button only when an attachment string is present.
 * Tapping that button runs verifyStoragePermissions, which either asks for storage permission, or
 * checks for a local copy through fileExist and otherwise starts download. A finished or already
 * present file is offered for opening through showOpenDialog, and url, title, fileType and
 * filePath are the state these steps share.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.okhttp.OkHttpClient;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.DownloadDialog;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.DownloadUtil;
import com.selvelio.dzkxt.lg.utils.FileUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.util.List;

/**
 * @DESC: 我的通知详情
 */

public class MyMeetingActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    ImageView ivNoticeChoose;
    WebView wvMeetingDetail;
    TextView tvMeetingMinutes;
    private SharedPreferences sp;

    /**
     * Meeting id from the extras; it is appended as notifyId to the detail page URL.
     */
    private String Id;
    private String memberPhone;
    private String notifyId;

    /**
     * paths is the raw attachment extra, url is the minutes download address built from it, and
     * title names the saved file.
     */
    private String paths, url,title;
    /**
     * Static, so one client is shared by every instance of the activity.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together under request code REQUEST_EXTERNAL_STORAGE when write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ImageView close;
    private DownloadManager downloadManager;
    private ProgressDialog progressDialog;
    private Dialog mDialog;
    private WebView fileDetails;
    private RelativeLayout success;
    private long id;
    private String filePath;
    private String state;
    private File file;
    private String[] path;
    private String fileType;
    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    private void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without write permission this call only raises the system request and returns; no file
        // check or download happens on this tap.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            //这里要判断如果这个文件已经下载了，就不需要再下载

            fileType = url.substring(url.lastIndexOf("."), url.length());
            KLog.e("会议纪要文件类型为 = " + fileType);
            //是否存在要下载的文件，则打开文件，否则下载文件
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yukatong/meeting/" + title + "会议纪要" + fileType;

            // fileType runs from the last dot of url to its end, and filePath is the storage root
            // plus /yukatong/meeting/, then title, the 会议纪要 suffix and fileType. For example, a
            // url ending minutes.docx with title T gives .../yukatong/meeting/T会议纪要.docx. A url
            // with no dot makes that substring call throw. When fileExist returns true it has
            // already shown the open prompt itself, so this branch only logs.
            if (fileExist(filePath)) {//如果文件存在，则打开
                KLog.d("已下载会议纪要");
            }
            else {//文件不存在,则下载文件
                // download saves into the same directory and under the same name that filePath
                // points at, so a later tap finds the file through fileExist.
                download(url, title + "会议纪要" + fileType );
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_meeting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        sp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The activity expects extras; launched without any, bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        Id = bundle.getString("Id");
        paths = bundle.getString("path");
        title = bundle.getString("title");
        // Example: a path extra "x|/upload/m.docx" splits into ["x", "/upload/m.docx"], so url
        // becomes ConVers.baseHttp + "/upload/m.docx". A string with no '|' yields only path[0],
        // and reading path[1] throws.
        if(paths != null && !TextUtils.isEmpty(paths)){
            path = paths.split("\\|");

            url = ConVers.baseHttp + path[1];
            KLog.e("HK", "会议纪要的url" + url);
            tvMeetingMinutes.setVisibility(View.VISIBLE);
        }

        KLog.e("会议纪要的ID = " + Id + "、URL = " + url + "、title = " + title);
        // Defaults to an empty string when no phone is stored, so trim never runs on null.
        memberPhone=sp.getString("phone","").trim();
        KLog.e("Hk","通知的电话"+memberPhone);
        titleTv.setText("会议详情");
        WebSettings settings = wvMeetingDetail.getSettings();
        settings.setJavaScriptEnabled(true); //支持Javascript
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // The detail page is chosen by the meeting id passed as notifyId; a null Id becomes the
        // text notifyId=null in the query.
        wvMeetingDetail.loadUrl(ConVers.baseHttp+"/jeesite/showNotifyDetail/index.html?notifyId="+Id);
        wvMeetingDetail.setWebViewClient(new webViewClient());// 设置WebView视图客户端
        wvMeetingDetail = new WebView(this);// WebView显示网页的控件
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        // TextUtils.isEmpty is true for both null and "", so the minutes button is hidden whenever
        // there is no attachment string. The else branch recomputes path and url exactly as above.
        if (TextUtils.isEmpty(paths)) {//若没有会议纪要则隐藏其下载按钮
            tvMeetingMinutes.setVisibility(View.GONE);
        }else {
            path = paths.split("\\|");

            url = ConVers.baseHttp + path[1];
            KLog.e("HK", "会议纪要的url" + url);
            tvMeetingMinutes.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Target of the click listeners installed by the generated binder; only the back title and the
     * minutes button reach it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_meeting_minutes:
                verifyStoragePermissions(mActivity);//获取写入权限
                break;
            default:
                break;
        }
    }

    /**
     * @param url      文件下载链接
     * @param fileName 文件名
     */
    private void download(String url, final String fileName) {
        // The dialog shows download progress; onDownloading updates its progressBar, and the
        // dialog is dismissed on success or failure.
        final DownloadDialog downloadDialog = new DownloadDialog(this);
        downloadDialog.show();
        final String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yukatong/meeting/";//声明一个下载目标地址

        DownloadUtil.get().download(url, fileDir, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                // The success UI runs only if the dialog is still showing, so a dialog that was
                // closed earlier gets no open prompt.
                if (downloadDialog != null && downloadDialog.isShowing())                {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            // filePath is the field set in verifyStoragePermissions;
                            // showOpenDialog only logs it, while the open action uses the
                            // downloaded file.
                            showOpenDialog(fileName + "下载完成", file, filePath);
                            KLog.d("会议纪要download success");
                        }
                    });
                }
            }

            @Override
            public void onDownloading(final int progress) {
                // Each progress value is posted with runOnUiThread, so the view is touched on the
                // UI thread whichever thread calls the listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressBar progressBar = downloadDialog.findViewById(R.id.progressBar);
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // The partial file is removed so fileExist cannot later mistake a non-empty
                // fragment for a finished download.
                new File(fileDir, fileName).delete();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("下载失败");
                        downloadDialog.dismiss();
                    }
                });
                KLog.e("会议纪要下载附件失败 " + e.getMessage());
            }
        });
    }

    /**
     * Two-button prompt showing message: 暂不 (not now) just closes, and 打开 (open) starts the intent
     * built by FileUtils.getWordFileIntent for the file.
     */
    private void showOpenDialog(String message, final File file, final String path) {
        final SimpleDialog dialog = new SimpleDialog(MyMeetingActivity.this, message);
        dialog.setNoOnClickListener("暂不", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnClickListener("打开", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                KLog.e("打开文件目录为" + path);
                // Any exception from building or starting the intent, such as no app handling it,
                // ends in a toast instead of a crash; the dialog is dismissed in both cases.
                try {
                    Intent openFileIntent = FileUtils.getWordFileIntent(file);
                    startActivity(openFileIntent);
                } catch (Exception e) {
                    KLog.e("第三方软件打开会议纪要失败" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("手机未安装WPS软件，无法打开附件");
                        }
                    });
                }
                dialog.setCancelable(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs a 100-second countdown that fills the download dialog's progress bar. With 1000 ms
     * ticks, progress is 100 - l/1000, so 60000 ms left gives 40, and onFinish closes the dialog.
     */
    private void testDialog(){
        final DownloadDialog downloadDialog = new DownloadDialog(this);
        downloadDialog.show();
        CountDownTimer countDownTimer = new CountDownTimer(100000, 1000) {
            @Override
            public void onTick(long l) {
                ProgressBar progressBar = downloadDialog.findViewById(R.id.progressBar);
                KLog.d("l/1000 = " + l/1000 + "\n100-/1000 = " + (100-l/1000));
                int progress = (int) (100-l/1000);
                progressBar.setProgress(progress);
                KLog.d("进度为" + progress);

            }

            @Override
            public void onFinish() {
                downloadDialog.dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding failures are caught and printed, so onCreate carries on even if binding throws.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning true after loadUrl keeps every link inside this WebView rather than handing it to
     * another app.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);// 使用当前WebView加载新的Url
            return true;    // 返回true
        }
    }


    /**
     * lastIndexOf("") returns the string length, so end is always the full length and the result
     * is the text after the last '/'. For example, "a/b/c.doc" gives "c.doc", and a string without
     * '/' gives null.
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf("");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }


    /**
     * 判断文件是否存在，存在则直接打开
     *
     * @param strPath
     */
    private boolean fileExist(String strPath) {
        // A file counts as downloaded only if it exists and is non-empty; in that case this method
        // also shows the open prompt itself.
        File file = new File(strPath);
        if (file.exists() && file.length() > 0) {
            showOpenDialog("您已下载过该会议纪要，是否现在打开？", file, strPath);
            return true;
        }
        // Otherwise an empty file is created at the path, with any failure printed and ignored,
        // and false is returned so the caller starts a download.
        try {
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Grants read and write access to fileUri to every package whose activity matches intent under
     * MATCH_DEFAULT_ONLY, so whichever of them handles the intent can use the file.
     */
    private static void grantUriPermission(Context context, Uri fileUri, Intent intent) {
        List<ResolveInfo> resolvedIntentActivities = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, fileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

}
