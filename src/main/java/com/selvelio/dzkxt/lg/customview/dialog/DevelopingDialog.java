/*
 * Shows a notice in the MyDialog style. Its layout is set in onCreate, which Dialog runs on the
 * first show, and a tap on the tv_know view closes the dialog.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selvelio.dzkxt.myapplication.R;

/**
 * "功能开发中"提示，点"知道了"关闭。
 */
public class DevelopingDialog extends Dialog {

    public DevelopingDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_developing);
        // The lookup must follow setContentView, since tv_know is not in the window before that.
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
