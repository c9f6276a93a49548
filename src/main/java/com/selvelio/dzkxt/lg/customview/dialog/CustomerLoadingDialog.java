/*
 * Builds a loading dialog in the MyDialog style with the dialog_customer_loading layout. Callers
 * chain setCancelable and setCancelOutside on a Builder, then call create, which applies both
 * flags before returning the dialog.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;

import com.selvelio.dzkxt.myapplication.R;

/**
 * 加载中对话框（转圈 + "加载中..."），由 Builder 设置返回键和点外部是否可关闭后创建。
 */
public class CustomerLoadingDialog extends Dialog {

    public CustomerLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Both flags default to false, so a dialog built without the setters can't be closed by Back
     * or by a tap outside it.
     */
    public static class Builder {
        private Context context;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /** 按返回键是否可以关闭 */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /** 点对话框外部是否可以关闭 */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public CustomerLoadingDialog create() {
            CustomerLoadingDialog dialog = new CustomerLoadingDialog(context, R.style.MyDialog);
            // The content view is set here rather than in onCreate, so the returned dialog already
            // holds its layout before show is called.
            dialog.setContentView(R.layout.dialog_customer_loading);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
