/*
 * Abstract FragmentActivity base whose onCreate inflates getLayoutResID, sets a white status bar
 * with dark icons, binds views, registers on EventBus, adds itself to the MyApplication activity
 * list, then runs initView and dealCommon, without calling initData. onDestroy unregisters, closes
 * the loading dialog, removes the list entry and unbinds. Helpers give navigation with an optional
 * "strFlag" extra, a reused Toast and loading dialog, and a jump to LoginActivity on a
 * forced-logout event. A left-edge swipe calls onBackPressed while the static canFinish is true.
 */
package com.selvelio.dzkxt.lg.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pizidea.imagepicker.R;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.RegisterActivity2;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.customview.dialog.CustomerLoadingDialog;
import com.selvelio.dzkxt.lg.customview.dialog.PartyBuildingDevelopingDialog;
import com.selvelio.dzkxt.lg.utils.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseConversationActivity extends FragmentActivity {

    private Unbinder unbinder ;
    private BaseConversationActivity oContext;
    /**
     * Public, so subclasses can reach MyApplication directly; it stays null until onCreate fills
     * it from getApplication.
     */
    public MyApplication application;
    public Activity mActivity = this ;
    public Toast toast;
    /**
     * Static, so one value governs the swipe-back gesture for all BaseConversationActivity
     * instances; onCreate sets it back to true.
     */
    public  static boolean canFinish = true;
    CustomerLoadingDialog dialog;
    CustomerLoadingDialog.Builder builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps depend on each other: views are bound only after setContentView, addActivity needs
        // application and oContext assigned, and initView runs after all shared setup. initData is
        // declared abstract but this onCreate does not invoke it.
        super.onCreate(savedInstanceState);
        //获取资源文件
        setContentView(getLayoutResID());

        //修改状态栏颜色
        changeStatusBarColor(true,R.color.white);

        //获取绑定
        unbinder = ButterKnife.bind(this);
        setCanFinish(true);
        //测试的
        KLog.e("测试经过"    ,"" + getClass().getSimpleName());
        //黑色字体
        setAndroidNativeLightStatusBar(true,mActivity,true);

        EventBus.getDefault().register(this);
        //获取全局context
        if(application == null){
            // Requires the app's Application object to be a MyApplication; any other type makes
            // this cast throw.
            application = (MyApplication) getApplication();
        }
        oContext = BaseConversationActivity.this;
        addActivity();
        //初始化 ui
        initView();
        //初始化 共有
        dealCommon();

    }

    /**
     * 开启后状态栏字体颜色会改变
     *
     * @param dark   状态栏字体是否为深色
     */
    public static void setAndroidNativeLightStatusBar(boolean isSetStatusBarFontDark, Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (isSetStatusBarFontDark) {
            if (dark) {
                // Replaces all system UI visibility flags with the light-status-bar flag, giving
                // dark status icons; the else branch sets only LAYOUT_STABLE, which clears that
                // flag.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

        }
    }



    /**
     * 状态栏颜色（状态栏）
     * enable：是否开启修改状态栏颜色
     */
    public void changeStatusBarColor(boolean enable ,int color) {

        if (enable) {
            Window window = getWindow();
            ViewGroup contentFrameLayout = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            // Clearing the translucent flag and requesting system bar backgrounds is what lets the
            // colour set on the next line show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }

    }



    /**
     * 接收强制退出消息，跳转到登录界面
     */
    @Subscribe
    public void getEventBus(EventStrBean oEventBean){
        String strFlag = oEventBean.getMessage();
        // Equality is tested on the literal, so null messages fall through; any message other than
        // "强制退出" is ignored.
        if("强制退出".equals(strFlag)){
            KLog.e("接收到强制退出消息");
            Intent intent = new Intent(BaseConversationActivity.this, LoginActivity.class);
            intent.putExtra("strFlag","强制退出");
            // The flag pair clears the whole task, so once LoginActivity opens, none of the
            // previous screens remain on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }



    abstract public void initData();
    abstract public void initView();
    abstract public int getLayoutResID();
    private void dealCommon(){

    }


    /**
     * 添加activity
     */
    public void addActivity(){
        // Registers this screen in the MyApplication activity list; removeActivity, run from
        // onDestroy, is its counterpart.
        application.addActivity(oContext);
    }

    /**
     * 删除activity
     */
    public void removeActivity(){
        application.removeActivity(oContext);
    }
    /**
     * 删除所有activity
     */
    public void removeAllActivity(){
        application.removeAllActivity();
    }

    public void removeAllActivityNoContainLast(){
        application.removeAllActivityNoContainLast();
    }

    public void showToast(String str){
        if(toast == null){
            // Created on first use with this activity as context; afterwards only the text changes
            // and the same Toast is shown again.
            toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        }else{
            toast.setText(str);
        }
        toast.show();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before any other cleanup so no event handler runs during teardown.
        EventBus.getDefault().unregister(this);
        //销毁 加载框 dialog
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }

        try {
            removeActivity();
            // Wrapped so an exception from removal or unbind is printed and does not stop the
            // tracker recycle that follows.
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //销毁手势速率追踪
        if(mVelocityTracker != null )mVelocityTracker.recycle();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /** 跳转界面
     * 1.context 当前的context
     * 2.targetclass ：要跳转的类
     * 3.strFlag ：附带参数
     * */
    public void jumpView(Context context, Object targetclass, String strFlag) {
        Intent outIntent = new Intent(context, (Class<?>) targetclass);
        // Three outcomes: a flag of "餐卡" is attached and also saved to MyApplication.dropFlag; any
        // other non-empty flag is only attached; null or "" starts the target with no extras and
        // may finish this screen.
        if (strFlag != null && !("").equals(strFlag)) {
            if("餐卡".equals(strFlag)){
                KLog.i("跳转界面展示2" + strFlag);
                Bundle dataBundle = new Bundle();
                dataBundle.putString("strFlag", strFlag);
                outIntent.putExtras(dataBundle);
                startActivity(outIntent);
                MyApplication.dropFlag = strFlag;
            }else{
                KLog.i("跳转界面展示2" + strFlag);
                Bundle dataBundle = new Bundle();
                dataBundle.putString("strFlag", strFlag);
                outIntent.putExtras(dataBundle);
                startActivity(outIntent);
            }
        } else {
            KLog.i("跳转界面展示1" + strFlag);
            startActivity(outIntent);
            // E.g. from a RegisterActivity2, jumpView(this, X.class, "") opens X and closes the
            // register screen; with a non-empty flag it stays open.
            if (targetclass == MainActivity.class || context.getClass() == RegisterActivity2.class || targetclass == RegisterActivity2.class
                    ) {
                finish();
            }
        }
    }

    /**
     * 弹出加载框
     */
    public void show() {
        if(isFinishing()|| isDestroyed()){

        }else{
            // Once the dialog field is set, later calls reuse it instead of recreating it.
            if(dialog==null){
                builder = new CustomerLoadingDialog.Builder(BaseConversationActivity.this)
                        .setCancelable(true)
                        .setCancelOutside(true);
                dialog = builder.create();
            }
            // Called on every show(), whether or not the dialog is already visible.
            dialog.show();
        }
    }

    /**
     * 加载框取消
     */
    public void hide() {
        // Needs an existing, visible dialog and an activity that is not finishing.
        if(dialog!=null && dialog.isShowing()!=false && isFinishing()!=true ){
            dialog.dismiss();
        }

    }


    private void showPartyDevelopingDialog(){

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int  width = dm.widthPixels;
        int  height = dm.heightPixels;
        PartyBuildingDevelopingDialog dialog = new PartyBuildingDevelopingDialog(this,com.selvelio.dzkxt.myapplication.R.mipmap.partybuilding_kaifazhong);
        dialog.show();
    }

    public static  boolean setCanFinish(boolean canFinish){
        BaseConversationActivity.canFinish =canFinish;
        return canFinish;
    }

//  手机触摸事件   可返回ACTION_MOVE、ACTION_UP、ACTION_DOWN

    private VelocityTracker mVelocityTracker;   //用户速率追踪
    private MotionEvent mActionDownEvent;   //当触发ACTION_DOWN时创建
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With canFinish false no velocity is tracked and no back gesture fires; the touch still
        // reaches super.
        if(canFinish){
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();    //获取跟踪滑动速率变量
            }
            mVelocityTracker.addMovement(ev);   //将MotionEvent事件添加进行统计
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {  //检测到按下动作
                if (mActionDownEvent != null) {
                    mActionDownEvent.recycle(); //回收上一次的MotionEvent对象
                }
                // obtain copies the event because the system may reuse the original after
                // dispatch; the earlier copy was recycled just above.
                mActionDownEvent = MotionEvent.obtain(ev);  //复制一份ACTION_DOWN的MotionEvent
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) { //检测到抬起动作
                int mActivePointerId = ev.getPointerId(0);  //获取手指ID
                //获取根据指定像素密度 将速度规范化后的最大和最小像素
                final int maximumVelocity = ViewConfiguration.get(this).getScaledMaximumFlingVelocity();
                // Both speeds are scaled to screen density by ViewConfiguration.
                final int minimumVelocity = ViewConfiguration.get(this).getScaledMinimumFlingVelocity();
                //计算多少时间内移动多少像素
                mVelocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                float xVelocity = mVelocityTracker.getXVelocity(mActivePointerId);  //计算移动的速率
                // Back fires only when the press began within 50 pixels of the left edge, the
                // finger lifted at least 300 pixels further right and the speed magnitude reaches
                // the minimum fling; e.g. 10 to 320 qualifies, 10 to 300 (290 pixels) does not.
                if (mActionDownEvent != null
                        && mActionDownEvent != null && mActionDownEvent.getX() <= 50   //只在屏幕左边缘按下时触发手势返回
                        && ev.getX() - mActionDownEvent.getX() >= 300  //向右滑动的偏移距离
                        && Math.abs(xVelocity) >= minimumVelocity) {    //判断手指左右移动速率

                    onBackPressed();
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }




}
