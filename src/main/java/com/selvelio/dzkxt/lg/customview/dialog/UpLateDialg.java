/*
 * Shows a centred dialog that displays a title, address and time from the caller, lets the user
 * type a remark and passes the result to a listener. The constructor only stores the strings.
 * onCreate inflates the layout, fills the text views, sizes the window and then wires the buttons
 * through initEvent. Clicks do nothing until a listener is set with setOnCloseClickListener, and
 * neither button dismisses the dialog itself.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

public class UpLateDialg extends Dialog {
    private String title;
    private String address;
    private String time;
    private  EditText edt_remarkes;

    private TextView tv_cancel;
    private TextView tv_submit;


    public UpLateDialg(Context context, String title, String address, String time) {
        super(context);
        this.title = title;
        this.address = address;
        this.time = time;

    }
    /**
     * Remark sent on submit. It starts as a fixed default text and is overwritten by any non-empty
     * entry, so a later submit with an empty box resends the last typed remark instead of the
     * default.
     */
    private String content="打卡备注信息";


    private OnClickListener onClickListener;

    public void setOnCloseClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_late_tip);
        edt_remarkes = findViewById(R.id.edt_remarkes);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_submit = findViewById(R.id.tv_submit);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_address = findViewById(R.id.tv_address);
        TextView tv_time = findViewById(R.id.tv_time);
        tv_title.setText(title);
        tv_time.setText(time);

        tv_address.setText(address);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows. The WRAP_CONTENT and CENTER settings below size the window to the layout
            // instead of the theme's default width.
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }

        initEvent();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Without a listener the click is ignored and content is not updated. Example:
                    // typing "late" gives onSubmitClick("late", time), while an untouched box
                    // gives the default text.
                    if (!TextUtils.isEmpty(edt_remarkes.getText().toString())) {
                        content = edt_remarkes.getText().toString();
                    }
                    onClickListener.onSubmitClick(content,time);
                }
            }
        });
    }


    public interface OnClickListener {
        void onCancelClick();  //关闭对话框
        void onSubmitClick(String content,String time);
    }


}
