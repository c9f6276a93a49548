/*
 * Drives the meal-card home screen: the user's own balance, masked or shown, a three-column grid
 * of shop balances each with an exchange button, links to the records screens, and QR scanning.
 * Default SharedPreferences hold the session keys "phone", "uuid" and "num" plus
 * "mealcard_authorization". Unless that value is "Y", initData, the record buttons and the balance
 * request open UnApproveDialog, whose callback runs bindMealCard; a successful bind stores the
 * card data and then calls getHCCardBalanceByPersonalID. That request fills moneyBean and
 * mSelfMsgBean, which MyAdapter and the eye toggle read. exchange posts a meal-subsidy exchange
 * and then reloads the balance. Scan text arrives through onActivityResult or an EventBus ScanBean
 * and is routed by judgeQrResult.
 */
package com.selvelio.dzkxt.lg.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.huawei.hms.ml.scan.HmsScan;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.activityview.ScanActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.InAndOutActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.MealShopRecordActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.ShowScanResultActivity;
import com.selvelio.dzkxt.lg.activityview.shouye.WashMachinePayActivity;
import com.selvelio.dzkxt.lg.activityview.wode.SetPayMoneyActivity;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseFragment;
import com.selvelio.dzkxt.lg.bean.FoodAuthBean;
import com.selvelio.dzkxt.lg.bean.ScanBean;
import com.selvelio.dzkxt.lg.bean.ShopMoneyBean;
import com.selvelio.dzkxt.lg.customview.CommonDecoration;
import com.selvelio.dzkxt.lg.customview.dialog.ExchangeStateDoalg;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.event.MealHomeEvent;
import com.selvelio.dzkxt.lg.listener.MyDialogListener;
import com.selvelio.dzkxt.lg.receiver.NetworkConnectChangedReceiver;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.UnApproveDialog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.CAMERA;

/**
 * 餐厅首页页面
 */
public class MealHomeFragment extends BaseFragment implements View.OnClickListener,
        UnApproveDialog.OnBindClickListenner, EasyPermissions.PermissionCallbacks {

    //权限不足请求码
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 101;
    /**
     * Request code for the camera permission and for the settings dialog; onPermissionsGranted and
     * onPermissionsDenied act only on this code.
     */
    private final int REQUEST_CAMERA = 102;
    //相机权限
    String[] permsCamera = new String[]{CAMERA};

    /**
     * These four views are filled by ButterKnife.bind in onCreateView and are nulled again when
     * onDestroyView unbinds.
     */
    @BindView(R.id.tv_show_money_yue)
    TextView tvShowMoneyYue;
    @BindView(R.id.rv_shop_money)
    RecyclerView rv_shop_money;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.ly_meal_scan)
    LinearLayout ly_meal_scan;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * Assigned in initView, so any method that reads preferences must run after onCreateView.
     */
    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    /**
     * Mirrors the "HIDE_BALANCE" preference, which defaults to true. It masks the user's own
     * balance and every shop balance drawn by MyAdapter.
     */
    private boolean isHide = true;

    /**
     * Holds the most recent exchange confirmation and is reassigned on each click, so its yes and
     * no listeners dismiss the dialog currently shown.
     */
    SimpleDialog simpleDialog;

    /**
     * Holds the latest network dialog built by onCreateDialog. onNetworkChangeEvent checks it so
     * that a second dialog is not stacked on a visible one.
     */
    private SimpleDialog netDialog;

    /**
     * First entry of listMap2 from the last successful balance response. It stays null until then,
     * and while it is null the eye toggle changes nothing.
     */
    ShopMoneyBean.Data.ListMap2 mSelfMsgBean;

    /**
     * Set to false when an exchange is sent. It is set back to true on network failure, service
     * error, exception and success, but not on a re-login response or a rejected state. After
     * those, onYesClick waits for its 20-second window before sending again.
     */
    private boolean isCanExchange = true; //可否兑换

    /**
     * Stamped each time a balance request is sent; onHiddenChanged uses it for its 30-second
     * refresh rule.
     */
    private long lastRefreshTime = 0;

    MyAdapter myAdapter;
    /**
     * Replaced by each balance response that is not a re-login. MyAdapter reads listMap and
     * isSupplement from it, and exchange marks isSupplement on it.
     */
    ShopMoneyBean moneyBean;

    /**
     * Set in initData only when "num" is non-empty, by appending num to the current millisecond
     * count; a clock of 5000 and a num of "42" give "500042".
     */
    private String string;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        KLog.e("进入了首页");
        super.onCreate(savedInstanceState);
    }

    /**
     * Called through the UnApproveDialog.OnBindClickListenner interface. It posts phone (sent as
     * both phone and memberPhone) and uuid to FoodAuth; name and jobNum are only logged. On state
     * "0" it stores the card data but, unlike bindMealCard, does not load the balance afterwards.
     */
    @Override
    public void onBinkClick(String name, String jobNum) {
        KLog.i("点击事件" + name + jobNum);
        show();
        Map paramsMap = new HashMap<>();
        paramsMap.put("phone", "" + sharedPreferences.getString("phone", ""));//当前账号
        paramsMap.put("memberPhone", "" + sharedPreferences.getString("phone", ""));//当前账号
        paramsMap.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        // Runs after every parameter is in the map and before the post, and its result is not
        // used, so the request carries whatever paramsMap holds after this call.
        EnDEcryPtionUtil.ENcry(paramsMap);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.FoodAuth, paramsMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // hide is posted before the body is read, whatever the outcome; the later branches
                // post hide again.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
                final String responseText = response.body().string();
                // Once the activity is finishing, the response is dropped after the body is read,
                // so nothing else reaches the UI or preferences.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Responses that Utils.ifServiceError flags are reported without being parsed into
                // FoodAuthBean.
                if (Utils.ifServiceError(responseText)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("授权失败,请稍后重试");
                        }
                    });
                } else {
                    KLog.e("shuai", "" + responseText);
                    FoodAuthBean foodAuthBean = new Gson().fromJson(responseText, FoodAuthBean.class);
                    // A state of "0" means success. editor.commit writes synchronously on this
                    // callback thread, so the values are stored before hide is posted.
                    if ("0".equals(foodAuthBean.getState())) {
                        editor.putString("num", "" + foodAuthBean.getData().getPersonalID());
                        // Concatenating with "" turns a null card number into the text "null"
                        // before trim, so a missing value is stored as "null", not as an absent
                        // key.
                        editor.putString("cardNo", ("" + foodAuthBean.getData().getCardNo()).trim());
                        // Stored as returned; every authorization check in this class treats any
                        // value other than "Y" as not authorized.
                        editor.putString("mealcard_authorization", foodAuthBean.getData().getMealcard_authorization());
                        editor.commit();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                    } else {
                        try {
                            // The error body must carry "message". Without it a JSONException is
                            // only printed, and the hide posted earlier is the only visible
                            // effect.
                            final String message = new JSONObject(responseText).getString("message");
                            if (Utils.isNeedReLogin(responseText)) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag", "quit");
                                bundle.putString("toastMsg", message);
                                intent.putExtras(bundle);
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so the
                                // login screen starts on its own; "strFlag" "quit" and "toastMsg"
                                // carry the server's reason.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast("" + message);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        });
    }

    /**
     * The order is required. bind must fill rv_shop_money and iv_show before initView configures
     * them, and initView must set sharedPreferences before initData reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meal_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    private NetworkConnectChangedReceiver mNetWorkChangReceiver;

    /**
     * Registers this fragment with EventBus and registers a connectivity receiver on the activity,
     * which onDestroyView unregisters. It then either asks the user to bind a meal card or loads
     * the balance.
     */
    private void initData() {
        //EventBus注册
        EventBus.getDefault().register(this);
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter mFilter = new IntentFilter();
        // Listens for the platform connectivity-change broadcast; NetworkConnectChangedReceiver
        // handles it.
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mActivity.registerReceiver(mNetWorkChangReceiver, mFilter);
        // A missing or empty "num" leaves string null.
        if (!"".equals(sharedPreferences.getString("num", ""))) {
            string = System.currentTimeMillis() + sharedPreferences.getString("num", "");
        }
        KLog.d("餐卡授权:" + sharedPreferences.getString("mealcard_authorization", "N"));
        // The default "N" means a missing key counts as not authorized. In that case no balance
        // request is made on this path.
        if (!"Y".equals(sharedPreferences.getString("mealcard_authorization", "N"))) {
            UnApproveDialog dialog = new UnApproveDialog(mActivity, ConVers.FOODAUTHEN);
            dialog.show();
            // The listener is attached after show and goes to bindMealCard, so a successful bind
            // goes straight on to loading the balance.
            dialog.setOnBindClick(new UnApproveDialog.OnBindClickListenner() {
                @Override
                public void onBinkClick(String name, String jobNum) {
                    bindMealCard(name, jobNum);
                }
            });
            return;
        }
        getHCCardBalanceByPersonalID();
    }

    /**
     * Debounce timestamps. Index 0 is the exchange button, index 2 is the shop name, and index 1
     * is shared by the eye toggle and the exchange confirmation's 20-second gate.
     */
    long[] lastOnClickTime = new long[3];
    /**
     * Request code for ScanActivity; onActivityResult handles results only for this code.
     */
    private final int SCAN_REQUEST = 100;

    /**
     * Builds a three-column vertical grid for the shop balances and restores the hide flag before
     * any data arrives, so the eye icon matches the saved choice from the start.
     */
    private void initView(View view) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        editor = sharedPreferences.edit();
        myAdapter = new MyAdapter();
        rv_shop_money.setLayoutManager(new GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false));
        rv_shop_money.addItemDecoration(new CommonDecoration(mActivity));
        rv_shop_money.setAdapter(myAdapter);
        isHide = sharedPreferences.getBoolean("HIDE_BALANCE", true);
        iv_show.setImageResource(isHide ? R.mipmap.meal_eye_hide : R.mipmap.meal_eye_show);

    }

    /**
     * The click target for the four views wired by the binder. Both record buttons go to
     * InAndOutActivity, with ConVers.IMG2 for consumption and ConVers.IMG1 for entry, and only
     * after the same authorization check used in initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_consumption_record:
                KLog.d("餐卡授权:" + sharedPreferences.getString("mealcard_authorization", "N"));
                if (!"Y".equals(sharedPreferences.getString("mealcard_authorization", "N"))) {
                    UnApproveDialog dialog = new UnApproveDialog(mActivity, ConVers.FOODAUTHEN);
                    dialog.show();
                    dialog.setOnBindClick(new UnApproveDialog.OnBindClickListenner() {
                        @Override
                        public void onBinkClick(String name, String jobNum) {
                            bindMealCard(name, jobNum);
                        }
                    });
                    return;
                }
                // Navigation happens only while the fragment is added, since getContext returns
                // null once it is detached.
                if (null != mBaseFragment && mBaseFragment.isAdded()) {
                    jumpView(getContext(), InAndOutActivity.class, ConVers.IMG2);
                }
                break;
            case R.id.tv_entry_record:
                KLog.d("餐卡授权:" + sharedPreferences.getString("mealcard_authorization", "N"));
                if (!"Y".equals(sharedPreferences.getString("mealcard_authorization", "N"))) {
                    UnApproveDialog dialog = new UnApproveDialog(mActivity, ConVers.FOODAUTHEN);
                    dialog.show();
                    dialog.setOnBindClick(new UnApproveDialog.OnBindClickListenner() {
                        @Override
                        public void onBinkClick(String name, String jobNum) {
                            bindMealCard(name, jobNum);
                        }
                    });
                    return;
                }
                if (null != mBaseFragment && mBaseFragment.isAdded()) {
                    jumpView(getContext(), InAndOutActivity.class, ConVers.IMG1);
                }
                break;
            case R.id.iv_show:
                ////防止重复点击
                if (System.currentTimeMillis() - lastOnClickTime[1] > 800) {
                    lastOnClickTime[1] = System.currentTimeMillis();
                } else {
                    break;
                }
                if (isHide) {
                    //****更换为余额
                    if (mSelfMsgBean == null) {
                        return;
                    }
                    isHide = false;
                    editor.putBoolean("HIDE_BALANCE", false);
                    editor.apply();
                    iv_show.setImageResource(R.mipmap.meal_eye_show);
                    // The balance is trimmed, parsed as a double and formatted to two decimals, so
                    // "12.5 " shows as "¥12.50". Text that does not parse as a double throws
                    // NumberFormatException here.
                    String restMoney = mSelfMsgBean.getBalance().trim();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String format = df.format(Double.parseDouble(restMoney));
                    tvShowMoneyYue.setText("¥" + format);
                } else {
                    //余额更换为****
                    if (mSelfMsgBean == null) {
                        return;
                    }
                    isHide = true;
                    editor.putBoolean("HIDE_BALANCE", true);
                    editor.apply();
                    iv_show.setImageResource(R.mipmap.meal_eye_hide);
                    tvShowMoneyYue.setText("*****");
                }
                // Rebinds the shop grid so every row picks up the new mask state. myAdapter is
                // created in initView, so the else branch runs only if that has not happened.
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                } else {
                    myAdapter = new MyAdapter();
                    rv_shop_money.setLayoutManager(new GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false));
                    rv_shop_money.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.ly_meal_scan:
                //执行意图
                if (EasyPermissions.hasPermissions(mActivity, permsCamera)) {
                    toScan();
                } else {
                    showPermission("扫一扫需要存储及相机权限,否则无法使用扫一扫!", new MyDialogListener() {
                        @Override
                        public void onYesClick() {
                            // The fragment's own requestPermissions delivers the outcome to
                            // onRequestPermissionsResult, which hands it to EasyPermissions.
                            requestPermissions(permsCamera, REQUEST_CAMERA);
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
                }
                break;

        }

    }

    /**
     * 点击扫描
     */
    private void toScan() {
        // The result comes back to onActivityResult under SCAN_REQUEST.
        Intent intent2 = new Intent(getContext(), ScanActivity.class);
        startActivityForResult(intent2, SCAN_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other result codes are ignored silently. With RESULT_OK the code
        // reads data without a null check.
        if (resultCode == Activity.RESULT_OK) {
            KLog.e("测试输出", "扫码回调");
            if (SCAN_REQUEST == requestCode) {
                Object obj = data.getParcelableExtra("scanResult");
                if (obj != null) {
                    // The extra is cast to HmsScan, and originalValue is the raw decoded text
                    // passed to judgeQrResult.
                    String text = ((HmsScan) obj).originalValue;
                    if (!TextUtils.isEmpty(text)) {
                        KLog.e("测试输出", "扫描二维码解析到的内容为" + text);
                        judgeQrResult(text);
                    } else {
                        showToast("二维码格式错误");
                    }
                } else {
                    showToast("二维码格式错误");
                }
            }
        }
    }


    /**
     * Order of checks matters: phone number first, then the "YS" and "YF" prefixes, then anything
     * shorter than 22 characters, then the longer codes. onActivityResult only passes non-empty
     * text here.
     */
    private void judgeQrResult(String text) {
        Bundle bundle = new Bundle();
        // A phone-number scan is matched first and only produces a toast, so it never reaches the
        // prefix checks.
        if (Utils.checkCellphone(text)) {
            //判断是否为电话号码
            showToast("功能已关闭");
        } else if (text.startsWith("YS")) {
            //判断二维码的内容，YS开头为洗衣收款二维码
            Intent intent = new Intent(mActivity, SetPayMoneyActivity.class);
            intent.putExtra("codeinfo", "" + text);//二维码内容
            intent.putExtra("type", "YS");//二维码类型
            startActivity(intent);
        } else if (text.startsWith("YF")) {
            //判断二维码的内容，YF开头为洗衣付款
            Intent intent = new Intent(mActivity, SetPayMoneyActivity.class);
            intent.putExtra("codeinfo", "" + text);//二维码内容
            intent.putExtra("type", "YF");//二维码类型
            startActivity(intent);
        } else if (text.length() < 22) {
            //判断二维码内容是否小于22位
            Intent intent = new Intent(mActivity, ShowScanResultActivity.class);
            intent.putExtra("result", text);
            startActivity(intent);
        } else {
            // This local variable hides the field but reads the same default preferences.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
            // The prefix test comes before the length test, so a 24-character code starting with
            // this prefix opens WashMachinePayActivity and not ResultActivity.
            if ("718718718".equals(text.substring(0, 9))) {
                //判断二维码的内容,（718718718开头为洗衣机购物单）
                bundle.putString("result", text);
                bundle.putString("flag", "洗衣机消费");
                startActivity(new Intent(mActivity, WashMachinePayActivity.class).putExtras(bundle));
            } else if (24 == text.length() && !text.contains("abcdefghijklmn")) {
                //判断二维码的长度和内容
                if ("N".equals(sharedPreferences.getString("isIdCardVerify", ""))) {
                    UnApproveDialog unApproveDialog = new UnApproveDialog(mActivity, ConVers.AUTHEN);
                    unApproveDialog.show();
                } else {
                    bundle.putString("result", text);
                    bundle.putString("codeType", "1");
                    bundle.putString("flag", "豫卡通余额");
                    startActivity(new Intent(mActivity, ResultActivity.class).putExtras(bundle));
                }
            } else if ("1".equals(text.substring(0, 1))) {
                //判断二维码的第一位
                bundle.putString("result", text);
                bundle.putString("codeType", "1");
                startActivity(new Intent(mActivity, ResultActivity.class).putExtras(bundle));
            } else if ("2".equals(text.substring(0, 1))) {
                //判断二维码的第一位
                bundle.putString("result", text);
                bundle.putString("codeType", "2");
                startActivity(new Intent(mActivity, ResultActivity.class).putExtras(bundle));
            } else if (text.contains("discuss")) {
                KLog.e("测试经过", "isbn=：" + text);
                showToast("功能已关闭");
            } else {
                // Any long code that no earlier branch claims is shown as plain text.
                Intent intent = new Intent(mActivity, ShowScanResultActivity.class);
                intent.putExtra("result", text);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null. The receiver registered in initData is
        // released so the activity no longer holds it.
        unbinder.unbind();
        mActivity.unregisterReceiver(mNetWorkChangReceiver);
    }

    /**
     * Renders one row per entry of moneyBean's listMap. Each row shows the shop name and the shop
     * balance, which is masked while isHide is true, plus an exchange button whose state comes
     * from the single data-level isSupplement flag.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_money, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // These checks repeat the rules in getItemCount, so a position is only looked up in a
            // non-empty list from a response with state "0".
            if (moneyBean != null && "0".equals(moneyBean.getState())) {
                if (moneyBean.getData() != null && moneyBean.getData().getListMap() != null && moneyBean.getData().getListMap().size() > 0) {
                    final ShopMoneyBean.Data.ListMap data = moneyBean.getData().getListMap().get(position);
                    if (data != null) {
                        holder.tv_shop_name.setText("" + data.getUserName());
                        // The shop balance is shown exactly as returned, without the decimal
                        // formatting used for the user's own balance. TextUtils.isEmpty treats
                        // null and "" alike, and both show "¥0.00".
                        String balance = data.getBalanceExchange();
                        //显示商家余额
                        if (isHide) {
                            holder.tv_show_money_yue.setText("****");
                        } else {
                            if (TextUtils.isEmpty(balance)) {
                                holder.tv_show_money_yue.setText("¥0.00");
                            } else {
                                holder.tv_show_money_yue.setText("¥" + balance);
                            }
                        }

                        // isSupplement belongs to the whole response, not to one shop, so once it
                        // is "1" every row shows the exchanged label and a disabled button.
                        if ("1".equals(moneyBean.getData().getIsSupplement())) {
                            holder.tv_exchange.setText("已兑换");
                            holder.rl_exchange.setBackground(getResources().getDrawable(R.drawable.button_round_gary));
                            // A disabled view receives no clicks, so a listener left from an
                            // earlier bind of this holder does not fire.
                            holder.rl_exchange.setEnabled(false);
                        } else {
                            holder.tv_exchange.setText("兑换");
                            holder.rl_exchange.setEnabled(true);
                            holder.rl_exchange.setBackground(getResources().getDrawable(R.drawable.button_round_orange));
                            holder.rl_exchange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A second tap within 1000 ms of the last accepted tap is
                                    // ignored, so at most one confirmation dialog opens per
                                    // second.
                                    if (System.currentTimeMillis() - lastOnClickTime[0] > 1000) {
                                        lastOnClickTime[0] = System.currentTimeMillis();
                                    } else {
                                        return;
                                    }
                                    simpleDialog = new SimpleDialog(mActivity, "温馨提示"
                                            , "是否兑换餐补到" + data.getUserName() + "\n\n");
                                    simpleDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
                                        @Override
                                        public void onNoClick() {
                                            simpleDialog.dismiss();
                                        }
                                    });
                                    simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
                                        @Override
                                        public void onYesClick() {
                                            //执行兑换动作
                                            if (isCanExchange || System.currentTimeMillis() - lastOnClickTime[1] > 20000) {
                                                lastOnClickTime[1] = System.currentTimeMillis();
                                                isCanExchange = false;
                                                // consumerMoney is always "3" from this button, and
                                                // userId and userName come from the row's shop
                                                // entry.
                                                exchange("" + data.getUserId(), "" + data.getUserName(), "3");
                                            }
                                            simpleDialog.dismiss();
                                        }
                                    });
                                    simpleDialog.show();
                                }
                            });

                        }

                        // Opens MealShopRecordActivity for this row's userId, with its own 1000 ms
                        // debounce on index 2 of lastOnClickTime.
                        holder.tv_shop_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //进入消费记录界面
                                //防止重复点击
                                if (System.currentTimeMillis() - lastOnClickTime[2] > 1000) {
                                    lastOnClickTime[2] = System.currentTimeMillis();
                                } else {
                                    return;
                                }
                                if (null != mBaseFragment && mBaseFragment.isAdded()) {
                                    jumpView(mActivity, MealShopRecordActivity.class, "" + data.getUserId());
                                }
                            }
                        });

                    }
                }

            }

        }

        /**
         * Reports zero rows when no response has arrived, when the state is not "0", or when
         * listMap is null.
         */
        @Override
        public int getItemCount() {
            if (moneyBean == null) {
                return 0;
            }
            if ("0".equals(moneyBean.getState())) {
                if (moneyBean.getData() != null && moneyBean.getData().getListMap() != null) {
                    return moneyBean.getData().getListMap().size();
                }
                return 0;
            } else {
                return 0;
            }
        }

        /**
         * Looks up the four row views once per holder, so onBindViewHolder only sets text,
         * background and listeners.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_shop_name;
            private final TextView tv_show_money_yue;
            private final TextView tv_exchange;
            private final RelativeLayout rl_exchange;

            public ViewHolder(View itemView) {
                super(itemView);
                rl_exchange = itemView.findViewById(R.id.rl_exchange);
                tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
                tv_show_money_yue = itemView.findViewById(R.id.tv_show_money_yue);
                tv_exchange = itemView.findViewById(R.id.tv_exchange);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //执行意图
        if (requestCode == REQUEST_CAMERA) {
            // Checks the camera permission again before scanning, since this callback can report a
            // partial grant.
            if (EasyPermissions.hasPermissions(mActivity, permsCamera)) {
                toScan();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        KLog.i("ce", "onPermissionsDenied");
        if (requestCode == REQUEST_CAMERA) {
            // After a "don't ask again" denial the system no longer shows the request, so the user
            // is sent to app settings under the same request code; other denials only show a
            // toast.
            if (EasyPermissions.permissionPermanentlyDenied(mActivity, CAMERA)) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(MealHomeFragment.this);
                builder.setTitle("去设置");
                builder.setRationale("您选择了拒绝且不再询问，若继续使用扫一扫，需要设置允许相机和存储权限！");
                builder.setRequestCode(REQUEST_CAMERA);
                builder.build().show();
            } else {
                showToast("扫一扫需要存储和相机权限，否则程序无法使用扫一扫！");
            }
        }
    }

    /**
     * 绑定餐卡
     */
    private void bindMealCard(String name, String jobNum) {
        // Sends the same FoodAuth request as onBinkClick, but shows the loading state with show2
        // and reads "state" and "message" with JSONObject before using Gson. On success it goes on
        // to load the balance.
        KLog.i("点击事件" + name + jobNum);
        show2();
        Map paramsMap = new HashMap<>();
        paramsMap.put("phone", "" + sharedPreferences.getString("phone", ""));//当前账号
        paramsMap.put("memberPhone", "" + sharedPreferences.getString("phone", ""));//当前账号
        paramsMap.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        EnDEcryPtionUtil.ENcry(paramsMap);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.FoodAuth, paramsMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
                final String responseText = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(responseText)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("授权失败,请稍后重试");
                        }
                    });
                } else {
                    KLog.e("shuai", "" + responseText);
                    try {
                        FoodAuthBean foodAuthBean;
                        JSONObject jsonObject = new JSONObject(responseText);
                        // "message" is read before "state" is checked, so a response without it
                        // throws a JSONException, which is only printed, even when it would have
                        // succeeded.
                        final String message = jsonObject.getString("message");
                        if ("0".equals(jsonObject.getString("state"))) {
                            foodAuthBean = new Gson().fromJson(responseText, FoodAuthBean.class);
                            // If data is null, the preferences stay unchanged but the balance
                            // request below is still made.
                            if (foodAuthBean != null && foodAuthBean.getData() != null) {
                                editor.putString("num", "" + foodAuthBean.getData().getPersonalID());
                                editor.putString("cardNo", ("" + foodAuthBean.getData().getCardNo()).trim());
                                editor.putString("mealcard_authorization", foodAuthBean.getData().getMealcard_authorization());
                                editor.commit();
                            }
                            KLog.d("餐卡授权:" + sharedPreferences.getString("num", " "));
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                }
                            });
                            // Called directly on this callback thread after the synchronous
                            // commit, so its reads of "num" and "mealcard_authorization" see the
                            // new values.
                            getHCCardBalanceByPersonalID();
                        } else {
                            if (Utils.isNeedReLogin(responseText)) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag", "quit");
                                bundle.putString("toastMsg", message);
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Started through mActivity, with the same back-stack clearing as
                                // in the other re-login paths.
                                mActivity.startActivity(intent);
                            } else {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        showToast("" + message);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }
        });
    }

    /**
     * wifi  移动网络 连接状态改变
     */
    public static class NetworkChangeEvent {

        /**
         * Read directly by onNetworkChangeEvent; true means a connection is available.
         */
        private boolean isConnected;

        public NetworkChangeEvent(boolean isConnected) {
            this.isConnected = isConnected;
        }
    }


    /**
     * 网路改变事件监听接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(MealHomeFragment.NetworkChangeEvent event) {

        // Delivered on the main thread. On disconnect it builds and shows the network dialog and a
        // toast, unless a dialog is already showing, in which case it returns without the toast;
        // on reconnect it closes a visible dialog.
        KLog.i("首页接收的网络连接状态" + event.isConnected);
        if (!event.isConnected) {
            if (netDialog != null && netDialog.isShowing()) {
                return;
            } else {
                onCreateDialog().show();
            }
            showToast("请检查网络链接");
        } else {
            if (netDialog != null && netDialog.isShowing()) {
                netDialog.dismiss();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMealHomeEvent(MealHomeEvent event) {
        // Only a result type of "1" triggers a balance reload; any other value is ignored.
        if ("1".equals(event.getResulType())) {
            //请求余额
            getHCCardBalanceByPersonalID();
        }
    }

    /**
     * 接收扫码结果
     */
    @Subscribe
    public void getCardType(ScanBean event) {
        // With no threadMode set, EventBus delivers on the posting thread, so judgeQrResult runs
        // on whichever thread posted the ScanBean.
        judgeQrResult(event.getMessage());
    }

    /**
     * Reloads the balance when the fragment becomes visible, either because the last load failed
     * or because more than 30 seconds have passed since a request was sent. With a last request at
     * t=0, showing at t=31000 reloads and showing at t=10000 does not.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            //隐藏
            KLog.d("首页被隐藏");
        } else {
            //显示
            KLog.d("首页被显示");
            // getHCCardBalanceByPersonalID sets this flag true on network failure or exception and
            // false on a successful state "0", so a failed load is retried on the next show
            // whatever the time.
            if (MyApplication.isNeedRefreshMealHome) {
                getHCCardBalanceByPersonalID();
            } else {
                //上次刷新时间距今,超过30秒
                if (System.currentTimeMillis() - lastRefreshTime > 30000) {
                    getHCCardBalanceByPersonalID();
                }
            }
        }
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.d("首页重新显示");
    }

    /**
     * 网络连接不可用弹框
     */
    public Dialog onCreateDialog() {
        // Builds a new dialog on each call, replaces netDialog, shows it and returns it. Both
        // buttons dismiss it, and "go to settings" first opens the network settings screen.
        netDialog = new SimpleDialog(mActivity, "网络连接不可用");
        netDialog.setYesOnClickListener("去设置", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                Intent intent = null;
                //判断手机系统的版本  即API大于10 就是3.0或以上版本
                if (Build.VERSION.SDK_INT > 10) {
                    // Above API 10 the public wireless-settings action is used; older systems
                    // target the phone app's network settings component by class name.
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.android.phone", "com.android.phone.NetworkSetting");
                }
                startActivity(intent);
                netDialog.dismiss();
            }
        });
        netDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                netDialog.dismiss();
            }
        });
        netDialog.show();

        return netDialog;
    }

    /**
     * 获取餐卡余额
     */
    public void getHCCardBalanceByPersonalID() {

        // Repeats the authorization gate, so the balance is never requested without "Y". It then
        // posts memberNumber from "num" together with uuid and phone, and applies the result to
        // the top balance and the shop grid on the UI thread.
        KLog.d("餐卡授权:" + sharedPreferences.getString("mealcard_authorization", "N"));
        if (!"Y".equals(sharedPreferences.getString("mealcard_authorization", "N"))) {
            UnApproveDialog dialog = new UnApproveDialog(mActivity, ConVers.FOODAUTHEN);
            dialog.show();
            dialog.setOnBindClick(new UnApproveDialog.OnBindClickListenner() {
                @Override
                public void onBinkClick(String name, String jobNum) {
                    bindMealCard(name, jobNum);
                }
            });
            return;
        }


        // The time is stamped before the request is sent, so a failed request also restarts the
        // 30-second window in onHiddenChanged.
        lastRefreshTime = System.currentTimeMillis();
        // The loading indicator depends on the refresh flag: show2 after a failed load, show
        // otherwise.
        if (MyApplication.isNeedRefreshMealHome) {
            show2();
        } else {
            show();
        }
        Map paramsMap = new HashMap<>();
        paramsMap.put("memberNumber", "" + sharedPreferences.getString("num", ""));//工号
        paramsMap.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        paramsMap.put("memberPhone", "" + sharedPreferences.getString("phone", ""));//当前账号
        EnDEcryPtionUtil.ENcry(paramsMap);

        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getHCCardBalanceByPersonalID, paramsMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                KLog.i("失败：" + e.getMessage());
                // Marks the screen for reload so that the next onHiddenChanged(false) retries
                // without waiting 30 seconds.
                MyApplication.isNeedRefreshMealHome = true;
                // Only this callback checks mActivity for null before use; with no live activity
                // the failure is only logged.
                if (mActivity == null || mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });
                }

            }

            @Override
            public void onResponse(Response response) {
                try {
                    final String responseText = response.body().string();
                    KLog.i("结果：" + responseText);
                    if (mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                        return;
                    }
                    if (Utils.ifServiceError(responseText)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("服务器异常");
                            }
                        });
                    } else {
                        JSONObject jsonObject = new JSONObject(responseText);
                        // A response without "message" throws here, and the catch below hides the
                        // loading state and sets the reload flag.
                        final String message = jsonObject.getString("message");
                        // This runnable runs later on the UI thread, outside the surrounding try,
                        // so an exception thrown inside it is not handled by that catch.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                if (Utils.isNeedReLogin(responseText)) {
                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("strFlag", "quit");
                                    bundle.putString("toastMsg", message);
                                    intent.putExtras(bundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    // moneyBean is replaced before its state is checked, so the
                                    // adapter's row count follows even a rejected response.
                                    moneyBean = new Gson().fromJson(responseText, ShopMoneyBean.class);
                                    if ("0".equals(moneyBean.getState())) {
                                        MyApplication.isNeedRefreshMealHome = false;
                                        // listMap2 must be non-empty, and its first entry is the
                                        // user's own balance. If it is empty, mSelfMsgBean and the
                                        // top text keep their previous values, though the shop
                                        // grid is still refreshed.
                                        if (moneyBean.getData() != null && moneyBean.getData().getListMap2() != null && moneyBean.getData().getListMap2().size() > 0) {
                                            ShopMoneyBean.Data data = moneyBean.getData();
                                            // The shop list is also published on
                                            // MyApplication.shopMoneyList, where code outside this
                                            // fragment can read it.
                                            MyApplication.shopMoneyList = data.getListMap();
                                            mSelfMsgBean = moneyBean.getData().getListMap2().get(0);
                                            if (isHide) {
                                                tvShowMoneyYue.setText("*****");
                                            } else {
                                                // Same formatting as the eye toggle, to two
                                                // decimals, so "8" shows as "¥8.00".
                                                String restMoney = mSelfMsgBean.getBalance().trim();
                                                DecimalFormat df = new DecimalFormat("#0.00");
                                                String format = df.format(Double.parseDouble(restMoney));
                                                tvShowMoneyYue.setText("¥" + format);
                                            }
                                        }
                                        if (myAdapter != null) {
                                            myAdapter.notifyDataSetChanged();
                                        } else {
                                            myAdapter = new MyAdapter();
                                            rv_shop_money.setLayoutManager(new GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false));
                                            rv_shop_money.setAdapter(myAdapter);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // With a non-zero state the server's message is shown and
                                        // the reload flag stays as it was.
                                        showToast("" + moneyBean.getMessage());
                                    }
                                }

                            }
                        });

                    }
                } catch (Exception e) {
                    // Reading the body and parsing the JSON run on the callback thread and end
                    // here on any failure; the reload flag is set so the next show retries.
                    e.printStackTrace();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.isNeedRefreshMealHome = true;
                            hide();
                        }
                    });
                }

            }
        });

    }

    /**
     * Posts a meal-subsidy exchange for one shop; consumerMoney is passed through unchanged from
     * the caller. Each outcome except re-login ends in an ExchangeStateDoalg, and success marks
     * the subsidy as used and reloads the balance.
     */
    public void exchange(String shoppingId, String shoppingName, String consumerMoney) {

        show2();
        Map paramsMap = new HashMap<>();
        paramsMap.put("memberNumber", "" + sharedPreferences.getString("num", ""));//工号
        paramsMap.put("uuid", "" + sharedPreferences.getString("uuid", ""));
        paramsMap.put("memberPhone", "" + sharedPreferences.getString("phone", ""));//当前账号
        paramsMap.put("userId", shoppingId);
        paramsMap.put("userName", shoppingName);
        paramsMap.put("consumerMoney", consumerMoney);
        EnDEcryPtionUtil.ENcry(paramsMap);

        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.mealSupplementExchange, paramsMap, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                KLog.i("exchange失败：" + e.getMessage());
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        // A network failure re-enables exchange at once, so the user can retry
                        // without the 20-second wait.
                        isCanExchange = true;
                        ExchangeStateDoalg dialog = new ExchangeStateDoalg(mActivity, "餐补兑换失败", false);
                        dialog.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                            @Override
                            public void onImgClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    final String responseText = response.body().string();
                    KLog.i("exchange结果：" + responseText);
                    if (mActivity.isFinishing()) {
                        KLog.d("已结束收到回调");
                        return;
                    }
                    if (Utils.ifServiceError(responseText)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                isCanExchange = true;
                                ExchangeStateDoalg dialog = new ExchangeStateDoalg(mActivity, "餐补兑换失败", false);
                                dialog.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                    @Override
                                    public void onImgClick() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
                    } else {
                        JSONObject jsonObject = new JSONObject(responseText);
                        // Concatenating with "" turns a JSON null read here into the text "null",
                        // so it never matches "0".
                        final String state = "" + jsonObject.getString("state");
                        final String message = "" + jsonObject.getString("message");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                // Re-login is checked before the state and leaves isCanExchange
                                // false.
                                if (Utils.isNeedReLogin(responseText)) {
                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("strFlag", "quit");
                                    bundle.putString("toastMsg", message);
                                    intent.putExtras(bundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else if ("0".equals(state)) {
                                    isCanExchange = true;
                                    ExchangeStateDoalg dialog = new ExchangeStateDoalg(mActivity, "餐补兑换成功", true);
                                    dialog.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                        @Override
                                        public void onImgClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    // Marks the subsidy as used in the local model so that every
                                    // row's button disables at once, before the reload below
                                    // replaces moneyBean with the server's view.
                                    moneyBean.getData().setIsSupplement("1");
                                    if (myAdapter != null) {
                                        myAdapter.notifyDataSetChanged();
                                    }
                                    getHCCardBalanceByPersonalID();
                                } else {
                                    // A rejected exchange shows the server message and leaves
                                    // isCanExchange false. If the message says the meal subsidy
                                    // was already used today, the buttons are disabled locally as
                                    // on success.
                                    ExchangeStateDoalg dialog = new ExchangeStateDoalg(mActivity, message, false);
                                    dialog.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                        @Override
                                        public void onImgClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    if (message.contains("当天已使用餐补")) {
                                        moneyBean.getData().setIsSupplement("1");
                                        if (myAdapter != null) {
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            }
                        });

                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing the response is reported as a failed
                    // exchange and re-enables the button.
                    e.printStackTrace();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            isCanExchange = true;
                            ExchangeStateDoalg dialog = new ExchangeStateDoalg(mActivity, "餐补兑换失败", false);
                            dialog.setOnCloseClickListener(new ExchangeStateDoalg.OnCloseClickListener() {
                                @Override
                                public void onImgClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                }

            }
        });

    }


}
