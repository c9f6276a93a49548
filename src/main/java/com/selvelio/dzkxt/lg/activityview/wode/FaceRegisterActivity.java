/*
 * The entry screen for face registration. Begin opens FacePreviewActivity with request code 105,
 * and back closes this screen. When the preview reports a successful upload, this screen also
 * closes with RESULT_OK, so its own caller gets a single result for the whole flow.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import butterknife.BindView;
import butterknife.OnClick;

public class FaceRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_face_register;
    }

    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(true, mActivity, false);
    }

    @OnClick({R.id.tv_begin, R.id.tv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_begin:
                // 105 must match the request code checked in onActivityResult.
                showSlideStart(new Intent(mActivity, FacePreviewActivity.class),105);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e(TAG + "收到了onActivityResult" + requestCode + resultCode);
        // Only a successful upload returns RESULT_OK, which is handed on to the caller. Backing out
        // of the preview keeps this screen open.
        if (105 == requestCode && RESULT_OK == resultCode) {
            KLog.d("接收到人脸拍照页面返回并结束");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initData() {

    }
}
