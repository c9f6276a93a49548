/*
 * Collects bank-card details, a phone number, an SMS code and a six-character payment password,
 * and submits them for verification. initData starts getBankList, which fills listBankMsg and
 * list111, and showpop shows list111 through myFindAdapter, filtering it as the user types.
 * onViewClick handles the bound clicks: asking for an SMS code starts a 60-second countdown driven
 * by timer and handler, and submitting posts the code and password. On state "0" it stores flags
 * in preferences and opens AccreditActivity. Network callbacks switch to the main thread with
 * runOnUiThread before touching views or lists.
 */
package com.selvelio.dzkxt.lg.activityview.wode;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.SelfMsgBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.MyFindPopWindow;
import com.selvelio.dzkxt.lg.utils.MyPopWindow;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

//实名认证页面--银行认证
public class CertificationActivity2 extends BaseActivity implements MyPopWindow.OnScannerListenner {
    @BindView(R.id.et_input_name)
    EditText etInputName;//姓名
    @BindView(R.id.et_input_card)
    EditText etInputCard;//卡号
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_user_rule)
    TextView tvUserRule;
    @BindView(R.id.bt_certification2)
    Button btCertification2;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;//手机号
    @BindView(R.id.et_input_num)
    EditText etInputNum;//验证码
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    /**
     * Holds the chosen bank name, set only by the picker; bt_getcode compares it with the prompt
     * text to detect that no bank was picked.
     */
    @BindView(R.id.et_input_bank)
    TextView etInputBank;
    @BindView(R.id.et_input_pass)
    EditText etInputPass;
    @BindView(R.id.img_hintpass1)
    ImageView imgHintpass1;
    @BindView(R.id.et_input_prepass)
    EditText etInputPrepass;
    @BindView(R.id.img_hintpass2)
    ImageView imgHintpass2;
    private MyFindPopWindow myFindPopWindow;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private PopupWindow popupWindow;
    ListView lv_my_popwindow;
    /**
     * listBankMsg is the full bank list from the server, and list111 is the filtered subset the
     * picker shows. myFindAdapter holds list111 itself, so list111 must only be cleared and
     * refilled, never reassigned, and each change must be followed by notifyDataSetChanged.
     */
    List<GetBankmsg> listBankMsg = new ArrayList<>();
    List<GetBankmsg> list111 = new ArrayList<>();
    /**
     * Seconds left on the SMS code countdown; 60 is both the start value and the value restored
     * when the countdown ends.
     */
    private int time = 60;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created on the main thread with the activity, so messages posted from the timer thread are
     * handled where the button may be changed. Each message is one tick. The first tick turns 60
     * into 59 and the sixtieth shows 0. The next one cancels the timer, resets time to 60 and
     * re-enables the button, about 61 seconds after the click.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(time>0){
                btGetcode.setText(--time + "");
            }else {
                timer.cancel();
                time = 60;
                btGetcode.setClickable(true);
                btGetcode.setText("获取验证码");
            }
        }
    };
    /**
     * flag1 and flag2 record whether the first and second password fields currently show plain
     * text; both start masked.
     */
    private boolean flag1 = false;//密码显示
    private boolean flag2 = false;//密码显示
    private String idenitifyName;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_certification2;
    }

    @Override
    public void initView() {
        titleTv.setText("实名认证");
    }

    @Override
    public void initData() {
        // The bank list is requested first so the picker has entries when the user taps the bank
        // field; until the response arrives the picker opens empty.
        getBankList();
        // The name saved under idenitifyName is prefilled; an absent key leaves the field empty.
        idenitifyName = sharedPreferences.getString("idenitifyName", "");
        etInputName.setText(idenitifyName);//姓名
        //选择银行
        etInputBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpop();
            }
        });
    }

    // 初始化弹框View
    private void showPopWindow() {
        // 获取屏幕的宽和高
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        myFindPopWindow = new MyFindPopWindow(this, width, height);
        myFindPopWindow.showPopupWindow(etInputPhone);
        // 设置输入法模式
        myFindPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        myFindPopWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置监听
        myFindPopWindow.setScannerListenner(this);
    }

    //点击事件
    @OnClick({R.id.tv_user_rule, R.id.bt_certification2, R.id.title_back, R.id.bt_getcode, R.id.img_hintpass1, R.id.img_hintpass2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Asking for an SMS code. Inputs are checked in this order: card number, phone, bank
            // chosen, phone format. The first failure shows a toast and returns before any
            // countdown or request starts.
            case R.id.bt_getcode:
                String phone2 = etInputPhone.getText().toString().trim();
                String code = etInputCard.getText().toString().trim();
                // The stored idenitifyCard value is sent as cardNo, beside the typed card number
                // sent as bankCardNumber.
                String bankId = sharedPreferences.getString("idenitifyCard", "");
                String bankName = etInputBank.getText().toString().trim();
                if (code == null || "".equals(code)) {
                    showToast("银行卡号不能为空");
                    return;
                }
                if (phone2 == null || "".equals(phone2)) {
                    showToast("手机号不能为空");
                    return;
                }
                // etInputBank still holding the prompt text means no bank was picked from the
                // list.
                if (bankName == null || "请选择所属银行".equals(bankName)) {
                    showToast("请选择所属银行");
                    return;
                }
                if (!Utils.checkCellphone(phone2)) {
                    showToast("手机号格式不正确");
                    return;
                }
                show();
                //开始60s倒计时
                timer = new Timer();
                timerTask = new TimerTask(){
                    @Override
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                    }
                };
                btGetcode.setText(time + "");
                btGetcode.setClickable(false);
                timer.schedule(timerTask, 1000, 1000);
                //获取验证码

                Map<String, String> map = new HashMap<>();
                map.put("phoneNo", phone2);
                map.put("cardName", etInputName.getText().toString().trim());
                map.put("bankCardNumber", code);
                map.put("uuid", sharedPreferences.getString("uuid", ""));
                map.put("memberPhone", sharedPreferences.getString("phone", ""));
                map.put("cardNo", bankId);
                map.put("bankName", bankName);
                // The plain map goes through EnDEcryPtionUtil.ENcry, and only the map it returns
                // is posted.
                Map encry = EnDEcryPtionUtil.ENcry(map);
                OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getCodeNew, encry, new com.squareup.okhttp.Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        e.printStackTrace();
                        KLog.i(request.body().toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("网络连接不可用");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        String string = response.body().string();
                        KLog.i(string);
                        // Once the activity is finishing, the body has already been read and
                        // logged and the result is dropped without touching the UI.
                        if (mActivity.isFinishing()) {
                            KLog.d("已结束收到回调");
                            return;
                        }
                        if (Utils.ifServiceError(string)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("服务器异常");
                                }
                            });
                            return;
                        }
                        // Whatever state the server returns, its message is shown as a toast; a
                        // body lacking state or message only hides the progress.
                        try {
                            JSONObject object = new JSONObject(string);
                            String state = object.getString("state");
                            final String massage1 = object.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(massage1);
                                }
                            });
                        } catch (JSONException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // Submitting. The agreement checkbox is tested first, then phone present, phone
            // format, SMS code, password present, password length and password match. Each failing
            // check shows a toast and stops.
            case R.id.bt_certification2:
                //短信认证
                if (!ckLogin.isChecked()) {
                    showToast("请先同意用户协议！");
                    return;
                }
                String phone3 = etInputPhone.getText().toString().trim();
                String num = etInputNum.getText().toString().trim();
                String pass = etInputPass.getText().toString().trim();
                String prepay = etInputPrepass.getText().toString().trim();
                if (phone3 == null || "".equals(phone3)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!Utils.checkCellphone(phone3)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (num == null || "".equals(num)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (pass == null || "".equals(pass)) {
                    showToast("密码输入不能为空");
                    return;
                }
                // Exactly six characters of the trimmed text pass; lengths 5 and 7 both fail.
                if (pass.length() < 6 || pass.length() > 6) {
                    showToast("密码格式应为6位数字类型");
                    return;
                }

                // Both entries are compared after trimming, so the confirmation must match the
                // first exactly.
                if (!pass.equals(prepay)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                show();
                //判断验证码是否正确
                Map<String, String> map2 = new HashMap<>();
                map2.put("memberPhone", sharedPreferences.getString("phone", ""));
                map2.put("code", num);
                map2.put("phoneNo", phone3);
                map2.put("uuid", sharedPreferences.getString("uuid", ""));
                map2.put("payPassword", pass);
                Map encry2 = EnDEcryPtionUtil.ENcry(map2);
                KLog.i("获取银行卡身份证验证信息");
                OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getBooleanCode, encry2, new com.squareup.okhttp.Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("网络连接不可用");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        String string = response.body().string();
                        KLog.i("获取银行卡身份证验证信息" + string);
                        if (mActivity.isFinishing()) {
                            KLog.d("已结束收到回调");
                            return;
                        }
                        if (Utils.ifServiceError(string)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("服务器异常");
                                }
                            });
                            return;
                        }

                        // Only a state of "0" counts as success; any other state shows a generic
                        // failure toast.
                        SelfMsgBean msgBean = new Gson().fromJson(string, SelfMsgBean.class);
                        if ("0".equals(msgBean.getState())) {//验证码正确
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // commit writes the code and the isIdCardVerify flag before
                                    // jumpView opens AccreditActivity.
                                    editor.putString("code", num);
                                    editor.putString("isIdCardVerify", "Y");
                                    editor.commit();
                                    //进入授权界面
                                    jumpView(CertificationActivity2.this, AccreditActivity.class, null);
                                }
                            });
                        } else {//验证码错误 重新输入
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast("获取信息失败！");
                                }
                            });
                        }

                    }
                });


                break;
            case R.id.title_back:
                finish();
                break;
            // Each eye icon flips its flag and switches its field between the masked and visible
            // password variations, keeping TYPE_CLASS_TEXT in both.
            case R.id.img_hintpass1:
                if (flag1) {
                    imgHintpass1.setImageResource(R.mipmap.password_hide);
                    flag1 = false;
                    etInputPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgHintpass1.setImageResource(R.mipmap.password_show);
                    flag1 = true;
                    etInputPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.img_hintpass2:
                if (flag2) {
                    imgHintpass2.setImageResource(R.mipmap.password_hide);
                    flag2 = false;
                    etInputPrepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgHintpass2.setImageResource(R.mipmap.password_show);
                    flag2 = true;
                    etInputPrepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
        }
    }

    /**
     * Builds a new full-screen picker on every tap; focusable true lets its search box receive
     * keyboard input.
     */
    public void showpop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(R.layout.pop_window_find, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        EditText edit_my_popwindow = (EditText) contentView.findViewById(R.id.edit_my_popwindow);
        lv_my_popwindow = (ListView) contentView.findViewById(R.id.lv_my_popwindow);
        ImageView back_my_popwindow = (ImageView) contentView.findViewById(R.id.back_my_popwindow);
        lv_my_popwindow.setAdapter(myFindAdapter);
        // list111 is reset to the full list so a filter typed during an earlier opening does not
        // carry over.
        list111.clear();
        list111.addAll(listBankMsg);
        myFindAdapter.notifyDataSetChanged();
        back_my_popwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        edit_my_popwindow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke rebuilds list111 from the full list by substring match on
                // bankName. An empty query matches every bank, since any string contains the empty
                // string. Matching is case-sensitive.
                list111.clear();
                String name = s.toString();
                for (int i = 0; i < listBankMsg.size(); i++) {
                    if (isContain(listBankMsg.get(i).bankName, name)) {
                        list111.add(listBankMsg.get(i));
                    }
                }
                myFindAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lv_my_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list111, the list the adapter is showing, so the tapped
                // filtered entry is the one picked.
                etInputBank.setText(list111.get(position).bankName + "");
                popupWindow.dismiss();
            }
        });
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_certification2, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * True when pinyin occurs anywhere in name; name comes from the server list and pinyin from
     * the search box.
     */
    public boolean isContain(String name, String pinyin) {
        return name.contains(pinyin);
    }

    //获取银行列表选择所属银行
    public void getBankList() {
        show();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(ConVers.baseHttp + ConVers.SuperBankCode)
                .build();
        okHttpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // OkHttp delivers this callback on a background thread, so the progress indicator
                // is hidden through runOnUiThread as soon as the body is read, before parsing.
                String string = response.body().string();
                KLog.i(string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
                // Entries are collected in a local list and added to the shared lists only on the
                // main thread, where the adapter reads them.
                final List<GetBankmsg> parsed = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject object = jsonObject.getJSONObject("data");
                    JSONArray array = object.getJSONArray("listSBC");
                    // getString throws JSONException when an entry lacks id, flag, type or
                    // bankName, so one bad entry ends the loop and sends the parse to the catch.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String flag = jsonObject1.getString("flag");
                        String type = jsonObject1.getString("type");
                        String bankName = jsonObject1.getString("bankName");
                        GetBankmsg gb = new GetBankmsg();
                        gb.bankName = bankName;
                        gb.flag = flag;
                        gb.idss = id;
                        gb.type = type;
                        parsed.add(gb);

                    }
                    // The lists are filled and the adapter is notified on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // addAll appends, so a second call of getBankList would add every bank
                            // again.
                            listBankMsg.addAll(parsed);
                            list111.addAll(parsed);
                            myFindAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a parse error, entries read before the failure still go into
                            // listBankMsg; list111 receives them the next time showpop copies the
                            // full list.
                            listBankMsg.addAll(parsed);
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Field initializers run in declaration order, so list111 already exists when this adapter is
     * built, and the adapter shares that same list.
     */
    MyFindAdapter myFindAdapter = new MyFindAdapter(list111);

    @Override
    public void onScannerOnClick(String msg) {

    }

    /**
     * Shows one row per entry of the list it was given, displaying only bankName.
     */
    class MyFindAdapter extends BaseAdapter {
        List<GetBankmsg> lists = new ArrayList<>();

        public MyFindAdapter(List<GetBankmsg> list1) {
            lists = list1;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated only when convertView is null, and its TextView
            // is cached in the tag so reused rows skip findViewById.
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(CertificationActivity2.this).inflate(R.layout.item_content_discuss, null);
                vh.tv = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv.setText(lists.get(position).bankName);
            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }

    /**
     * One entry of the server's listSBC array; idss holds that entry's id.
     */
    class GetBankmsg {
        String bankName;
        String flag;
        String idss;
        String type;
    }
}
