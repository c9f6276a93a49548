/*
 * Shows a centred dialog with a title, a message and one or two buttons whose clicks go to
 * listeners supplied by the caller. Button labels must be set before the first show, because
 * onCreate reads yesStr and noStr only once, when it builds the views. If there is no non-empty no
 * label, the no button and its divider are hidden. Neither button dismisses the dialog on its own,
 * so the listeners have to do that.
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

public class SimpleDialog extends Dialog {

    private String title;
    private TextView tv_title;
    private String yesStr;
    private Button yes;
    private OnYesClickListener yesClickListener;
    private String noStr;
    private Button no;
    private OnNoClickListener noClickListener;
    private View line;
    private TextView tv_message;
    private String message;

    /**
     * message stays null with this constructor, so the message view shows no text.
     */
    public SimpleDialog(Context context,String title){
        super(context);
        this.title = title;
    }
    public SimpleDialog(Context context,String title,String message){
        super(context);
        this.title = title;
        this.message = message;
    }

    /**
     * 设置是按钮显示样式
     * @param yesStr 按钮文字
     * @param yesClickListener 点击回调
     */
    public void setYesOnClickListener(String yesStr,OnYesClickListener yesClickListener){
        // A null or empty label keeps the earlier label, but the listener is always replaced, even
        // with null.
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
     * Runs on the first show. Later setter calls no longer change labels or visibility, but new
     * listeners still take effect because each click reads the field at that moment.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_dialog);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        tv_message = findViewById(R.id.tv_message);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_message.setText(message);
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
        // This uses the same emptiness test as the label, so the no button appears only when a
        // non-empty no label was set before onCreate.
        if (noStr==null||"".equals(noStr)){
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the click does nothing and the dialog stays open.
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
