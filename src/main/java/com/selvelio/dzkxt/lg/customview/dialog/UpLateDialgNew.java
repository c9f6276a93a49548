/*
 * Shows a centred dialog with a title, address, time, an optional photo and a remark box, and
 * reports cancel or submit to a listener. The constructor stores the strings and the Context.
 * onCreate fills the text views, picks the remark hint from isRequired, shows or hides the photo
 * based on path, sizes the window and then wires the buttons in initEvent. On submit the listener
 * receives the remark together with the address and time given at construction. Neither button
 * dismisses the dialog, so the listener must do that.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dzkxt.myapplication.R;

import java.io.File;

public class UpLateDialgNew extends Dialog {
    private String title;
    private String address;
    private String time;
    private  EditText edt_remarkes;

    private TextView tv_cancel;
    private TextView tv_submit;
    private ImageView iv_photo;
    private String content="";
    /**
     * Only the exact string "1" counts as required. Any other value, including null, selects the
     * optional hint, because equals is called on the literal.
     */
    private String isRequired="";
    private String path="";
    /**
     * Used only as the Glide request scope when loading the photo.
     */
    private Context context;

    public UpLateDialgNew(Context context, String title, String address, String time,String isRequired,String path) {
        super(context);
        this.context = context;
        this.title = title;
        this.address = address;
        this.time = time;
        this.isRequired = isRequired;
        this.path = path;

    }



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
        iv_photo = findViewById(R.id.iv_photo);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_address = findViewById(R.id.tv_address);
        TextView tv_time = findViewById(R.id.tv_time);
        tv_title.setText(title);
        tv_time.setText(time);

        tv_address.setText(address);

        // The flag changes only the hint text; submit still sends whatever is typed, empty or not.
        if ("1".equals(isRequired)){
            edt_remarkes.setHint("请填写备注(必填)");
        }else {

            edt_remarkes.setHint("请填写备注(选填)");
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the photo view.
        // Otherwise path is read as a local file and decoded as a bitmap into iv_photo.
        if (TextUtils.isEmpty(path)){
            iv_photo.setVisibility(View.GONE);
        }else {
            iv_photo.setVisibility(View.VISIBLE);
            File file = new File(path);
            Glide.with(context).asBitmap().load(file).into(iv_photo);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The transparent background plus WRAP_CONTENT and CENTER make the window match the
            // layout's size and sit in the middle of the screen.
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
                    // An empty box submits an empty remark, even after an earlier submit.
                    if (!TextUtils.isEmpty(edt_remarkes.getText().toString())) {
                        content = edt_remarkes.getText().toString();
                    } else {
                        content = "";
                    }
                    // address and time are the constructor values; nothing in the dialog edits
                    // them.
                    onClickListener.onSubmitClick(content,address,time);
                }
            }
        });
    }


    public interface OnClickListener {
        void onCancelClick();  //关闭对话框
        void onSubmitClick(String content,String address,String time);
    }


}
