/*
 * Shows a centred dialog with a title and one or two buttons whose clicks go to listeners supplied
 * by the caller, using the dialog_to_photo layout. Labels and listeners are set through the two
 * setters. onCreate applies the labels once, so they must be set before the first show. If no
 * non-empty no label was set, the no button and its divider are hidden. The buttons never dismiss
 * the dialog themselves.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class ToPhotoDialog extends Dialog {

    private String title;
    private TextView tv_title;
    private String yesStr;
    private Button yes;
    private OnYesClickListener yesClickListener;
    private String noStr;
    private Button no;
    private OnNoClickListener noClickListener;
    private View line;

    public ToPhotoDialog(Context context,String title){
        super(context);
        this.title = title;
    }

    /**
     * 设置是按钮显示样式
     * @param yesStr 按钮文字
     * @param yesClickListener 点击回调
     */
    public void setYesOnClickListener(String yesStr,OnYesClickListener yesClickListener){
        // A null or empty label leaves any earlier label in place, while the listener is always
        // overwritten, even with null.
        if (yesStr!=null&&!TextUtils.isEmpty(yesStr)){
            this.yesStr = yesStr;
        }
        this.yesClickListener = yesClickListener;
    }

    /**
     * 设置否按钮显示样式
     * @param noStr 按钮文字
     * @param noClickListener 点击回调
     */
    public void setNoOnClickListener(String noStr,OnNoClickListener noClickListener){
        if (noStr!=null&&!TextUtils.isEmpty(noStr)){
            this.noStr = noStr;
        }
        this.noClickListener = noClickListener;
    }
    /**
     * Runs on the first show. Listeners swapped in later still work, because the click handlers
     * read the fields each time they are tapped.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_photo);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        line = findViewById(R.id.v_vertical);
        if (!TextUtils.isEmpty(yesStr)){
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(noStr)){
            no.setText(noStr);
        }
        Window window = getWindow();
        if(null != window){
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (null != lp){
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
        initEvent();
        // Matches the label check above: without a non-empty no label, both the button and the
        // divider are removed from the layout.
        if (noStr==null||"".equals(noStr)){
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing listener turns the tap into a no-op, and the dialog stays shown.
                if (yesClickListener!=null){
                    yesClickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noClickListener!=null){
                    noClickListener.onNoClick();;
                }
            }
        });
    }



    public interface OnYesClickListener{
        void onYesClick();
    }
    public interface OnNoClickListener{
        void onNoClick();
    }
}
