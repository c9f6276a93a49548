/*
 * A two-mode prompt, chosen by the type string given at construction. Only ConVers.FOODAUTHEN
 * selects the meal-card mode; any other value, including null, gives the real-name-verification
 * mode. onCreate sets the texts, reveals the input fields in meal-card mode and binds both
 * buttons. Each button dismisses the dialog before acting.
 */
package com.selvelio.dzkxt.lg.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.wode.CertificationChooseActivity;
import com.selvelio.dzkxt.myapplication.R;

/**
 * 未认证 / 未授权提示。
 * ConVers.AUTHEN：未实名认证，"去认证"打开实名认证页面。
 * ConVers.FOODAUTHEN：餐卡未授权，填写姓名和工号后"授权"把两者交给 OnBindClickListenner，由调用方发授权请求。
 */
public class UnApproveDialog extends Dialog {

    /**
     * Kept so the confirm button can start the certification screen.
     */
    private final Context context;
    private final String type;
    private OnBindClickListenner onBindClickListenner;

    public UnApproveDialog(Context context, String type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
    }

    public void setOnBindClick(OnBindClickListenner listenner) {
        this.onBindClickListenner = listenner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unapprove);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        final EditText etName = findViewById(R.id.et_name);
        final EditText etJobNum = findViewById(R.id.et_job_num);
        Button yes = findViewById(R.id.yes);
        // Evaluated once here and captured by the click listener below.
        final boolean isFood = ConVers.FOODAUTHEN.equals(type);
        if (isFood) {
            tvTitle.setText("餐卡授权");
            tvMessage.setText("您的餐卡还未授权，请填写姓名和工号完成授权");
            // The input fields are made visible only for the meal card; in the other mode they
            // stay as the layout defines them.
            findViewById(R.id.ly_input).setVisibility(View.VISIBLE);
            yes.setText("授权");
        } else {
            tvTitle.setText("实名认证");
            tvMessage.setText("您还未进行实名认证，认证后才能使用该功能");
            yes.setText("去认证");
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Name and job number are trimmed but not checked, so empty strings are passed on;
                // with no listener set, the click only closes the dialog.
                if (isFood) {
                    if (onBindClickListenner != null) {
                        onBindClickListenner.onBinkClick(etName.getText().toString().trim(),
                                etJobNum.getText().toString().trim());
                    }
                } else {
                    context.startActivity(new Intent(context, CertificationChooseActivity.class));
                }
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback for meal-card mode; it receives the trimmed name and job number.
     */
    public interface OnBindClickListenner {
        void onBinkClick(String name, String jobNum);
    }
}
