/*
 * Shows a web page taken from the `Intent`, with an optional title. When the tag is "evaluate", it
 * also offers a rule attachment for download. `initData` starts an asynchronous POST, whose
 * response fills the remote URL, file type and local path fields and then shows `tvFile`. Tapping
 * `tvFile` checks the storage permission. It then either offers to open an existing local copy or
 * downloads it with a progress dialog, and both routes end in `showOpenDialog`. Network and
 * download callbacks run off the UI thread, so every view change goes through `runOnUiThread`.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.DownloadDialog;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.DownloadUtil;
import com.selvelio.dzkxt.lg.utils.FileUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebView extends BaseActivity {

    /**
     * Page address from the "url" extra, loaded by `initWebView`.
     */
    private String url;
    /**
     * Remote attachment URL, built as `ConVers.baseHttp` followed by the cleaned server path, with
     * no separator added.
     */
    private String getFilePath;
    private String fileType;
    /**
     * Local target path, built as the directory in `filePath`, then a fixed name, then `fileType`.
     */
    private String filePathAll;
    /**
     * Local directory set in `initView`. The trailing slash lets a file name be appended directly.
     */
    private String filePath;
    /**
     * Both storage permissions are requested together whenever write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private String title;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields and connects the two clickable views to `onViewClick`.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        filePath = Utils.sdPath + "/rule/";
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        String tag = getIntent().getStringExtra("tag");
        // Only this tag triggers the attachment lookup, so other callers get just the page.
        if (tag != null && "evaluate".equals(tag)) {
           getFilePath();
        }
        String title = getIntent().getStringExtra("title");
       // Without a "title" extra, the title view keeps whatever text the layout gives it.
       if (title !=null) tvTitle.setText(title);
        initWebView();
    }

    private void getFilePath() {
        Map<String,String> params = new HashMap<>();
        params.put("","");
        // Both callbacks run on a background thread, so every UI change below is posted with
        // `runOnUiThread`.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getExamineRule, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("网络连接不可用");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                KLog.d("获取民主评议成功" + data);
                // Stops when the activity is closing, so no toast or view update reaches a screen
                // that is going away.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }

                if (Utils.ifServiceError(data)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                } else {
                    try {
                        JSONObject json = new JSONObject(data);
                        final String state = json.optString("state");
                        final String message = json.optString("message");
                        // A state of "0" means success. Any other value shows the server's
                        // message.
                        if ("0".equals(state)) {
                            JSONObject obj = json.optJSONObject("data").optJSONObject("ExamineRule");
                            String examineFile = obj.optString("examineFile");
                            // An empty attachment path hides the file button, so there is nothing
                            // to download.
                            if (TextUtils.isEmpty(examineFile)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFile.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                KLog.d("获取民主评议附件为" + examineFile);
                                // `replaceAll` takes a regex, so "\\\\" matches one backslash. For
                                // example, "up\\rule\\a.doc" becomes "up/rule/a.doc".
                                if (examineFile.contains("\\")) {
                                    examineFile = examineFile.replaceAll("\\\\","/");
                                    KLog.d("过滤\\后的民主评议附件为" + examineFile);
                                }

                                // Pipes are removed, for example "ru|le.doc" becomes "rule.doc".
                                if (examineFile.contains("|")) {
                                    examineFile = examineFile.replaceAll("\\|","");
                                    KLog.d("|过滤后的民主评议附件为" + examineFile);
                                }

                                 getFilePath = ConVers.baseHttp + examineFile;
                                fileType = Utils.getFileType(examineFile);
                                // `fileType` is appended as returned by `Utils.getFileType`, so
                                // the local name and the download name below share the same
                                // ending.
                                filePathAll = filePath + "民主评议规则" + fileType;
                                KLog.d("拼接后的民主评议附件为" + examineFile + "\nfileType = " + fileType + "\ngetFilePath = " + getFilePath + "\nfilePathAll = " + filePathAll);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The button is shown only after the three fields above
                                        // are set, so a tap always finds values for them.
                                        tvFile.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(message);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mywebview;
    }

    @OnClick({R.id.tv_back, R.id.tv_file})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_file:
                // Checks the permission first, then opens or downloads the attachment.
                verifyStoragePermissions(mActivity);
                break;
        }
    }

    private void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. In this branch nothing is opened or downloaded.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        } else {
            // fileExist has side effects. When the file is present and non-empty it shows the open dialog;
            // otherwise it creates an empty file at that path before the download starts.
            if (fileExist(filePathAll)) {
                KLog.d("已下载会议纪要");
            } else {
                // This name matches the last segment of `filePathAll`, so the downloaded file is
                // written to the same path that `fileExist` checks.
                download(getFilePath, "民主评议规则" + fileType);
            }
        }
    }

    private void download(String requestUrl, final String fileName) {
        // The dialog is shown before the download starts, and each progress update writes into its
        // `progressBar`.
        final DownloadDialog downloadDialog = new DownloadDialog(this);
        downloadDialog.show();
        DownloadUtil.get().download(requestUrl, filePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                // The open prompt appears only while the download dialog is still showing.
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            showOpenDialog(fileName + "下载完成", file, filePathAll);
                            KLog.d("会议纪要download success");
                        }
                    });

                }
            }

            @Override
            public void onDownloading(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bar is looked up on each update, and the progress value is passed
                        // through unchanged.
                        ProgressBar progressBar = downloadDialog.findViewById(R.id.progressBar);
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("下载失败");
                        downloadDialog.dismiss();
                    }
                });
                KLog.e("民主评议规则下载附件失败 " + e.getMessage());
            }
        });
    }

    private boolean fileExist(String filePath) {
        File f = new File(filePath);
        // A zero-length file counts as absent. The else branch itself leaves an empty file, so
        // after a failed download the next tap downloads again.
        if (f.exists() && f.length() > 0) {
            showOpenDialog("您已下载过该评议规则？", f, filePath);
            return true;
        } else {
            try {
                f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * `file` is what gets opened. `filePath` is used only for logging.
     */
    private void showOpenDialog(String str, final File file, final String filePath) {
        final SimpleDialog dialog = new SimpleDialog(mActivity, str);
        dialog.setNoOnClickListener("暂不", new SimpleDialog.OnNoClickListener() {
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnClickListener("打开", new SimpleDialog.OnYesClickListener() {
            public void onYesClick() {
                KLog.e("打开文件目录为" + filePath);
                // If starting the viewer fails, for example because no installed app handles the
                // file, the error is logged and a toast is shown instead.
                try {
                    Intent intent = FileUtils.getWordFileIntent(file);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    KLog.e("第三方软件打开会议纪要失败" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                          showToast("手机未安装WPS软件，无法打开附件");
                        }
                    });
                }
                // The dialog is dismissed whether or not the file opened.
                dialog.setCancelable(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initWebView() {
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setAllowFileAccess(false);
        websettings.setBuiltInZoomControls(true);
        webView.loadUrl(url);
        // The custom client keeps link navigation inside this `WebView`.
        webView.setWebViewClient(new webViewClient());
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView = new WebView(this);
        websettings.setDomStorageEnabled(true);
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps navigation in the app
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }


}
