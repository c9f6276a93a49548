/*
 * Keeps the texts and listeners in fields until onCreate reads them into the dialog_hint layout,
 * which Dialog runs on the first show. Setter calls made after that do not update views that are
 * already built.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

/**
 * 确认提示框：标题、内容和"确定""取消"两个按钮。点任一按钮先关闭对话框，再回调对应的监听。
 * 文字和监听要在 show() 之前设置。
 */
public class HintDialog extends Dialog {

    private CharSequence title;
    private String message;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public HintDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Does not call super, so the text goes only to the custom title view and never to the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        // Touching outside does not close it; Back still cancels, because cancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button yes = findViewById(R.id.yes);
        Button no = findViewById(R.id.no);
        // A null label keeps the text that the layout defines.
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closed when the listener runs, so the listener can show
                // another dialog or leave the screen without this one on top.
                dismiss();
                // With no listener set, the button only closes the dialog.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
