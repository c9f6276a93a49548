/*
 * Lets the user attach images and a title, then upload them to one of three endpoints chosen from
 * the "tag" extra, which also sets the screen's title and hint texts. Images come from the camera
 * (finished in onActivityResult through photoUri) or from a multi-image picker. Both paths append
 * a display path to imageList and a possibly compressed File to files, and the grid adapter reads
 * imageList. onViewClick validates the input and calls postEvaluate, which encrypts a parameter
 * map and posts the files. On a success state it posts an EventBus refresh message and finishes,
 * and every callback returns to the UI thread before touching views.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.selvelio.dzkxt.lg.activityview.CheckBigImageActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.utils.HttpsUtils;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.FileSizeUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishMyEvaluateActivity extends BaseActivity {

    TextView titleBack;
    TextView titleTv;
    TextView tvPublish;
    RecyclerView rvPublishEvaluate;
    ImageView ivUpload;
    TextView tvHint;
    EditText etTitle;
    private PopupWindow popupWindow;
    /**
     * Used inside anonymous listeners, where `this` would refer to the listener rather than the
     * activity.
     */
    private Activity mActivity = this;
    /**
     * Set just before the camera is launched and read in onActivityResult; it is written to the
     * saved state so a recreated activity can still find the captured image.
     */
    private Uri photoUri;
    private String filename;
    /**
     * Kept index-aligned with imageList: each add appends to both, and the adapter's delete
     * removes the same position from both.
     */
    private List<File> files = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private PublishImageAdapter adapter;
    private String tag;
    /**
     * Stays null when the tag matches none of the three known values.
     */
    private String url;
    /**
     * True only for the "apply" tag; it adds the type parameter to the upload and selects the
     * personal-info refresh event.
     */
    private boolean apply = false;
    private String applyType;
    private SharedPreferences sharedPreferences;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_publish_evaluate;
    }

    @Override
    public void initView() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        tag = getIntent().getStringExtra("tag");
        applyType = getIntent().getStringExtra("type");
        // Each known tag sets its own title, hint and endpoint; the success event in postEvaluate
        // is chosen from the same tag.
        if ("evaluate".equals(tag)) {
            titleTv.setText("自我评价");
            tvHint.setText("请上传自我评价图片");
            url = ConVers.submitEvaluateSelf;
        } else if ("report".equals(tag)) {
            titleTv.setText("思想汇报");
            tvHint.setText("请上传思想汇报图片");
            url = ConVers.commitReport;
        } else if ("apply".equals(tag)) {
            apply = true;
            titleTv.setText("上传资料");
            tvHint.setText("请上传申请资料图片");
            url = ConVers.continueApply;
        }
        tvPublish.setText("上传");
        // Disabling nested scrolling lets the grid scroll together with its enclosing layout.
        rvPublishEvaluate.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Storage permissions are requested as soon as the screen loads, before the user picks any
        // image.
        askPermission();

        adapter = new PublishImageAdapter();
        // Three-column grid of the selected images.
        rvPublishEvaluate.setLayoutManager(new GridLayoutManager(this, 3));
        rvPublishEvaluate.setAdapter(adapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the camera target in case the activity was recreated while the camera app
            // was in front.
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide_activity = new Slide();
            getWindow().setEnterTransition(slide_activity);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * 上传评价图片
     *
     * @param files 要上传的图片文件
     * @param url   接口地址
     */
    public void postEvaluate(final List<File> files, String url) {

        // Opens the progress indicator; each completion path below (failure, server error, parsed
        // reply, JSON error) calls hide.
        show();

        Map<String, String> map = new HashMap<>();
        // The phone number comes from default preferences and is sent as an empty string if none
        // is stored.
        map.put("memberPhone", sharedPreferences.getString("phone", ""));
        map.put("title", etTitle.getText().toString().trim());
        if (apply) {
            map.put("type", applyType);
        }
        // Self-evaluations add three fixed parameters, including an empty target phone.
        if ("evaluate".equals(tag)) {
            map.put("commentGrade", "1");
            map.put("reviewType", "0");
            map.put("toMemberPhone", "");
        }

        // Only the encrypted map is sent; the plain map is not used after this line.
        Map<String, String> encryptedMap = EnDEcryPtionUtil.ENcry(map);

        KLog.d("接口地址 = " + url + "file.size = " + files.size());

        // All files go in one request under the part name "pictures".
        HttpsUtils.postFileUpLoadMoreImg(url, encryptedMap, files, "pictures", new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.e("发布" + tag + e.getMessage());
                        showToast("网络连接不可用");
                        hide();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read only once, so it is kept as a string for the error check,
                // the log and the JSON parse.
                final String responseStr = response.body().string();
                KLog.d("发布" + tag + "成功" + responseStr);

                // Checked before parsing, so a service error shows its own toast and skips the
                // JSON step.
                if (Utils.ifServiceError(responseStr)) {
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
                    final JSONObject object = new JSONObject(responseStr);
                    // optString returns "" when a key is missing, so a reply without a state is
                    // treated as failure.
                    final String state = object.optString("state");
                    final String message = object.optString("message");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();

                            // The server message is shown whether or not the upload succeeded.
                            showToast(message);
                            if ("0".equals(state)) {

                                // The apply check comes first; any tag other than "report" that is
                                // not an apply falls through to the self-evaluation refresh.
                                if (apply) {
                                    EventBus.getDefault().post(new EventStrBean("刷新个人信息"));
                                } else if ("report".equals(tag)) {
                                    EventBus.getDefault().post(new EventStrBean("刷新思想汇报"));
                                } else {
                                    EventBus.getDefault().post(new EventStrBean("刷新自我评价"));
                                }
                                // The screen closes only on state "0"; on any other state it stays
                                // open with the selection intact so the user can retry.
                                finish();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                            hide();
                        }
                    });
                }

            }
        });
    }

    private void askPermission() {
        // Runtime checks apply only from API 23; below that the permissions are assumed granted at
        // install time.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断是否有存储读写权限
            int readexternalstorage = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            int readphonestate = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
            List<String> permissionlist = new ArrayList<>();
            if (readexternalstorage != PackageManager.PERMISSION_GRANTED) {
                permissionlist.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readphonestate != PackageManager.PERMISSION_GRANTED) {
                permissionlist.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            // All missing storage permissions are requested in one call with request code 0;
            // nothing is requested when both are already granted.
            if (!permissionlist.isEmpty()) {
                //第二个参数为你要申请的权限的数组，第三个参数为你自定义确定位的标记
                ActivityCompat.requestPermissions(this, permissionlist.toArray(new String[0]), 0);
            }
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_publish:
                // The image check runs before the title check, so with neither given only the
                // image toast appears.
                if (files.size() == 0) {
                    showToast("请选择思想汇报图片");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    showToast("请输入标题");
                    return;
                }

                postEvaluate(files, url);
                break;

            case R.id.iv_upload:
                // The keyboard is hidden first so it does not cover the bottom popup.
                Utils.hideKeyboard(etTitle);
                showpopPoatito();
                break;
        }
    }

    /**
     * Shows a full-screen, focusable bottom popup with camera, album and cancel buttons; a tap on
     * the container background also dismisses it.
     */
    public void showpopPoatito() {
        View view = getLayoutInflater().inflate(R.layout.bottom_photo_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        Button popwindowpaizhao = (Button) view.findViewById(R.id.popwindowpaizhao);
        Button popwindowxiangce = (Button) view.findViewById(R.id.popwindowxiangce);
        Button popwindowquxiao = (Button) view.findViewById(R.id.popwindowquxiao);
        LinearLayout conatainers = (LinearLayout) view.findViewById(R.id.ll_container);
        conatainers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //拍照
        popwindowpaizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the popup only requests it and stays open; the user
                // must tap again once it is granted.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                    // The timestamp pattern gives each capture a distinct title, down to the
                    // second.
                    filename = dateFormat.format(new Date());
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, filename);
                    // A new MediaStore entry is created first, and the camera writes the picture
                    // into it through EXTRA_OUTPUT.
                    photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Request code 1919 is the one onActivityResult matches.
                    startActivityForResult(intent, 1919);
                    popupWindow.dismiss();
                }
            }
        });
        //从相册中选取
        popwindowxiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //多选图片
                AndroidImagePicker.getInstance().pickMulti(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        // A null or empty selection changes nothing and leaves the popup open.
                        if (items != null && items.size() > 0) {
                            KLog.e("图片", "=====选择了：" + items.get(0).path);
                            popupWindow.dismiss();
                            // 判断文件大小，过大时压缩
                            for (int i = 0; i < items.size(); i++) {
                                String path = items.get(i).path;
                                // The original path is added for display even when the uploaded
                                // file is replaced by a compressed copy.
                                imageList.add(path);
                                File file = new File(path);
                                // Compression happens only when the size that FormetFileSize
                                // reports for argument 3 parses above 5; otherwise the original
                                // file is uploaded.
                                if (Double.valueOf(FileSizeUtil.FormetFileSize(file.length(), 3)) > 5) {
                                    file = CompressHelper.getDefault(PublishMyEvaluateActivity.this).compressToFile(file);
                                }
                                files.add(file);
                            }
                            adapter.notifyDataSetChanged();
                            KLog.d("imageList.size = " + imageList.size() + "、files.size" + files.size());
                        }

                    }
                });
            }
        });
        //取消按键
        popwindowquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(mActivity).inflate(R.layout.bottom_photo_pop, null);
        // Shown at the bottom centre with no offset; the popup's own layout fills the screen.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //拍照返回后的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera result is handled; a cancelled capture adds nothing to either
        // list.
        if (requestCode == 1919 && resultCode == RESULT_OK) {
            // The file path is resolved from the MediaStore URI set when the camera was launched.
            String realPathFromUri = Utils.getRealPathFromUri(getBaseContext(), photoUri);
            KLog.d("从相机拍照返回   uri = " + realPathFromUri);

            // The path is appended before the file, but both lists still grow by one, which keeps
            // their indices aligned.
            imageList.add(realPathFromUri);
            adapter.notifyDataSetChanged();
            File file = new File(realPathFromUri);

            // 文件过大时压缩图片
            if (Double.valueOf(FileSizeUtil.FormetFileSize(file.length(), 3)) > 5) {
                file = CompressHelper.getDefault(this).compressToFile(file);
            }

            files.add(file);
        }

    }


    private class PublishImageAdapter extends RecyclerView.Adapter<PublishImageViewHolder> {

        @Override
        public PublishImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Item views are inflated without a parent.
            return new PublishImageViewHolder(getLayoutInflater().inflate(R.layout.item_recycle_main, null));
        }

        @Override
        public void onBindViewHolder(PublishImageViewHolder holder, final int position) {
            // Loads the image from its path, and shows a default image if loading fails.
            Glide.with(PublishMyEvaluateActivity.this).load(imageList.get(position)).error(R.mipmap.default_image).into(holder.picture);

            // Delete removes the captured position from both lists and then redraws the whole
            // grid.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageList.remove(position);
                    files.remove(position);
                    notifyDataSetChanged();
                }
            });
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the selected image full-size by passing its path as the "picture"
                    // extra.
                    Intent intent = new Intent(mActivity, CheckBigImageActivity.class);
                    intent.putExtra("picture", imageList.get(position));
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The item count follows imageList, so the grid shows exactly the images currently
            // selected.
            return imageList.size();
        }
    }

    private class PublishImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView picture;
        private ImageView delete;
        private RelativeLayout item;

        /**
         * Looks up the image, delete icon and clickable container once per holder so each rebind
         * can reuse them.
         */
        public PublishImageViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.item_recycle_main_img);
            delete = (ImageView) itemView.findViewById(R.id.item_recycle_main_cha);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }
}
