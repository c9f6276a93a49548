/*
 * Runs the party-building center screen. It loads the member's details from the server by phone
 * number, shows menu entries according to membership and application state, and lets the user
 * replace the avatar. initView reads the phone from default SharedPreferences and starts the
 * details request. The raw response and applyState are cached, and onClick later hands them to the
 * information and join-party screens. The avatar path runs showPopPoatito, then a permission
 * check, then the camera or the album, then cropRawPhoto, compression and postPhoto.
 * onActivityResult and the EasyPermissions callbacks link these steps. A successful upload saves
 * the new path and posts an EventStrBean, which refreshInformation answers by fetching the details
 * again.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.PersonDetailsBean;
import com.selvelio.dzkxt.lg.customview.dialog.PartyBuildingDevelopingDialog;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.HttpsUtils;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 党建中心
 */

public class PartyBuildingCenterActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Filled by PartyBuildingCenterActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     * Every field except tvMemberTitle and tvPersonName routes its clicks to onClick.
     */
    ImageView ivMemberBack;
    TextView tvMemberTitle;
    CircleImageView cvPersonHead;
    TextView tvPersonName;
    TextView tvInformation;
    TextView tvJoinParty;
    TextView tvMyIntegral;
    TextView tvMyCollocation;
    TextView tvMyMessage;
    TextView tvJoinReport;

    private PopupWindow popupWindow;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Timestamp title for the camera photo, set in toMakePhoto.
     */
    private String filename;
    /**
     * Written to instance state and restored in onCreate. If the activity is recreated while the
     * camera app is open, the camera result can still be located.
     */
    private Uri photoUri;  //创建的照片保存的路径
    /**
     * Raw body of the last details response that passed the service-error check, stored even when
     * its state is not "0". It stays empty until then, and onClick tests for that.
     */
    private String personInfoJson;
    /**
     * Taken from memberInfo. The value "10" makes the join-party click open JoinApplyActivity;
     * other values open JoinPartyStateActivity.
     */
    private String applyState;
    private String memberPhone;
    /**
     * Holds the server-relative avatar path after an upload, then the same path prefixed with
     * ConVers.baseHttp and "/" for loading.
     */
    private String pictureUrl;//图片的路径+‘/’

    //请求码
    String[] permsStorage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The camera flow checks storage as well as camera permission, because the photo is inserted
     * into external MediaStore and later read back by file path.
     */
    String[] permsCamera = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    /**
     * Each code is used both in ActivityCompat.requestPermissions and in AppSettingsDialog. That
     * is why onPermissionsGranted and onActivityResult both dispatch on these codes.
     */
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 101;//读写权限
    private final int REQUEST_CAMERA = 102;//相机权限

    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(true,mActivity,false);
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An empty default means the details request is sent with an empty memberPhone.
        memberPhone = sp.getString("phone", "").trim();
        getPersonalInformation();
    }

    @Subscribe
    public void refreshInformation(EventStrBean eventStrBean){
        KLog.e(getClass().getSimpleName()+"接收到eventBus"+eventStrBean.getMessage());
        if ("刷新个人信息".equals(eventStrBean.getMessage())){
            KLog.e("刷新个人信息");
            getPersonalInformation();
        }
    }


    /**
     * Puts the phone in a map and passes it through EnDEcryPtionUtil.ENcry. It then shows progress
     * and posts the encrypted pairs asynchronously to ConVers.getPersonDetails, with TAG attached
     * to the request.
     */
    private void getPersonalInformation() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        KLog.e("HK","电话"+memberPhone);
        Map<String, String> map1 = EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getPersonDetails, map1, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                String message = e.getMessage();
                // A failure that Utils.isCancelRequest recognises as a cancelled request returns
                // silently, and the progress indicator is not hidden.
                if (Utils.isCancelRequest(message)){
                    KLog.i("页面终止请求");
                    return;
                }
                e.printStackTrace();
                // The OkHttp callbacks run off the main thread, so every view and toast change is
                // posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read before the finishing check. Once the activity is finishing, no
                // view is touched.
                final String responseBody = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responseBody)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                // Cached before parsing, so a response whose state is not "0" is still available
                // to onClick. The join-party branch reads its message from it.
                personInfoJson = responseBody;
                KLog.e("HK,个人信息列表,", "" + responseBody);
                runOnUiThread(new Runnable() {
                    //个人信息
                    PersonDetailsBean.DataBean.MemberInfoBean pdBean;
                    @Override
                    public void run() {
                        try {
                            final PersonDetailsBean personDetailsBean = new Gson().fromJson(responseBody, PersonDetailsBean.class);
                            String state = personDetailsBean.getState();
                            if ("0".equals(state)) {
                                pdBean = personDetailsBean.getData().getMemberInfo();
                                applyState = pdBean.getApplyState();
                                // There are three tiers. If isCommunist is "1", the information,
                                // integral, collocation, message and report entries are shown. If
                                // applyState is 1–6, 8 or 9, the information, message, join-party,
                                // integral and collocation entries are shown. Any other value, for
                                // example "7", "10" or null, shows only join-party, integral and
                                // collocation. Entries not named here keep their layout
                                // visibility.
                                if (pdBean.getIsCommunist().equals("1")) {//已经是党员
                                    tvInformation.setVisibility(View.VISIBLE);
                                    tvMyIntegral.setVisibility(View.VISIBLE);
                                    tvMyCollocation.setVisibility(View.VISIBLE);
                                    tvMyMessage.setVisibility(View.VISIBLE);
                                    tvJoinReport.setVisibility(View.VISIBLE);
                                } else if("1".equals(applyState)||"2".equals(applyState)||"3".equals(applyState)||"4".equals(applyState)||"5".equals(applyState)||"6".equals(applyState)||"8".equals(applyState)||"9".equals(applyState)){//已经申请党员

                                    tvInformation.setVisibility(View.VISIBLE);
                                    tvMyMessage.setVisibility(View.VISIBLE);
                                    tvJoinParty.setVisibility(View.VISIBLE);
                                    tvMyIntegral.setVisibility(View.VISIBLE);
                                    tvMyCollocation.setVisibility(View.VISIBLE);
                                }else{//未申请党员
                                    tvJoinParty.setVisibility(View.VISIBLE);
                                    tvMyIntegral.setVisibility(View.VISIBLE);
                                    tvMyCollocation.setVisibility(View.VISIBLE);
                                }
                                hide();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast(personDetailsBean.getMessage());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hide();
                        }
                    }
                });
            }
        }, TAG);
    }

    @Override
    public void initData() {
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sp.edit();
        tvPersonName.setText(sp.getString("name", ""));
        // The regex "\\\\" matches one backslash. A stored path such as upload\a.jpg becomes
        // upload/a.jpg, and it is loaded from ConVers.baseHttp + "/" + that path.
        String picture = sp.getString("picture", "").replaceAll("\\\\", "/");
        KLog.e("HK","取出来的图片路径"+picture);
        Glide.with(cvPersonHead.getContext()).load(ConVers.baseHttp+"/"+picture).
                centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(cvPersonHead);
    }

    //开发中弹窗
    private void showDevelopingDialog(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; //屏幕宽度
        int height = dm.heightPixels; //屏幕高度
        PartyBuildingDevelopingDialog partyBuildingDevelopingDialog=new PartyBuildingDevelopingDialog(this,R.mipmap.partybuilding_kaifazhong);
        partyBuildingDevelopingDialog.show();
    }

    /**
     * Dispatches by view id for the eight clickable views bound by the ViewBinder.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_member_back:
                finish();
                break;
            case R.id.cv_person_head://头像
                showPopPoatito();
                break;
            case R.id.tv_information://个人信息
                Intent informationIntent = new Intent(this, PersonalInformationActivity.class);
                 // The information screen opens even when no details were fetched; it then
                 // receives no "json" extra.
                 if(TextUtils.isEmpty(personInfoJson)){
                    KLog.d("未获取到个人信息");
                }else{
                    informationIntent.putExtra("json", personInfoJson);
                }
                startActivity(informationIntent);
                break;
            case R.id.tv_join_party://个人申请
                // Without cached details, the click re-runs onCreate with a null state and returns
                // without opening any screen.
                if (TextUtils.isEmpty(personInfoJson)) {
                    onCreate(null);
                    return;
                }
                Intent joinPartyIntent = new Intent();
                try {
                    JSONObject jsonObject = new JSONObject(personInfoJson);
                    String state = jsonObject.optString("state");
                    String message = jsonObject.optString("message");
                    // Routing works as follows. If state is "0" and applyState is "10",
                    // JoinApplyActivity opens. If state is "0" and applyState is anything else,
                    // JoinPartyStateActivity opens. If state is not "0" and the message is
                    // "请先填写入党申请", JoinApplyActivity opens. In every other case the server message
                    // is shown as a toast and nothing opens.
                    if ("0".equals(state)) {
                        if("10".equals(applyState)){//去填写入党申请书
                            joinPartyIntent = new Intent(this, JoinApplyActivity.class);
                        }else{//申请列表
                            joinPartyIntent = new Intent(this, JoinPartyStateActivity.class);
                        }
                    } else if("请先填写入党申请".equals(message)){
                        joinPartyIntent = new Intent(this, JoinApplyActivity.class);
                    }else{
                        showToast(message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both extras go to whichever screen was chosen.
                joinPartyIntent.putExtra("json",personInfoJson);
                joinPartyIntent.putExtra("state",applyState);
                startActivity(joinPartyIntent);
                break;
            case R.id.tv_join_report://申报材料
                Intent reportIntent = new Intent(this, EvaluateSelfActivity.class);
                reportIntent.putExtra("tag","report");
                startActivity(reportIntent);
                break;
            case R.id.tv_my_integral://我的积分
                Intent integralIntent = new Intent(this, MyIntegralActivity.class);
                startActivity(integralIntent);
                break;
            case R.id.tv_my_collocation:
                Intent collectionIntent = new Intent(this, MyCollectionActivity.class);
                startActivity(collectionIntent);
                break;
            case R.id.tv_my_message://我的留言
                Intent messageIntent = new Intent(this, MyMessageActivity.class);
                startActivity(messageIntent);
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activuty_partybuilding_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate. The saved photoUri is restored so that a camera
        // result arriving after recreation can still be resolved.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1919) {
            if (resultCode == RESULT_OK) {
                // The camera wrote into photoUri, a MediaStore content URI. Its file path is
                // looked up with getRealPathFromUri and turned into a file URI for UCrop.
                String path = getRealPathFromUri(getBaseContext(),photoUri);
                String name = path.substring(path.lastIndexOf("/") + 1, path.length());
                Drawable drawable = Drawable.createFromPath(path);  //通过路径生成一张图片
                File file=new File(path);
                cropRawPhoto(Uri.fromFile(file));
            }
        }
        if (requestCode == UCrop.REQUEST_CROP) {//裁剪图片出现的错误
            if (resultCode == UCrop.RESULT_ERROR) {
                KLog.e(TAG, "裁剪出错" + UCrop.getError(data));
            }
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // The output is the UCrop.jpg file in the external cache set in cropRawPhoto. Its
                // file scheme lets new File(new URI(...)) accept it; a URISyntaxException skips
                // the upload.
                final Uri resultUri = UCrop.getOutput(data);
                KLog.e("shuai","图片路径"+resultUri);
                Bitmap bitmap = null;
                try {
                    InputStream inputStream = getContentResolver().openInputStream(resultUri);
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        // Closed in finally, so the stream is released even if decoding throws.
                        inputStream.close();
                    }
                    File potato = null;
                    try {
                        File file = new File(new URI(resultUri.toString()));
                        // The cropped file is compressed with CompressHelper and uploaded under
                        // the form field "picture" to ConVers.baseHttp plus
                        // ConVers.uploadHeadPicture.
                        potato = CompressHelper.getDefault(PartyBuildingCenterActivity.this).compressToFile(file);
                        postPhoto(potato, ConVers.baseHttp+ ConVers.uploadHeadPicture, "picture");
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // These codes arrive here after the user returns from the AppSettingsDialog. If storage
        // was granted in settings, the album opens without asking again.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (EasyPermissions.hasPermissions(mActivity, permsStorage)) {
                KLog.i(TAG, "已获取权限 REQUEST_WRITE_EXTERNAL_STORAGE");
                toAlbum();
            }
        }
        if (requestCode == REQUEST_CAMERA) {
            if (EasyPermissions.hasPermissions(mActivity, permsCamera)) {
                KLog.i(TAG, "已获取权限 REQUEST_CAMERA ");
                toMakePhoto();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.i("ce", "onRequestPermissionsResult");
        // EasyPermissions turns the raw result into calls to onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        KLog.i("ce", "onPermissionsGranted");
        // The whole permission set is checked again because a partial grant is also reported here.
        // For example, granting only CAMERA out of the three camera permissions does not open the
        // camera.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (EasyPermissions.hasPermissions(mActivity, permsStorage)) {//------有权限
                toAlbum();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (EasyPermissions.hasPermissions(mActivity, permsCamera)) {//------有权限
                toMakePhoto();
            }
        }      
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        KLog.i("ce", "onPermissionsDenied");
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Permanent denial is tested on one permission per flow: READ_EXTERNAL_STORAGE for the
            // album and CAMERA for the camera. The settings dialog reuses the same request code,
            // so its result comes back through onActivityResult.
            if (EasyPermissions.permissionPermanentlyDenied(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("去设置");
                builder.setRationale("您选择了拒绝且不再询问，若继续从相册获取来修改头像，需要设置允许存储权限！");
                builder.setRequestCode(REQUEST_WRITE_EXTERNAL_STORAGE);
                AppSettingsDialog appSettingsDialog = builder.build();
                appSettingsDialog.show();
            } else {
                showToast("从相册获取需要存储权限，否则程序无法预览！");
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (EasyPermissions.permissionPermanentlyDenied(mActivity, Manifest.permission.CAMERA)) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("去设置");
                builder.setRationale("您选择了拒绝且不再询问，若继续拍照获取来修改头像，需要设置允许相机和存储权限！");
                builder.setRequestCode(REQUEST_CAMERA);
                AppSettingsDialog appSettingsDialog = builder.build();
                appSettingsDialog.show();
            } else {
                showToast("拍照获取需要存储和相机权限，否则程序无法拍照！");
            }
        }
    }

    /**
     * 设置弹窗
     */
    public void showPopPoatito() {
        View contentView = getLayoutInflater().inflate(R.layout.bottom_photo_pop, null);
        // Full-screen and focusable, with clipping disabled so the window can extend past the
        // screen bounds. Tapping the background container dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setClippingEnabled(false);
        Button popPaiZhao = (Button) contentView.findViewById(R.id.popwindowpaizhao);
        Button popXiangCe = (Button) contentView.findViewById(R.id.popwindowxiangce);
        Button popQuXiao = (Button) contentView.findViewById(R.id.popwindowquxiao);
        LinearLayout llContainer = (LinearLayout) contentView.findViewById(R.id.ll_container);

        //消失监听
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 照相
        popPaiZhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求操作
                if (EasyPermissions.hasPermissions(mActivity, permsCamera)) {//------有权限
                    KLog.i("PartyBuildingCenter","已获取权限");
                    toMakePhoto();
                } else {//------没有权限
                    KLog.i("PartyBuildingCenter","去获取存储和相机权限");
                    showPermission("拍照获取需要存储及相机权限,否则无法拍照!", new MyDialogListener() {
                        @Override
                        public void onYesClick() {
                            ActivityCompat.requestPermissions(mActivity, permsCamera, REQUEST_CAMERA);
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
                }
                popupWindow.dismiss();
            }
        });

        // 相册
        popXiangCe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求操作
                if (EasyPermissions.hasPermissions(mActivity, permsStorage)) {//------有权限
                    toAlbum();
                } else {//------没有权限
                    KLog.i("PartyBuildingCenter","去获取存储权限");
                    showPermission("从相册获取需要存储权限,否则无法选取图片!", new MyDialogListener() {
                        @Override
                        public void onYesClick() {
                            ActivityCompat.requestPermissions(mActivity, permsStorage, REQUEST_WRITE_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
                }
                popupWindow.dismiss();
            }
        });

        // 取消
        popQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        View rootView = getWindow().getDecorView();
        // Anchored to the decor view so it can be shown whatever view was tapped.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 去照相
     */
    private void toMakePhoto() {
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA);
        // The title is the time to the second, in the pattern yyyy_MM_dd_HH_mm_ss.
        filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // Inserting creates an empty MediaStore entry. The camera writes into its URI through
        // EXTRA_OUTPUT, and onActivityResult with code 1919 reads it back through photoUri.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1919);
    }

    /**
     * 去相册
     */
    private void toAlbum() {
            AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    // Only the first picked image is used. A null or empty selection does nothing,
                    // and the popup stays dismissed.
                    if (items != null && items.size() > 0) {
                        KLog.e("图片", "=====选择了：" + items.get(0).path);
                        String path = items.get(0).path;
                        Drawable drawable = Drawable.createFromPath(path);  //通过路径生成一张图片
                        popupWindow.dismiss();
                        File file = new File(path);
                        cropRawPhoto(Uri.fromFile(file));
                    }
                }
            });

    }

    /**
     * 上传单个文件
     */
    public void postPhoto(final File file, String url, String dest) {
        show();
        String potatoName = file.getName();
        KLog.e("shuai", "potatoName:" + potatoName);
        Map<String, String> map = new HashMap<>();
        String phone = sp.getString("phone", "");
        // The phone number is sent as userId in the plain map. The upload goes through
        // HttpsUtils.postFile with the okhttp3 callback.
        map.put("userId", "" + phone);
        Map<String, String> encry = EnDEcryPtionUtil.ENcry(map);
        KLog.e("shuai", "phone,"+ phone);
        HttpsUtils.postFile(url, map, file, dest, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload only hides progress and shows no message.
                KLog.e("shuai", "失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String json = response.body().string();
                KLog.e("shuai", "成功" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String state = jsonObject.optString("state");//状态码
                    // getString throws when "message" is missing. That lands in the catch, which
                    // only hides progress.
                    final String message = jsonObject.getString("message");//返回消息
                    final JSONObject data = jsonObject.optJSONObject("data");
                    KLog.e("shuai", "成功修改后" + message);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On state "0", backslashes become slashes and the relative path is
                            // saved under "picture" with a synchronous commit, so initData reads
                            // it next time. The path is then made absolute for Glide, with
                            // default_icon as the error image, and a refresh event is posted. The
                            // server message is shown whatever the state.
                            if ("0".equals(state)) {
                                pictureUrl = data.optString("PictureUrl");
                                if (pictureUrl.contains("\\")) {
                                    pictureUrl = pictureUrl.replaceAll("\\\\", "/");
                                    KLog.d("替换后的头像为" + pictureUrl);
                                }
                                editor.putString("picture", pictureUrl);
                                editor.commit();
                                pictureUrl = ConVers.baseHttp + "/" + pictureUrl;
                                KLog.d("加载的头像为" + pictureUrl);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.with(mActivity).load(pictureUrl)
                                                .error(R.mipmap.default_icon).into(cvPersonHead);
                                    }
                                });
                                EventBus.getDefault().post(new EventStrBean("刷新个人信息"));
                            }
                            hide();
                            showToast("" + message);
                        }
                    });
                } catch (Exception e) {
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
     * 从Uri获取图片的真实路径
     * @param context
     * @param uri
     * @return
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Queries only the DATA column of the row behind the URI and reads it from the first
            // row. The cursor is closed in finally after the value has been read.
            String[] projection = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Crops to a square into UCrop.jpg in the external cache dir, replacing any earlier crop.
     * UCrop.start returns its result to onActivityResult with UCrop.REQUEST_CROP.
     */
    public void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        //1.裁剪及配置------------------------------------------
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "UCrop.jpg")));
        uCrop.withAspectRatio(1, 1);//设置比例

        // The arguments are the scale, rotate and aspect-ratio tabs in that order, so rotation
        // gestures are turned off while scaling stays allowed.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        //2.界面美化------------------------------------------

        options.setToolbarTitle("裁剪头像");
        options.setCropGridStrokeWidth(2);   //裁剪框/网格 宽度
        options.setCropFrameStrokeWidth(10);     //裁剪图框宽度

        //图片缩放--------------------------
        options.setMaxScaleMultiplier(3);  //最大缩放比例

        //宫格(网格)-----------------------
        options.setHideBottomControls(true);  //true:隐藏底部工具   false：不隐藏
        options.setShowCropGrid(false);     //设置裁剪网格

        //圆形裁剪框--------------------------
        options.setOvalDimmedLayer(false);
        options.setShowCropFrame(true);     //圆形时需要把 显示裁剪框的参数给隐藏

        //颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));  //裁剪标题颜色  且裁剪比例按钮颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));  //裁剪框外的遮盖层颜色
        options.setToolbarColor(Color.parseColor("#000000"));       //标题栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));      //状态栏颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));       //裁剪网格线的颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));      //裁剪框  的颜色

        //---------
        uCrop.withOptions(options);
        uCrop.start(this);
    }


}
