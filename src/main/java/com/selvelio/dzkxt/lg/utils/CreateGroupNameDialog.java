/*
 * Asks for a discussion group name in a centered dialog with a transparent background. The confirm
 * button rejects a blank name with a toast. Otherwise it closes this dialog and passes the trimmed
 * name, plus a loading dialog that is already showing, to the listener, which then has to close
 * that loading dialog. Cancel only dismisses.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.myapplication.R;

/**
 * Description: 输入讨论组名称
 */

public class CreateGroupNameDialog extends Dialog {

    Context context;

    Button btCancel;
    Button btSure;

    EditText etInputGroupName;

    OnCreateDiscussListenner onCreateDiscussListenner;

    public CreateGroupNameDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Leaves context unset; only the other constructor records it and removes the title bar.
     */
    public CreateGroupNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_group_name);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置窗口背景色为透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (layoutParams != null) {
                // Wrap-content size lets the layout decide the dialog's width and height.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;//对齐方式
                window.setAttributes(layoutParams);
            }
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:

                //通知创建讨论组
                final Dialog dialog = new Dialog(context);
                // The loading dialog is shown before validation, so the empty-name path must
                // dismiss it again.
                dialog.setTitle("加载中...");
                dialog.show();

                KLog.i("是否点击了确定！");

                String name = etInputGroupName.getText().toString().trim();
                // Trimming first means a name of only spaces, such as "   ", also counts as empty,
                // and this dialog stays open for another try.
                if ("".equals(name)) {
                    Utils.toastShortBottom(context, "讨论组名称不能为空！");
                    dialog.dismiss();
                    return;
                }
                dismiss();

                // The listener must be registered before confirming, and the loading dialog is
                // still showing when it is handed over.
                onCreateDiscussListenner.onCreateDiscuss(name, dialog);

                break;
        }
    }

    public void setOnCreateDiscussListenner(OnCreateDiscussListenner listenner) {
        onCreateDiscussListenner = listenner;
    }

    public interface OnCreateDiscussListenner {
        void onCreateDiscuss(String groupName, Dialog dialog);
    }
}
