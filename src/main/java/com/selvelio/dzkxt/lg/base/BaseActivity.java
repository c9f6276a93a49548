/*
 * Abstract base for the app's screens. onCreate sets up the window, status bar and slide
 * transition, inflates the subclass layout, binds views, registers with the event bus and the
 * application's activity list, then calls initView and initData in that order. It also offers a
 * shared loading dialog, one reused toast, a permission prompt, navigation helpers and an
 * edge-swipe back gesture handled in dispatchTouchEvent. The static canFinish flag is shared by
 * every instance and switches that gesture on or off; onPause saves it per instance and onResume
 * puts it back, so one screen's setting survives other screens changing it. onDestroy reverses the
 * setup.
 */
package com.selvelio.dzkxt.lg.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.transition.Slide;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.RegisterActivity2;
import com.selvelio.dzkxt.lg.activityview.SplashActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.customview.dialog.CustomerLoadingDialog;
import com.selvelio.dzkxt.lg.customview.dialog.PartyBuildingDevelopingDialog;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.myapplication.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity  extends FragmentActivity {
    //为true时允许从屏幕左边缘右滑返回
    public static boolean canFinish = true;
    /**
     * Null until the first onPause, so the first onResume leaves the flag as onCreate set it.
     */
    private Boolean savedCanFinish;
    public Activity mActivity= this;
    /**
     * Also the key passed to OkHttpUtils.cancel in onDestroy, which ties network cancellation to
     * this screen's lifetime.
     */
    public String TAG = getClass().getSimpleName();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    private MyApplication application;
    private BaseActivity oContext;
    /**
     * Set once a forced-exit event is handled, so repeated events do not open the login screen
     * again.
     */
    private boolean hasQuit=false;
    CustomerLoadingDialog.Builder builder;
    /**
     * One loading dialog per activity, created lazily by show, showDialog or showNoCancel.
     * Whichever method creates it fixes its cancel settings, because later calls reuse the same
     * dialog.
     */
    CustomerLoadingDialog dialog;

    public Toast toast;

    public SimpleDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        //软键盘弹出时平移窗口内容
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // requestFeature must be called before setContentView, which is why window setup comes
        // before the layout is inflated.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setEnterTransition(new Slide());
        }
        KLog.i("测试经过onCreate",""+this.getClass().getSimpleName());
        // The layout comes from the subclass, and ButterKnife.bind below needs the inflated views,
        // so this order must hold.
        setContentView(getLayoutResID());
        changeStatusBarColor(true, R.color.transparent);
        unbinder = ButterKnife.bind(this);
        setCanFinish(true);
        setAndroidNativeLightStatusBar(true,this,true);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        editor = sharedPreferences.edit();
        // The application must be set before printAllActivity and addActivity, which delegate to
        // it.
        if (application == null) {
            application = (MyApplication) getApplication();
        }
        printAllActivity(this.getClass().getSimpleName());
        oContext = this;
        // Registers oContext, assigned on the line above, in the application's activity list.
        addActivity();

        // Subclass hooks run last, so initView and initData can already use sharedPreferences,
        // editor and the registry helpers.
        initView();
        initData();
        dealCommon();
    }

    //黑白色背景的方法
    private void setGloalBlacknWhite (boolean grey){
        // Saturation 0 turns the whole decor view grey through the hardware layer paint; false
        // removes the paint.
        if (grey){
            View decorView = this.getWindow().getDecorView();
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }else {
            View decorView = this.getWindow().getDecorView();
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

    }


    /**
     * title文字颜色设置
     * @param dark
     */
    public static void setAndroidNativeLightStatusBar(boolean forceLightMode, Activity activity, boolean dark) {
        final View decorView = activity.getWindow().getDecorView();
        // Nothing changes when forceLightMode is false. Otherwise dark=true asks for dark status
        // bar icons and lays content out behind the bar, and dark=false keeps the full-screen
        // stable layout without dark icons.
        if (forceLightMode) {
            decorView.setSystemUiVisibility(
                    dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
    }

    /**
     * 修改状态栏颜色
     * @param changeable
     */
    public void changeStatusBarColor(boolean changeable, int statusColorResId) {
        // Acts only on API 21+ with changeable true. setStatusBarColor takes effect only with the
        // translucent flag cleared and the system-bar-background flag set, hence the two flag
        // calls.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (changeable) {
                    Window window = getWindow();

                    // 提升应用的状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // 设置状态栏颜色
                    window.setStatusBarColor(ContextCompat.getColor(this, statusColorResId));
                }
            }
        }
    }



    @Subscribe
    public void getEventBus(EventStrBean str) {
        // Every registered activity receives each posted EventStrBean, and only the forced-exit
        // message acts. The first receiver finishes all screens, so the others return here because
        // they are finishing or hasQuit is set.
        if ("强制退出".equals(str.getMessage())) {
            if (hasQuit || isFinishing()) {
                return;
            } else {
                KLog.e("接收到强制退出消息");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("strFlag", "强制退出");
                // hasQuit is set before all screens, this one included, are finished and the login
                // screen opens with the strFlag extra.
                hasQuit = true;
                removeAllActivity();//调用管理栈的方法
                startActivity(intent);
            }
        }
    }



    public abstract int getLayoutResID();

    public abstract void initView();

    public abstract void initData();

    private void dealCommon(){

    }

    /**
     * On API 21+ this passes scene-transition options so the Slide enter transition set in
     * onCreate plays.
     */
    public void showSlideStart(Intent intent){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
            startActivity(intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }

    public void showSlideStart(Intent intent,int requsetCode){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
            startActivityForResult(intent,requsetCode, activityOptions.toBundle());
        } else {
            startActivityForResult(intent,requsetCode);
        }
    }

    /**
     * These helpers delegate to the MyApplication registry using oContext and application, which
     * are set only in onCreate.
     */
    public void addActivity(){
        application.addActivity(oContext);
    }

    public void removeActivity(){
        application.removeActivity(oContext);
    }

    public void printAllActivity(String name){
        application.printAllActivity(name);
    }

    public void removeAllActivity(){
        application.removeAllActivity();
    }

    public void removeAllActivityNoContainLast(){
        application.removeAllActivityNoContainLast();
    }


    public void AppExit() {
        application.AppExit();
    }

    public void showToast(String msg) {
        // The first call creates the toast; later calls swap its text on the same toast, so
        // messages replace each other instead of stacking.
        if(toast == null) {
            toast = toast.makeText(this,msg, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(msg);
            toast.show();
        }
    }
    private Unbinder unbinder;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.i("测试经过onDestroy", "" + TAG);
        try {
            if (dialog != null) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }

            }
            if (permissionDialog!=null) {
                if (permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }

                // Cancels requests keyed by TAG, then drops this screen from the registry.
                // Exceptions in this block are printed, so the tracker and EventBus cleanup below
                // still run.
                OkHttpUtils.cancel(TAG);
                KLog.i(TAG + "取消请求");
            removeActivity();
            unbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mVelocityTracker != null) {
            mVelocityTracker.recycle();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
    public String gettext(TextView text) {
        return text.getText().toString();
    }
    public String gettext(EditText text) {
        return text.getText().toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps this screen's value, because other screens may change the shared static flag while
        // this one is in the background.
        savedCanFinish = canFinish;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (savedCanFinish != null) {
            setCanFinish(savedCanFinish);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A non-empty dropFlag goes out as the "strFlag" extra and the current screen stays; the
     * meal-card flag value is also stored in MyApplication.dropFlag. With no flag, this screen
     * finishes when going to MainActivity, or when either the source or the target is
     * RegisterActivity2.
     */
    public void jumpView(Context context, Object targetClass, String dropFlag) {
        // targetClass must be a Class object; anything else fails this cast with
        // ClassCastException.
        Intent intent = new Intent(context, (Class<?>) targetClass);
        if (dropFlag != null && !"".equals(dropFlag)) {
            if ("餐卡".equals(dropFlag)) {
                KLog.i("跳转界面展示2" + dropFlag);
                Bundle aa = new Bundle();
                aa.putString("strFlag", dropFlag);
                intent.putExtras(aa);
                startActivity(intent);
                MyApplication.dropFlag = dropFlag;
            } else {
                KLog.i("跳转界面展示2" + dropFlag);
                Bundle aa = new Bundle();
                aa.putString("strFlag", dropFlag);
                intent.putExtras(aa);
                startActivity(intent);
            }
        } else {
            KLog.i("跳转界面展示1" + dropFlag);
            startActivity(intent);
            if (targetClass == MainActivity.class) {
                this.finish();//跳转到首页的时候，需要销毁当前界面
            } else if (context.getClass() == RegisterActivity2.class || targetClass == RegisterActivity2.class) {
                this.finish();//跳转到注册的时候，需要销毁当前界面
            }
        }

    }




    public static boolean setCanFinish(boolean finish) {
        // Changes the gesture flag for every BaseActivity instance and returns the new value.
        return canFinish = finish;
    }

    public void show() {
        // Unlike showDialog, an existing but hidden dialog is not shown again here; only a first
        // creation displays.
        if (!isFinishing() && !isDestroyed() && dialog == null) {
            builder = new CustomerLoadingDialog.Builder(this)
                    .setCancelable(true)
                    .setCancelOutside(true);
            dialog = builder.create();
            dialog.show();
        }
    }
    public void showDialog() {
        KLog.e("测试经过加载中",getClass().getSimpleName() +"show()");
        if (!isFinishing() && !isDestroyed()) {
            if (dialog == null){
                builder = new CustomerLoadingDialog.Builder(this)
                        .setCancelable(true)
                        .setCancelOutside(true);
                dialog = builder.create();
                dialog.show();
            }else{
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }
    public void showNoCancel() {
        KLog.e("测试经过加载中",getClass().getSimpleName() +"show()");
        // The non-cancelable settings apply only if this call creates the dialog; an existing one
        // keeps the settings it was built with.
        if (!isFinishing() && !isDestroyed()) {
            if (dialog == null){
                builder = new CustomerLoadingDialog.Builder(this)
                        .setCancelable(false)//设置成false，按返回键不会消失
                        .setCancelOutside(false);//设置成false，按外面不会消失
                dialog = builder.create();
                dialog.show();
            }else{
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            // Skips dismissing while finishing; onDestroy dismisses the dialog in that case.
            if (!isFinishing()) {
                dialog.dismiss();
            }
        }
    }



    //渐变提醒开发中的dialog
    private void showPartyDevelopingDialog() {
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        int height = d.heightPixels;
        PartyBuildingDevelopingDialog partyBuildingDevelopingDialog=new PartyBuildingDevelopingDialog(this, R.mipmap.partybuilding_kaifazhong);
        partyBuildingDevelopingDialog.show();
    }

    private VelocityTracker mVelocityTracker;
    private MotionEvent mActionDownEvent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(BaseActivity.canFinish) {
            // The tracker is created lazily and fed every event while the gesture is enabled;
            // onDestroy recycles it.
            if(mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);
            if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if(mActionDownEvent!=null){
                    mActionDownEvent.recycle();
                }
                // A copy is kept because the dispatched event object is recycled after dispatch;
                // the previous copy is recycled first to avoid a leak.
                mActionDownEvent = MotionEvent.obtain(event);
            }else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int pointerId = event.getPointerId(0);
                int maxVelocity = ViewConfiguration.get(this).getScaledMaximumFlingVelocity();
                int minVelocity = ViewConfiguration.get(this).getScaledMinimumFlingVelocity();
                // Units of 1000 give pixels per second, clamped to the system maximum fling
                // velocity.
                mVelocityTracker.computeCurrentVelocity(1000, maxVelocity);
                float velocityX = mVelocityTracker.getXVelocity(pointerId);
                // 从左边缘开始、足够快地向右滑动时返回
                if (mActionDownEvent != null && mActionDownEvent.getX() <= 50
                        && event.getX() - mActionDownEvent.getX() >= 300
                        && Math.abs(velocityX) >= minVelocity) {
                    // Example: a down at x=30 and an up at x=400 moves 370 px from within 50 px of
                    // the edge, so with enough horizontal speed back is pressed. The thresholds
                    // are raw pixels, not density-scaled.
                    onBackPressed();
                }
            }
        }
        // The event always continues to normal dispatch, so views under the finger also receive
        // the swipe.
        return super.dispatchTouchEvent(event);
    }

    public void reStart() {
        Intent intent;
        intent = new Intent(this, SplashActivity.class);
        // 如下2个flag用于清除前面所有的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Each call builds a new dialog into permissionDialog. Both buttons dismiss it before calling
     * the listener, and it shows only while the activity is not finishing; errors are printed.
     */
    public void showPermission(String message, final MyDialogListener myListener) {
        try {
            permissionDialog = new SimpleDialog(mActivity,message);
            permissionDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                @Override
                public void onNoClick() {
                    permissionDialog.dismiss();
                    myListener.onNoClick();
                }
            });
            permissionDialog.setYesOnClickListener("同意", new SimpleDialog.OnYesClickListener() {
                @Override
                public void onYesClick() {
                    permissionDialog.dismiss();
                    myListener.onYesClick();
                }
            });
            if (mActivity != null && !mActivity.isFinishing()) {
                if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                } else {
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
