/*
 * Shows a learning resource's detail page in a WebView and lets the member comment on it, collect
 * or uncollect it, and share it. initView reads the member phone from default SharedPreferences
 * and the id, type, title and image from the intent. It builds an absolute share image URL,
 * registers with EventBus, posts a read score and asks the server whether this resource is already
 * collected. initData, which runs again on every onResume, loads the page and wires the comment
 * box. Each server call passes its map through EnDEcryPtionUtil.ENcry, posts it with
 * OkHttpUtils.postKeyValuePairAsync, and touches views only inside runOnUiThread; isCollect
 * decides whether the collect icon adds or removes.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.CheckBigImageActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseConversationActivity;
import com.selvelio.dzkxt.lg.bean.CollectLearnResourceBean;
import com.selvelio.dzkxt.lg.bean.CommentLearnResourceBean;
import com.selvelio.dzkxt.lg.bean.CommentListResourceBean;
import com.selvelio.dzkxt.lg.customview.dialog.ShareDialog;
import com.selvelio.dzkxt.lg.event.ShareEvent;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoLearnsDetailActivity extends BaseConversationActivity {

    /**
     * These fields are package-visible so the view binder can assign them; unbinding sets them
     * back to null.
     */
    TextView titleBack;
    TextView titleTv;
    WebView wbLearnsDetails;
    EditText etDiscuss;
    ImageView ivDiscussList;
    ImageView ivCollocation;
    ImageView ivShared;
    TextView tvCancel;
    TextView tvPublish;
    LinearLayout llMenu;
    ProgressBar progressBar;
    private SharedPreferences sharedPreferences;
    private String memberPhone;
    /**
     * Id comes from the "Id" extra. It goes into the page URL and every request map, and it is
     * compared with the ids in the member's collected list.
     */
    private String Id;
    /**
     * Ends up as an absolute URL under ConVers.baseHttp and is handed to ShareDialog.
     */
    private String image;
    private String type;
    private ShareDialog shareDialog;
    private String title;
    /**
     * Holds the pieces of the image extra split on '|'; only the second piece is used.
     */
    private String[] images;
    private List<CommentListResourceBean.DataBean.CommentListBean> commentList = new ArrayList<>();
    /**
     * Replaced by each collected-list response; it is written on the callback thread and read
     * inside the UI-thread runnable that follows.
     */
    private List<CollectLearnResourceBean.DataBean.MyLearnResourceListBean> listBeans;

    /**
     * Set true when Id appears in the collected list, when a collect succeeds, or when an
     * uncollect is rejected; set false only after a successful uncollect.
     */
    private boolean isCollect = false;

    @Override
    public void initView() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An empty string is sent as memberPhone when no phone has been saved.
        memberPhone = sharedPreferences.getString("phone", "");
        Id = getIntent().getStringExtra("Id");
        type = getIntent().getStringExtra("type");//分享需要
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(TwoLearnsDetailActivity.this)) {
            EventBus.getDefault().register(TwoLearnsDetailActivity.this);
        }

        // A missing or empty type falls back to "learn", and that value is passed to ShareDialog.
        if (TextUtils.isEmpty(type)) {
            type = "learn";
        }
        if (getIntent() != null) {
            if (getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("image"))) {//分享需要
                image = "" + getIntent().getStringExtra("image");
                // The regex "\\\\" matches one backslash, so a value such as img\a.png becomes
                // img/a.png.
                if (image.contains("\\")) {
                    image = image.replaceAll("\\\\", "/");
                    KLog.d("image替换了\\后为" + image);
                }
                // The length check skips values such as "a|": split drops the trailing empty piece
                // and returns ["a"], which has no index 1. For "x|img/a.png", image becomes
                // "img/a.png".
                if (image.contains("|") && image.split("[|]").length > 1) {
                    images = image.split("[|]");
                    image = images[1];
                    KLog.d("image替换了|后为" + image);
                }
                // A relative path such as img/a.png becomes baseHttp + "/img/a.png"; with no image
                // extra, the fallback icon path is used instead.
                image = ConVers.baseHttp + "/" + image;
            } else {
                image = ConVers.baseHttp + "/images/icon.png";
            }
        }
        KLog.d("资源id" + Id + "图片路径" + getIntent().getStringExtra("image"));
        // Sent each time initView runs. The response shows a toast with the points gained only
        // when data.isAddPoint is non-zero.
        scoreIntegral("0");//阅读学习资源增加积分
        // This sets the starting value of isCollect and the collect icon; until the response
        // arrives, the icon keeps its layout default.
        getCollectLearnResource();

        etDiscuss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the DONE action that comes with a KeyEvent sends the comment and consumes
                // the action; anything else returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && event != null) {
                    commentLearnResource();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        initWebView();
        etDiscuss.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the comment field has focus, the bottom bar shows cancel and publish;
                // otherwise it shows the menu icons.
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.VISIBLE);
                    llMenu.setVisibility(View.GONE);
                } else {
                    tvPublish.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    llMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        wbLearnsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus runs the focus listener above, which brings the menu back.
                etDiscuss.clearFocus();
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = wbLearnsDetails.getSettings();
        // When netState is 2, cached pages are used even if stale.
        if (MyApplication.netState == 2) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setJavaScriptEnabled(true);
        wbLearnsDetails.setWebChromeClient(new ChromeClient());
        webSettings.setBuiltInZoomControls(true);
        // Network images stay blocked until ChromeClient sees progress 100 and unblocks them, so
        // the text shows first.
        webSettings.setBlockNetworkImage(true);
        // Id is appended to the URL as is, as the notyfyId query value.
        String url = ConVers.baseHttpDangJian + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + Id;
        KLog.e("测试经过", "网页=：" + url);
        wbLearnsDetails.loadUrl(url);
        // Makes JsInterface.loadImage callable from the page's script.
        wbLearnsDetails.addJavascriptInterface(new JsInterface(), "");
        //启用DOM本地存储   用或解决非常简单的JavaScript应用程序，并允许你将数据持久化
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        KLog.d("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs here, so the WebView is reconfigured and the page reloaded every time the
        // activity resumes, for example after returning from the big-image screen.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so a destroyed activity receives no more
        // ShareEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_learns_details;
    }

    /**
     * Click target for all seven views bound by the view binder; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Tapping the comment field or the comment-list icon only requests focus, which shows
            // cancel and publish through the focus listener.
            case R.id.et_discuss:
                etDiscuss.requestFocus();
                break;
            case R.id.iv_discuss_list:
                etDiscuss.requestFocus();
                break;
            case R.id.iv_collocation:
                // The branch follows isCollect, which changes only when a collect or uncollect
                // response arrives.
                if (isCollect) {
                    cancelCollect();
                } else {
                    collectLearnResource();
                }
                break;
            case R.id.iv_shared:
                // title stays null when the intent had no title extra; share outcomes are handled
                // in onShareResult.
                shareDialog = new ShareDialog(TwoLearnsDetailActivity.this, image, title, Id, memberPhone, true, type);
                shareDialog.show();
                break;
            case R.id.tv_cancel:
                // The keyboard is hidden before focus is cleared, and clearing focus restores the
                // menu row.
                Utils.hideKeyboard(etDiscuss);
                etDiscuss.clearFocus();
                break;
            case R.id.tv_publish:
                commentLearnResource();
                break;
        }
    }


    /**
     * Shows load progress on progressBar and, at 100, unblocks network images and hides the bar;
     * the isDestroyed checks skip view changes once the activity is gone.
     */
    private class ChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The null checks cover progress callbacks that arrive after unbind has nulled the
            // bar.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (!mActivity.isDestroyed()) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                KLog.d("接收到加载进度" + newProgress);
            }
            // At progress 40 the bar shows 40 and stays visible; at 100 the bar is set to 100,
            // then hidden and images unblocked.
            if (newProgress == 100) {
                if (!mActivity.isDestroyed()) {
                    wbLearnsDetails.getSettings().setBlockNetworkImage(false);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                KLog.e("测试经过", "网页加载完成");
            } else {
                KLog.e("测试经过", "网页加载中");
            }
        }
    }


    class JsInterface {
        /**
         * Called from page script with an image path. It normalises the path as initView does,
         * turning backslashes into '/' and keeping the second '|' piece, but adds no base URL. It
         * then opens CheckBigImageActivity with the result in the "picture" extra.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void loadImage(String imgUrl) {
            KLog.d("两学一做详情页面接收到加载大图指令" + imgUrl);
            if (imgUrl.contains("\\")) {
                imgUrl = imgUrl.replaceAll("\\\\", "/");
            }
            if (imgUrl.contains("|") && imgUrl.split("[|]").length > 1) {
                imgUrl = imgUrl.split("[|]")[1];
            }
            Intent intent = new Intent(mActivity, CheckBigImageActivity.class);
            intent.putExtra("picture", imgUrl);
            startActivity(intent);
        }
    }


    //判断是否分享成功，分享成功增加积分
    @Subscribe
    public void onShareResult(ShareEvent event) {
        // "1" posts a share score; "2" and "3" only show a toast, and skip it while the activity
        // is finishing; any other result is ignored.
        if ("1".equals(event.getResulType())) {
            scoreIntegral("1");
        } else if ("2".equals(event.getResulType())) {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            Toast.makeText(mActivity, "取消分享", Toast.LENGTH_SHORT).show();
        } else if ("3".equals(event.getResulType())) {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            Toast.makeText(mActivity, "分享错误", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches the member's collected resources and marks this one collected if its id is in the
     * list; it never sets isCollect back to false.
     */
    private void getCollectLearnResource() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyCollectLearnResource, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final String string = response.body().string();
                KLog.e("获取我收藏的学习资源" + string);
                // A finishing activity returns here without calling hide().
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Responses that Utils.ifServiceError flags end with a toast and are not parsed.
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }

                final CollectLearnResourceBean bean = new Gson().fromJson(string, CollectLearnResourceBean.class);
                // The list is reset before the data check, so a response without data leaves it
                // empty and leaves isCollect unchanged.
                listBeans = new ArrayList<>();
                if (bean.getData() == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    return;
                }

                listBeans = bean.getData().getMyLearnResourceList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // State "0" means success. The loop does not stop at the first match; each
                        // matching entry sets the same flag and icon again.
                        if ("0".equals(bean.getState())) {
                            int size = listBeans.size();
                            for (int i = 0; i < size; i++) {
                                if (Id.equals(listBeans.get(i).getId())) {
                                    isCollect = true;
                                    ivCollocation.setImageResource(R.mipmap.study_module);
                                    KLog.e("获取到的收藏资源匹配、position = " + i);

                                }
                            }
                        } else {
                            KLog.e("获取我收藏的学习资源失败、message = " + bean.getMessage());
                        }
                        hide();
                    }
                });
            }
        });
    }

    /**
     * Adds this resource to the member's collection. On state "0" it sets isCollect, swaps the
     * icon and plays the reveal; the server message is shown as a toast either way.
     */
    private void collectLearnResource() {
        Map<String, String> map = new HashMap<>();
        map.put("learnId", Id);
        map.put("memberPhone", memberPhone);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.collectLearnResource, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final String string = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.d(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // getString throws JSONException when "state" or "message" is missing, and
                    // that path only hides the loading state.
                    final String state = jsonObject.getString("state");
                    final String message = jsonObject.getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if ("0".equals(state)) {
                                isCollect = true;
                                ivCollocation.setImageResource(R.mipmap.study_module);
                                showAnim(false);

                            }
                            hide();
                            showToast(message);

                        }
                    });
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs only on API 21 and above; older devices swap the icon with no animation.
     */
    private void showAnim(boolean isBack) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //从图标中心揭露的圆形动画，起始半径为0
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(ivCollocation, ivCollocation.getWidth() / 2, ivCollocation.getHeight() / 2, 0, ivCollocation.getWidth());
            circularReveal.setDuration(300);
            circularReveal.start();
        }

    }

    /**
     * Removes this resource from the member's collection, sending type "1" along with learnId and
     * the phone.
     */
    private void cancelCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("type", "1");
        map.put("learnId", Id);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.unCollectLearnResource, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接不可用");
                        hide();
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final String string = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.d(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    final String state = jsonObject.getString("state");
                    final String message = jsonObject.getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if ("0".equals(state)) {
                                isCollect = false;

                                ivCollocation.setImageResource(R.mipmap.collocation_unchoosed);

                                showAnim(true);
                            } else {
                                // A rejected removal keeps isCollect true, so the next tap tries
                                // to remove it again.
                                isCollect = true;
                            }
                            hide();
                            showToast(message);
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    private void commentLearnResource() {

        final Map<String, String> map = new HashMap<>();
        map.put("learnId", Id);
        map.put("commentMessage", etDiscuss.getText().toString());
        map.put("memberPhone", memberPhone);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.commentLearnResource, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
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
            public void onResponse(final Response response) throws IOException {
                final String string = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.e("HK,评论学习资源", "" + string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing happens inside the UI-thread runnable, so a malformed body fails
                        // on the main thread.
                        CommentLearnResourceBean bean = new Gson().fromJson(string, CommentLearnResourceBean.class);
                        if ("0".equals(bean.getState())) {//成功
                            Utils.hideKeyboard(etDiscuss);
                            etDiscuss.clearFocus();
                            etDiscuss.setText("");
                            hide();
                            // Posting the reload puts it on the WebView's queue, so it runs after
                            // the current UI work is done.
                            wbLearnsDetails.post(new Runnable() {
                                @Override
                                public void run() {
                                    KLog.e("调用了刷新javascript:reloadLearnDetail()");
                                    wbLearnsDetails.reload();
                                }
                            });
                            showToast(bean.getMessage());
                        } else {
                            hide();
                            showToast("评论内容不能为空");
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts a score request where type "0" means read and "1" means share. This method never calls
     * show(), but every outcome calls hide().
     */
    private void scoreIntegral(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        map.put("learnId", Id);
        map.put("type", type);//1：分享   0：阅读
        EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.scoreIntegral, map, new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.d("阅读分享增加积分" + e.getMessage());
                        showToast("网络连接不可用");
                        hide();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                KLog.d("两学一做获取增加积分结果" + string);
                // Unlike the other callbacks, this one also checks that mActivity is null; a
                // finishing activity only logs.
                if (mActivity != null && !mActivity.isFinishing()) {
                    if (Utils.ifServiceError(string)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("服务器异常");
                                hide();
                            }
                        });
                        return;
                    }
                    try {
                        final JSONObject result = new JSONObject(string);
                        final String state = result.optString("state");
                        final String message = result.optString("message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if ("0".equals(state)) {
                                    // optInt falls back to 0 when isAddPoint is missing, so that
                                    // case only logs. A value of 5 shows a toast with 5 points.
                                    int score = result.optJSONObject("data").optInt("isAddPoint");//增加的积分
                                    hide();
                                    if (score == 0) {
                                        KLog.d("无效的增加积分行为");
                                    } else {
                                        showToast("恭喜你获得" + score + "积分");
                                    }
                                } else {
                                    hide();
                                    showToast(message);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    KLog.d("已结束收到回调");
                }
            }
        });
    }


}
