/*
 * A popup for choosing the notice scope, with three text items. Clicks are reported to an
 * OnScannerListenner as "查看陆港", "查看支部" or "查看全部". Setup matches MyPopWindow: animation, focus,
 * dismissal on outside touch and a background are set first, then the pop_notice_choose layout is
 * inflated and wired up. showPopupWindow toggles the popup under an anchor view.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class NoticeChoosePopWindow extends PopupWindow implements View.OnClickListener {

    TextView tvLgNotice;
    TextView tvBranchNotice;
    TextView tvAllNotice;
    private Context mContext;
    /**
     * The value is read in initPopupWindow, but this popup's size doesn't use it.
     */
    private float density = 1f;
    OnScannerListenner onScannerListenner;

    public NoticeChoosePopWindow(Context context) {

        mContext = context;
        initPopupWindow();

        View view = View.inflate(context, R.layout.pop_notice_choose, null);
        tvLgNotice = (TextView) view.findViewById(R.id.tv_lg_notice);
        tvBranchNotice = (TextView) view.findViewById(R.id.tv_branch_notice);
        tvAllNotice = (TextView) view.findViewById(R.id.tv_all_notice);
        tvLgNotice.setOnClickListener(this);
        tvBranchNotice.setOnClickListener(this);
        tvAllNotice.setOnClickListener(this);
        setContentView(view);
        // Both dimensions are MATCH_PARENT, so this popup fills the available space instead of
        // taking the fixed 120 dp size of MyPopWindow.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

    }

    private void initPopupWindow() {
        setAnimationStyle(R.style.popwindowAnim);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        density = mContext.getResources().getDisplayMetrics().density;
    }


    /**
     * Function:展示popup
     *
     * @param view 要显示在哪个view的下侧
     */
    public void showPopupWindow(View view) {
        // 如果未显示则显示
        if (!this.isShowing()) {
            // For an anchor with a fixed layout width of 200 px, the popup is shifted 100 px right
            // and 44 px down; if it is already showing, the call dismisses it instead.
            this.showAsDropDown(view, (view.getLayoutParams().width / 2), 44);
        } else {
            // 否则隐藏
            this.dismiss();
        }

    }

    @Override
    public void onClick(View view) {
        // The listener must be set before any click; each item sends its own fixed label, so the
        // receiver branches on the string.
        switch (view.getId()) {
            case R.id.tv_lg_notice:
                onScannerListenner.onScannerOnClick("查看陆港");
                break;
            case R.id.tv_branch_notice:
                onScannerListenner.onScannerOnClick("查看支部");
                break;
            case R.id.tv_all_notice:
                onScannerListenner.onScannerOnClick("查看全部");
                break;
        }

    }

    public void setScannerListenner(OnScannerListenner onScannerListenner) {
        this.onScannerListenner = onScannerListenner;
    }
    //通知范围选择点击事件
    public interface OnScannerListenner {
        void onScannerOnClick(String str);
    }
}
