/*
 * Lets the user fill out a party membership application and submit it. The name and phone are
 * pre-filled from default SharedPreferences, and the other fields come from text entry, a shared
 * date picker, a sex list popup and a branch picker popup. Application images from the camera or
 * gallery go into two index-aligned lists: paths for the grid, and files (compressed when large)
 * for the upload. On commit the form is validated, its fields are encrypted, and they are sent
 * with the files in a multipart post. The commit button stays disabled while a submission is
 * checked or in flight and is re-enabled on validation, network, server and non-zero-state
 * failures.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nanchen.compresshelper.CompressHelper;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.adapter.PublishPictureAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.BranchInfoBean;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.customview.ListPop;
import com.selvelio.dzkxt.lg.customview.timepicker.LoopView;
import com.selvelio.dzkxt.lg.utils.HttpsUtils;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.FileSizeUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：申请入党
 * 打开页面填充姓名、联系方式
 */
public class JoinApplyActivity extends BaseActivity implements OnDateSetListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. Some ids named et_ are bound to
     * TextViews that are set by pickers, not typed into.
     */
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_notice_choose)
    ImageView ivNoticeChoose;
    @BindView(R.id.et_apply_name)
    EditText etApplyName;
    @BindView(R.id.et_apply_sex)
    TextView etApplySex;
    @BindView(R.id.et_apply_contract)
    EditText etApplyContract;
    @BindView(R.id.et_apply_birth)
    TextView tvApplyBirth;
    @BindView(R.id.et_apply_certno)
    EditText etApplyCertno;
    @BindView(R.id.et_apply_jobtime)
    TextView tvApplyJobtime;
    @BindView(R.id.et_apply_jobstation)
    EditText etApplyJobstation;
    @BindView(R.id.et_apply_joblevel)
    EditText etApplyJoblevel;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.apply_commit)
    Button applyCommit;
    @BindView(R.id.rv_apply_book)
    RecyclerView rvApplyBook;
    @BindView(R.id.et_apply_age)
    TextView etApplyAge;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * imageList and files share indexes: each add and each delete touches both lists at the same
     * position, and the adapter deletes by that position.
     */
    private List<String> imageList = new ArrayList<>();//照片展示二级容器的集合
    private List<File> files = new ArrayList<>();
    private PublishPictureAdapter adapter;
    private SharedPreferences sharedPreferences;
    /**
     * Set just before showTime so onDateSet knows which field receives the picked date.
     */
    private boolean birth;//选择出生时间（true）还是入职时间（false）
    /**
     * 拍照使用
     */
    private String filename;//照片名字（时间）
    /**
     * Saved in onSaveInstanceState because the activity can be recreated while the camera app is
     * in front, and onActivityResult needs this Uri.
     */
    private Uri photoUri;//照片地址
    /**
     * Shared by the photo popup and the branch popup; showBranchPop refuses to open while the
     * current one is showing.
     */
    private PopupWindow popupWindow;
    /**
     * branchNames and ids are parallel lists built from these beans, so the picker position item
     * maps to ids.get(item).
     */
    private List<BranchInfoBean.DataBean.PbMSGListBean> pbMSGListBeans = new ArrayList<>();
    private List<String> branchNames = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Stays null until the branch popup opens, and submission is refused while it is null.
     */
    private String selectId;//选中的党支部id
    /**
     * After the first successful fetch, later taps reuse the cached lists instead of calling the
     * server again.
     */
    private boolean hasBranchInfo;//已经拥有党支部信息

    @Override
    public int getLayoutResID() {
        return R.layout.activity_join_apply;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Missing preference values give empty fields, which checkEmpty then reports.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        titleTv.setText("入党申请");
        etApplyName.setText(sharedPreferences.getString("name", ""));
        etApplyContract.setText(sharedPreferences.getString("phone", ""));
        // Three thumbnails per row; nested scrolling is off so the grid scrolls with the enclosing
        // form.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        rvApplyBook.setLayoutManager(layoutManager);
        adapter = new PublishPictureAdapter(this, imageList);
        rvApplyBook.setAdapter(adapter);
        rvApplyBook.setNestedScrollingEnabled(false);
        adapter.setOnDataChangeListener(new PublishPictureAdapter.dataChangeLitener() {
            @Override
            public void delete(int position) {
                // Removing from both lists at the same position keeps the displayed images and the
                // uploaded files aligned.
                imageList.remove(position);
                files.remove(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the camera output Uri after recreation so the pending capture result can
            // still be read.
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @OnClick({R.id.title_back, R.id.apply_commit, R.id.et_apply_birth, R.id.et_apply_jobtime,
            R.id.iv_upload, R.id.et_apply_sex, R.id.tv_branch})
    public void onClick(View view) {
        // One handler serves all seven clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.et_apply_birth:
                birth = true;
                showTime();
                break;
            case R.id.et_apply_jobtime:
                birth = false;
                showTime();
                break;
            case R.id.iv_upload:
                showPhotoPop();
                break;
            case R.id.apply_commit:
                // Disabled at once so repeated taps can't start a second submission; every early
                // return below re-enables it.
                changeCommitEnable(false);
                String name = etApplyName.getText().toString().trim();
                String sex = etApplySex.getText().toString().trim();
                String contract = etApplyContract.getText().toString().trim();
                // This local birth holds the date text and hides the boolean field of the same
                // name inside this case.
                String birth = tvApplyBirth.getText().toString().trim();
                String certNo = etApplyCertno.getText().toString().trim();
                String jobtime = tvApplyJobtime.getText().toString().trim();
                String jobstation = etApplyJobstation.getText().toString().trim();
                String joblevel = etApplyJoblevel.getText().toString().trim();
                String age = etApplyAge.getText().toString().trim();
                // checkEmpty returns the marker "通过" when all eight fields are filled, otherwise
                // the message for the first empty one; age is not checked.
                String checkSuccess = checkEmpty(name, sex, contract, birth, certNo, jobtime, jobstation, joblevel);
                if ("通过".equals(checkSuccess)) {
                    String sexStr;
                    // The sex text is mapped to the server codes, 男 to "1" and 女 to "0"; any other
                    // text is rejected.
                    if ("男".equals(sex)) {
                        sexStr = "1";
                    } else if ("女".equals(sex)) {
                        sexStr = "0";
                    } else {
                        changeCommitEnable(true);
                        showToast("请输入正确的性别");
                        return;
                    }
                    if (selectId == null) {
                        changeCommitEnable(true);
                        showToast("请选择党支部");
                        return;
                    }
                    if (files.size() == 0) {
                        changeCommitEnable(true);
                        showToast("请上传入党申请书");
                        return;
                    }
                    show();
                    // The phone sent is the stored preference value, not the contact field, which
                    // is only checked for being non-empty.
                    postJoinApply(name, age, birth, certNo, sharedPreferences.getString("phone", ""), sexStr, jobtime, jobstation, joblevel);
                } else {
                    changeCommitEnable(true);
                    showToast(checkSuccess);
                }
                break;
            case R.id.et_apply_sex:
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                // ListPop shows the two fixed options anchored to the sex view.
                ListPop.showListPopWindow(mActivity, etApplySex, list);
                break;
            case R.id.tv_branch:
                if (hasBranchInfo) {
                    showBranchPop(this.branchNames);
                } else {
                    // show() starts the loading indicator; it is hidden by getBranch's failure
                    // paths or by showBranchPop.
                    show();
                    getBranch();
                }
                break;
        }
    }

    /**
     * 设置提交申请的点击状态
     */
    private void changeCommitEnable(boolean enable) {
        // Besides enabling or disabling the button, the text color signals the state: white when
        // enabled, dark grey when disabled.
        if (enable) {
            applyCommit.setEnabled(true);
            applyCommit.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.white));
        } else {
            applyCommit.setEnabled(false);
            applyCommit.setTextColor(getResources().getColor(R.color.darkGrey));
        }
    }

    private void getBranch() {
        Map<String, String> kv = new HashMap<>();
        kv.put("", "");
        // The callback runs off the main thread, so all UI work is posted through runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getBranchInfo, kv, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                        KLog.e("获取党支部信息失败" + e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String result = response.body().string();
                KLog.d("获取党支部信息成功" + result);
                // Utils.ifServiceError screens the raw body before parsing; on a server error the
                // loader is hidden and nothing is cached.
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
                final BranchInfoBean bean = new Gson().fromJson(result, BranchInfoBean.class);
                // Read on the background thread before the state is checked, so this assumes the
                // response always has a data object.
                pbMSGListBeans = bean.getData().getPbMSGList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(bean.getState())) {
                            //获取成功
                            for (int i = 0; i < pbMSGListBeans.size(); i++) {
                                branchNames.add(pbMSGListBeans.get(i).getName());
                                ids.add(pbMSGListBeans.get(i).getId());
                            }
                            hasBranchInfo = true;
                            // showBranchPop hides the loader started in onClick, including when
                            // the list is empty.
                            showBranchPop(branchNames);
                        } else {
                            hide();
                            showToast(bean.getMessage());
                        }
                    }
                });

            }
        });
    }

    /**
     * 提交申请
     */
    private void postJoinApply(String name, String age, String birth, String IDCard, String phone, String sex, String jobtime, String jobstation, String joblevel) {
        // Keys are the request's field names. selectId is set by the branch popup before
        // submission.
        Map<String, String> kv = new HashMap<>();
        kv.put("parentIds", selectId);
        kv.put("name", name);
        kv.put("age", age);
        kv.put("birthDate", birth);
        kv.put("idNumber", IDCard);
        kv.put("phoneNum", phone);
        kv.put("sex", sex);
        kv.put("workTime", jobtime);
        kv.put("jobName", jobstation);
        kv.put("workGrade", joblevel);
        KLog.d("申请入党发送的消息为：" + kv.toString());
        //加密
        Map<String, String> encryMap = EnDEcryPtionUtil.ENcry(kv);
        HttpsUtils.postFileUpLoadMoreImg(ConVers.joinApply, encryMap, files, "applyPictures", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                        changeCommitEnable(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // okhttp3 callbacks also run off the main thread, hence the runOnUiThread wrappers
                // below.
                final String result = response.body().string();
                KLog.d("申请入党成功" + result);
                if (Utils.ifServiceError(result)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                            changeCommitEnable(true);
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString gives an empty string for a missing key, so only an explicit state
                    // "0" counts as success.
                    final String state = jsonObject.optString("state");
                    final String message = jsonObject.optString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(state)) {
                                // Other screens subscribed on the default EventBus get this event
                                // to reload personal info before this screen closes.
                                EventBus.getDefault().post(new EventStrBean("刷新个人信息"));
                                showToast(message);
                                hide();
                                // On success the button stays disabled because the activity
                                // finishes.
                                finish();
                            } else {
                                hide();
                                changeCommitEnable(true);
                                showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A malformed body only logs the stack trace, so the loader and the disabled
                    // button are left as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选择出生年月日/出职时间
     */
    private void showTime() {
        // The selectable range runs from 80 years ago to one year ahead of now; the birth branch
        // of onDateSet rejects any year that is not in the past.
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setThemeColor(getResources().getColor(R.color.main_color_blue))
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择时间")
                .setMinMillseconds(getOldTime(-80))
                .setMaxMillseconds(getOldTime(1))
                .build();

        mDialogYearMonthDay.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date dated = new Date(millseconds);
        long current = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String birthday = simpleDateFormat.format(dated);
        String current_time = simpleDateFormat.format(current);
        KLog.d("选择时间结果 ==== current =  " + current_time);
        if (birth) {
            // Age is the difference of the four-digit years only, so a birth year Y picked in year
            // Y+30 gives 30 whatever the month and day.
            int birthYear = Integer.parseInt(birthday.substring(0, 4));
            int currentYear = Integer.parseInt(current_time.substring(0, 4));
            int i = currentYear - birthYear;
            KLog.d("选择时间设置年龄====birthYear = " + birthYear + "、 currentYear = " + currentYear + "、 current - birth = " + (i));
            // A birth year equal to or after the current year is refused, and neither the date nor
            // the age is set.
            if (currentYear > birthYear) {
                tvApplyBirth.setText(birthday);
                etApplyAge.setText(i + "");
            } else {
                showToast("请选择正确的出生日期");
            }
        } else {
            // The job time takes any date in the picker range without further checks.
            tvApplyJobtime.setText(birthday);
        }


    }

    /**
     * 获取距离今天oldYears年龄的时间
     */
    private long getOldTime(int oldYears) {
        Calendar calendar = Calendar.getInstance();
        // A negative oldYears moves back in time: -80 gives this moment 80 years ago, 1 gives a
        // year from now.
        calendar.add(Calendar.YEAR, oldYears);
        return calendar.getTime().getTime();
    }

    /**
     * 显示单位信息弹窗
     */
    private void showBranchPop(List<String> branchInfos) {
        // Keeps a second tap from stacking another popup over an open one.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // With no branches the loader is hidden and a toast shown; hasBranchInfo stays true, so
        // later taps land here again without refetching.
        if (ids.isEmpty()) {
            hide();
            showToast("暂无党支部信息");
            return;
        }
        View popupView = getLayoutInflater().inflate(R.layout.pop_branch_info, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) popupView.findViewById(R.id.tv_sure);
        LoopView branchPop = (LoopView) popupView.findViewById(R.id.loop_branch);
        branchPop.setDataList(branchInfos);
        branchPop.setInitPosition(0);
        // The first branch is selected as soon as the popup opens, so selectId is set even if the
        // user cancels.
        selectId = ids.get(0);
        tvBranch.setText(branchNames.get(0));
        LinearLayout llCon = (LinearLayout) popupView.findViewById(R.id.ll_bac);
        // The background, cancel and confirm all just dismiss, because the scroll listener has
        // already applied each choice.
        llCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        branchPop.setLoopListener(new LoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // item indexes the same position in ids and branchNames, so the id and the shown
                // name always match.
                selectId = ids.get(item);
                tvBranch.setText(branchNames.get(item));
            }
        });
        View rootview = LayoutInflater.from(mActivity).inflate(R.layout.bottom_photo_pop, null);
        // The content slides up from a full own-height offset to its resting place over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
        // Hides the loader that getBranch's caller started once the popup is on screen.
        hide();
    }

    /**
     * 检查申请信息是否为空
     */
    private String checkEmpty(String name, String sex, String contract, String birth, String certno, String jobtime, String jobstation, String joblevel) {
        // Checks run in form order, and the first empty field decides the message returned.
        if (TextUtils.isEmpty(name)) {
            return "姓名不能为空";
        }
        if (TextUtils.isEmpty(sex)) {
            return "性别不能为空";
        }
        if (TextUtils.isEmpty(contract)) {
            return "联系方式不能为空";
        }
        if (TextUtils.isEmpty(birth)) {
            return "出生年月不能为空";
        }
        if (TextUtils.isEmpty(certno)) {
            return "身份证号不能为空";
        }
        if (TextUtils.isEmpty(jobtime)) {
            return "入职时间不能为空";
        }
        if (TextUtils.isEmpty(jobstation)) {
            return "工作岗位不能为空";
        }
        if (TextUtils.isEmpty(joblevel)) {
            return "岗位职级不能为空";
        }
        return "通过";
    }

    /**
     * 显示选择框
     */
    public void showPhotoPop() {
        // Bottom sheet offering camera, gallery or cancel; it replaces popupWindow, so the branch
        // popup's isShowing guard sees this one.
        View contentView = getLayoutInflater().inflate(R.layout.bottom_photo_pop, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        Button paizhao = (Button) contentView.findViewById(R.id.popwindowpaizhao);
        Button xiangce = (Button) contentView.findViewById(R.id.popwindowxiangce);
        Button quxiao = (Button) contentView.findViewById(R.id.popwindowquxiao);
        LinearLayout llCon = (LinearLayout) contentView.findViewById(R.id.ll_container);
        llCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this tap only requests it with request code 1; the
                // capture starts on a later tap once permission is granted.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //显式启动拍照程序
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                    // The timestamp is used as the MediaStore title of the new image entry.
                    filename = dateFormat.format(new Date());
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, filename);
                    // The inserted MediaStore entry's Uri is where the camera app writes the
                    // full-size photo, and onActivityResult reads it back from photoUri.
                    photoUri = getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //设置原始文件地址
                    // Request code 1919 is the value onActivityResult matches to recognise this
                    // capture.
                    startActivityForResult(intent, 1919);
                    popupWindow.dismiss();
                }
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidImagePicker.getInstance().pickMulti(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        // An empty or null pick leaves the popup open and changes nothing.
                        if (items != null && items.size() > 0) {
                            popupWindow.dismiss();
                            for (int i = 0; i < items.size(); i++) {
                                String imgUrl = items.get(i).path;
                                imageList.add(imgUrl);
                                File file = new File(imgUrl);
                                // Files whose formatted size is over 5 are compressed with
                                // CompressHelper, and the compressed copy is uploaded while the
                                // original path is displayed.
                                Double fileSize = FileSizeUtil.FormetFileSize(file.length(), 3);
                                KLog.d("从选择相册返回、file.size = " + fileSize);
                                if (fileSize > 5) {
                                    //大图压缩
                                    File bigPic = CompressHelper.getDefault(JoinApplyActivity.this).compressToFile(file);
                                    files.add(bigPic);
                                } else {
                                    files.add(file);
                                }
                            }
                            // The adapter is refreshed once after all picked items are added to
                            // both lists.
                            adapter.refreshAdapter();
                            KLog.d("imageList.size = " + imageList.size() + "、files.size" + files.size());
                        }
                    }
                });
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(mActivity).inflate(R.layout.bottom_photo_pop, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera result is handled here, and a cancelled capture adds nothing.
        if (requestCode == 1919) {
            if (resultCode == RESULT_OK) {
                // The MediaStore Uri is turned into a file path, which is needed both for display
                // and for building the upload File.
                String uri = Utils.getRealPathFromUri(this.getBaseContext(), photoUri);
                imageList.add(uri);
                adapter.refreshAdapter();
                File file = new File(uri);
                Double fileSize = FileSizeUtil.FormetFileSize(file.length(), 3);
                // Same size threshold as the gallery path: above 5 the compressed file is queued
                // instead of the original.
                if (fileSize > 5) {
                    //大图压缩
                    File bigPic = CompressHelper.getDefault(this).compressToFile(file);
                    KLog.d("从相机拍照返回   uri = " + uri + "、file.size = " + fileSize + "、压缩后的大小为 = " + bigPic.length());
                    files.add(bigPic);
                } else {
                    files.add(file);
                }
            }
        }
    }

}
