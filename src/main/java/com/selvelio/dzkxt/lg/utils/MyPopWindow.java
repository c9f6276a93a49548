/*
 * A small popup menu with two text items, "扫一扫" and "付款". Each click is forwarded to a registered
 * OnScannerListenner as that label string. The constructor configures the popup, reads the screen
 * density, inflates pop_window1 and sizes the popup to 120 dp square. showPopupWindow alternates
 * between showing the popup under an anchor and hiding it.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class MyPopWindow extends PopupWindow implements View.OnClickListener {

    TextView tvPay;
    TextView tvScanner;
    View line;
    private Context mContext;
    /**
     * Stays 1 until initPopupWindow reads the display metrics.
     */
    private float density = 1f;
    OnScannerListenner onScannerListenner;

    public MyPopWindow(Context context) {

        mContext = context;
        // This call must come before the setHeight and setWidth calls below, which use density: at
        // a density of 3.0 the popup is 360 px by 360 px.
        initPopupWindow();

        View view = View.inflate(context, R.layout.pop_window1, null);
        tvScanner = (TextView) view.findViewById(R.id.tv_scanner);
        tvPay = (TextView) view.findViewById(R.id.tv_pay);
        line = view.findViewById(com.huawei.hms.scankit.R.id.line);
        tvScanner.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        setContentView(view);
        setHeight((int) (120 * density));
        setWidth((int) (120 * density));

    }

    private void initPopupWindow() {
        setAnimationStyle(R.style.popwindowAnim);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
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
            // The x offset is half the anchor's layout width; for MATCH_PARENT (-1) integer
            // division gives 0, and for WRAP_CONTENT (-2) it gives -1. The popup also sits 44 px
            // lower.
            this.showAsDropDown(view, (view.getLayoutParams().width / 2), 44);
        } else {
            // 否则隐藏
            this.dismiss();
        }

    }

    @Override
    public void onClick(View view) {
        // A listener must be set with setScannerListenner before the first click; only the label
        // string reaches it, not the view.
        switch (view.getId()) {
            case R.id.tv_scanner:
                onScannerListenner.onScannerOnClick("扫一扫");
                break;
            case R.id.tv_pay:
                onScannerListenner.onScannerOnClick("付款");
                break;

        }

    }

    public void setScannerListenner(OnScannerListenner onScannerListenner) {
        this.onScannerListenner = onScannerListenner;
    }
    //扫一扫、付款点击事件
    public interface OnScannerListenner {
        void onScannerOnClick(String str);
    }
}
