/*
 * Lets the user write text and pick images, then uploads both in one multipart request. Picked
 * image paths collect in imageList, which the PublishPictureAdapter grid shows and which the
 * delete callback shortens. publish turns the paths into Files, passes the phone and text fields
 * through EnDEcryPtionUtil, and posts everything. Results are handed to the UI thread with
 * runOnUiThread, and the failure, server-error, parse-error and normal paths each call hide. Only
 * state "0" sets result code 2 and closes the screen. Title and URL come from overridable methods,
 * so a subclass can reuse the screen for another endpoint.
 */
package com.selvelio.dzkxt.lg.friendsCircle;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.selvelio.dzkxt.lg.adapter.PublishPictureAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.HttpsUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布朋友圈：文字加相册选的图片，以 multipart 上传(图片字段 "pictures")。
 * 成功后以结果码 2 返回，extra "data" 为发布的文字，调用方据此刷新第 1 页。
 */
public class FriendChatUpLoadImgActivity extends BaseActivity {

    private TextView titleTv;
    private EditText etContent;
    /**
     * The same list object goes to the adapter and is edited here on pick and on delete.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Set in initData; the pick callback calls refreshAdapter on it.
     */
    private PublishPictureAdapter adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_publish_friend_chat;
    }

    /** 标题栏文字 */
    protected String getPublishTitle() {
        return "发布动态";
    }

    /** 上传地址 */
    protected String getPublishUrl() {
        return ConVers.baseHttp + ConVers.publishFriendCircle;
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        etContent = (EditText) findViewById(R.id.et_publish_content);
        titleTv.setText(getPublishTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        ((ImageView) findViewById(R.id.iv_publish_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each completed pick appends its paths, so repeated picks add up rather than
                // replace the earlier ones.
                AndroidImagePicker.getInstance().pickMulti(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        for (ImageItem item : items) {
                            imageList.add(item.path);
                        }
                        adapter.refreshAdapter();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        RecyclerView rvPictures = (RecyclerView) findViewById(R.id.rv_publish_pictures);
        rvPictures.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PublishPictureAdapter(this, imageList);
        adapter.setOnDataChangeListener(new PublishPictureAdapter.dataChangeLitener() {
            @Override
            public void delete(int position) {
                // Removes the path at the tapped grid position, so the upload skips that image.
                imageList.remove(position);
            }
        });
        rvPictures.setAdapter(adapter);
    }

    private void publish() {
        // Trimmed, so text made only of spaces counts as empty. It is final because the callback
        // returns it in the result.
        final String content = etContent.getText().toString().trim();
        // Either text or at least one image is enough. When both are empty, the request is refused
        // before the progress indicator appears.
        if (content.isEmpty() && imageList.isEmpty()) {
            showToast("请输入内容或选择图片");
            return;
        }
        show();
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", sharedPreferences.getString("phone", ""));
        map.put("content", content);
        // Both fields pass through EnDEcryPtionUtil.ENcry, and the map it returns is what gets
        // sent.
        Map<String, String> keys = EnDEcryPtionUtil.ENcry(map);
        List<File> files = new ArrayList<>();
        for (String path : imageList) {
            files.add(new File(path));
        }
        // Images go under the field name pictures, in the order they were picked.
        HttpsUtils.postFileUpLoadMoreImg(getPublishUrl(), keys, files, "pictures", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string once, because an OkHttp response body can only be
                // consumed once.
                final String result = response.body().string();
                KLog.e("发布", result);
                // Utils.ifServiceError checks the raw body before any JSON parsing.
                if (Utils.ifServiceError(result)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if state or message is missing, which lands in the catch
                    // block that only hides the progress.
                    final String state = jsonObject.getString("state");
                    final String message = jsonObject.getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast(message);
                            // Any state other than "0" shows the server message and keeps the
                            // screen open for another try.
                            if ("0".equals(state)) {
                                Intent data = new Intent();
                                data.putExtra("data", content);
                                // Result code 2, with the posted text under data, tells the opener
                                // the post succeeded.
                                setResult(2, data);
                                finish();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                }
            }
        });
    }
}
