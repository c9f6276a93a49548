/*
 * Shows the dialog_download layout in the MyDialog style. The views exist only after onCreate,
 * which runs on the first show.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.selvelio.dzkxt.myapplication.R;

/**
 * 下载进度框。调用方 show() 之后用 findViewById(R.id.progressBar) 取进度条（0-100）更新进度。
 */
public class DownloadDialog extends Dialog {

    public DownloadDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Outside taps no longer close it, but Back still can, because cancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
    }
}
