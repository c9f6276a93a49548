/*
 * Shows the partybuilding_developing_dialog layout centered on a transparent background, with a
 * drawable chosen by the caller set as the background of the iv_zhengzaikaifa image. Tapping
 * tv_zhidaole dismisses the dialog directly; no listener is involved.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

/**
 * 党建弹窗
 */
public class PartyBuildingDevelopingDialog extends Dialog {

    private TextView zhidaole;
    private int width, height;
    private ImageView iv_bg;
    /**
     * Drawable resource id from the constructor, applied once in onCreate; 0 clears the image's
     * background.
     */
    private int background;

    public PartyBuildingDevelopingDialog(Context context,int bg) {
        super(context);
        this.background = bg;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.partybuilding_developing_dialog);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (params != null) {
                // Only gravity is changed, so the window keeps its default width and height.
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        zhidaole = findViewById(R.id.tv_zhidaole);
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog directly; the caller gets no callback for this tap.
                dismiss();
            }
        });
        iv_bg = findViewById(R.id.iv_zhengzaikaifa);
        iv_bg.setBackgroundResource(background);
    }
}
