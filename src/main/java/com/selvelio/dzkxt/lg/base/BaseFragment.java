/*
 * Base Fragment that keeps the host Activity captured in onAttach and offers helpers that use it:
 * navigation with an optional "strFlag" extra, a reused Toast, a lazily built loading dialog,
 * scene-transition starts and a two-button permission prompt. The loading dialog is dismissed in
 * onPause and the permission dialog in onDestroy. Several helpers catch and drop exceptions, so
 * failures there leave no trace.
 */
package com.selvelio.dzkxt.lg.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.selvelio.dzkxt.lg.activityview.RegisterActivity2;
import com.selvelio.dzkxt.lg.customview.dialog.CustomerLoadingDialog;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.utils.KLog;

/**
 * BaseFragment  基类
 */
public class BaseFragment extends Fragment {
    /**
     * Set in onAttach and null before attachment; showToast, show and showPermission check it.
     */
    public Activity mActivity;
    Toast toast;
    CustomerLoadingDialog dialog;
    CustomerLoadingDialog.Builder builder;
    public BaseFragment mBaseFragment;
    private PopupWindow popupWindow;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity= activity;
        this.mBaseFragment= this;
    }



    /** 跳转界面
     * 1.context 当前的context
     * 2.targetclass ：要跳转的类
     * 3.strFlag ：附带参数
     * */
    public void jumpView(Context context, Object targetclass, String strFlag) {
        // A non-empty strFlag travels in a Bundle under "strFlag"; otherwise the target starts
        // with no extras. Either way the host Activity starts it.
        Intent outIntent = new Intent(context, (Class<?>) targetclass);
        if (strFlag != null && !("").equals(strFlag)) {
            Bundle dataBundle = new Bundle();
            dataBundle.putString("strFlag", strFlag);
            outIntent.putExtras(dataBundle);
            mActivity.startActivity(outIntent);
        } else {
            mActivity.startActivity(outIntent);
            if (context.getClass() == RegisterActivity2.class || targetclass.getClass() == RegisterActivity2.class
                    ) {
            }
        }
    }


    /** 弹出 toast（mActivity 不为 null 时才显示）
     * */
    public  void showToast(String string) {
        // Any exception is swallowed, and nothing shows while no Activity is attached; the Toast
        // is built once and then reused with new text.
        try {
            if(mActivity!=null){
                if(toast==null){
                    toast = Toast.makeText(mActivity, string, Toast.LENGTH_SHORT);
                }else{
                    toast.setText(string);
                }
                toast.show();
            }
        } catch (Exception e) {
        }
    }



    /**
     * 弹出加载框
     */
    public void show() {
        try{
            if(mActivity==null){

            }else{
                // Creates and shows the dialog only on the first call; once it exists, later calls
                // do nothing, even after a dismiss. show2 shows a hidden dialog again instead.
                if(dialog==null){
                    builder = new CustomerLoadingDialog.Builder(getActivity()).setCancelable(true)
                            .setCancelOutside(true);
                    dialog = builder.create();
                    dialog.show();
                }
            }
        }catch (Exception e){

        }


    }
    /**
     * 弹出加载框
     */
    public void show2() {
        KLog.e("测试经过加载中" ,""  + getClass().getSimpleName() + "show()");
        // Skips when the fragment has no Activity or that Activity is destroyed.
        if(getActivity()==null || getActivity().isDestroyed()){

        }else{
            if(dialog==null){
                builder = new CustomerLoadingDialog.Builder(getActivity()) .setCancelable(true)
                        .setCancelOutside(true);
                dialog = builder.create();
                dialog.show();
            }else{
                if(!dialog.isShowing()){
                    dialog.show();
                }

            }
        }
    }
    //skip in active
    public void showSlideStart(Intent intent) {
        // Scene transition animations need API 21; older versions start the Activity without
        // options.
        if(Build.VERSION.SDK_INT >= 21){
            startActivity(intent
                    , ActivityOptions
                            .makeSceneTransitionAnimation(getActivity())
                            .toBundle());
        }else{
            startActivity(intent);
        }
    }
    //skip in active
    public void showSlideStart(Intent intent,int requestCode) {
        if(Build.VERSION.SDK_INT >= 21){
            startActivityForResult(intent
                    ,requestCode
                    , ActivityOptions
                            .makeSceneTransitionAnimation(getActivity())
                            .toBundle());
        }else{
            startActivityForResult(intent,requestCode);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading dialog whenever the fragment pauses; show() will not bring it back
        // afterwards, but show2 will.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * 加载框取消
     */
    public void hide() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if(permissionDialog!=null&&permissionDialog .isShowing()){
                permissionDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public SimpleDialog permissionDialog ;
    public void showPermission(String content, final MyDialogListener listener) {
       try{
           // Each call builds a fresh SimpleDialog and stores it in permissionDialog, which
           // onDestroy later dismisses; both buttons dismiss it before notifying listener.
           permissionDialog = new SimpleDialog(mActivity,content);
           permissionDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
               @Override
               public void onNoClick() {
                   permissionDialog.dismiss();
                   listener.onNoClick();
               }
           });
           permissionDialog.setYesOnClickListener("同意", new SimpleDialog.OnYesClickListener() {
               @Override
               public void onYesClick() {
                   permissionDialog.dismiss();
                   listener.onYesClick();
               }
           });
           // Returns without showing when the Activity is gone or finishing; the new dialog is
           // still stored in the field.
           if(mActivity==null||mActivity.isFinishing()){
               return;
           }
           if(permissionDialog!=null){
               if(permissionDialog .isShowing()){
                   return;
               }
           }

           permissionDialog.show();
       }catch (Exception e){
           e.printStackTrace();
       }
    }

}
