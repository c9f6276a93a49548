/*
 * Shows one party member from the starting intent's extras: name, phone, avatar path and two
 * organization names, which are joined into an info line. The avatar is loaded with Glide from the
 * server base address. Both action rows are hidden when the member is the signed-in user, matched
 * by the phone or the name stored in default shared preferences. The call row opens the dialer
 * with the shown number, and the chat row only shows a toast.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 党组成员详情
 */
public class PartyMemberDetailsActivity extends BaseActivity {
    TextView titleBack;
    CircleImageView ivDetailsHead;
    TextView tvMemberName;
    TextView tvMemberPhone;
    TextView tvMemberInfo;
    LinearLayout btAddToCotant;
    LinearLayout btAddToChat;
    private SharedPreferences sp;
    private String name; //姓名
    private String parentName;//组织信息
    private String parentName2;
    private String info;
    public static final int CALL = 100;
    private String phone; //电话
    private String url;//头像
    private String Name;//当前用户名

    @Override
    public int getLayoutResID() {
        return R.layout.activity_member_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //取当前用户名
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The name is read first so the final check can compare the shown member against it.
        Name=sp.getString("name","");
        /**
         * getExtras()是取得所有内容包裹在Bundle里面
         * getBundleExtra()，Bundle.getInt()才能把数据取出
         */
        Bundle bundle = getIntent().getExtras();

        // Appending "" turns a missing name into the text "null", so setText and the later equals
        // check never receive null.
        name = bundle.getString("name") + "";
        phone = bundle.getString("phone");
        url = bundle.getString("head");
        // Backslashes become forward slashes so the path fits a URL. For example, upload\head.jpg
        // becomes upload/head.jpg and is requested as baseHttp + "/upload/head.jpg".
        if (url != null && url.contains("\\")) {
            url = url.replaceAll("\\\\", "/");//转化正确的斜杠
        }
        parentName2 = bundle.getString("parentName2");
        parentName = bundle.getString("parentName");
        //把我个人信息去掉
        if (sp.getString("phone", "").equals(phone)) {
            btAddToCotant.setVisibility(View.GONE);
            btAddToChat.setVisibility(View.GONE);
        }
        // The two names are joined with no separator, so parentName2 "A" and parentName "B" show
        // as "AB", and a missing one shows as "null".
        info = parentName2 + parentName;

        KLog.d("组织信息 = " + info + "、头像 = " + url);
        tvMemberName.setText(name);
        tvMemberPhone.setText(phone);
        tvMemberInfo.setText(info);
        Glide.with(ivDetailsHead.getContext())
                .load(ConVers.baseHttp + "/" + url)
                .placeholder(R.mipmap.default_icon) //占位符
                .error(R.mipmap.default_icon) //加载失败显示的图片
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()// 防止加载gif时导致ImageView不居中显示
                .into(ivDetailsHead);
        // This second self-check compares the displayed name, which is the name extra after the
        // "null" conversion above.
        if (tvMemberName.getText().toString().equals(Name)) {

            btAddToChat.setVisibility(View.GONE);
            btAddToCotant.setVisibility(View.GONE);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_add_to_cotant://拨打电话
                call();
                break;
            case R.id.bt_add_to_chat:
                tvMemberName.getText().toString();
                tvMemberPhone.getText().toString();
                showToast("功能已关闭");
        }
    }

    /**
     * 检查读取权限
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        // Returns true when the permission is already granted. Otherwise it starts the system
        // request with requestCode and returns false, and the outcome arrives later in
        // onRequestPermissionsResult.
        boolean result = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // 申请授权
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            result = false;
        }
        return result;
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvMemberPhone.getText()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 授权回调结果
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code CALL is handled; any other code passes through with no action.
        switch (requestCode) {
            case CALL:
                // 授权结果
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("请允许拨号权限后再试");
                } else {
                    // 允许权限，拨打电话
                    call();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
