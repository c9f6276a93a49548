/*
 * Shows a member's money records from a server in four RecyclerViews, one per tab, with infinite
 * scroll. initData reads the launch extra strFlag into str: IMG1 loads in-account records and IMG2
 * loads consumption records, both through httpData. Only IMG2 attaches the scroll listeners.
 * onViewOnClick resets one tab's page state, switches visibility and colours, and calls that tab's
 * request method. Each request posts encrypted parameters asynchronously and checks the response
 * on the callback thread. It then appends the rows to a list on the UI thread and creates or
 * refreshes a MyAdapter that holds the same list object.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.activityview.LoginActivity;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.ConsumeDetails;
import com.selvelio.dzkxt.lg.bean.InAccountBean;
import com.selvelio.dzkxt.lg.bean.XLSRecordBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消费记录与入账记录页
 */

public class InAndOutActivity extends BaseActivity {

    /**
     * These fields are filled by the ViewBinder. initView also reassigns titleTv, recyclerView and
     * imgBack by findViewById against the same ids.
     */
    TextView titleTv,imgBack;
    RecyclerView recyclerView,rvShowTwoMsg,rvShowOnecardMsg,rv_show_xls_msg;
    RelativeLayout rvFreeSpend,rvTwoSpend,rvFreeHistory,rvOnecardSpend,rv_xls_spend;
    TextView tvFreeSpend,tvTwoSpend,tv_xls_spend,tvOnecardSpend;
    LinearLayout lin1;
    View view1, view2, view3,view4;

    /**
     * The endpoint for httpData, chosen there from str on each call.
     */
    private String url;
    /**
     * Paging state for recyclerView, used by httpData. currentPage starts at 1 and is the value
     * sent as curPage.
     */
    int currentPage = 1;
    private MyAdapter myAdapter,myAdapter1,myAdapter3,myAdapter4;
    private LinearLayoutManager linearLayoutManager,linearLayoutManager1,linearLayoutManager2,linearLayoutManager4;

    /**
     * previousTotal is the adapter item count at the end of the last load. loading stays true
     * until the count grows past it, which blocks repeat requests while a page is in flight.
     */
    private int previousTotal = 0;
    private boolean loading = true;

    /**
     * The same three paging values for the two-yuan tab, used with httpTwoData and rvShowTwoMsg.
     */
    int currentPage1 = 1;
    private int previousTotal1 = 0;
    private boolean loading1 = true;

    /**
     * This is stored as a string because it comes straight from the response. The one-card scroll
     * listener parses it with Integer.parseInt and skips paging while it is empty.
     */
    private String mTotalPage1;//一卡通总页数
    /**
     * Unlike currentPage and currentPage1, currentPage2 is set to the requested page only after a
     * successful response. A failed request therefore leaves it pointing at the last page loaded.
     */
    int currentPage2 = 1;
    private int previousTotal2 = 0;
    private boolean loading2 = true;

    /**
     * The total page count for the XLS tab. It is filled from XLSRecordBean and compared against
     * currentPage4 by its scroll listener.
     */
    private String mTotalPage4;//新零售总页数
    int currentPage4 = 1;
    private int previousTotal4 = 0;
    private boolean loading4 = true;

    /**
     * The strFlag extra. It decides the title, the httpData endpoint, whether load-more is
     * attached, and which row layout MyAdapter binds.
     */
    private String str;
    private SharedPreferences sharedPreferences;
    /**
     * The last parsed ConsumeDetails response. It is shared by the httpData, httpTwoData and
     * httpOnecardData callbacks, written on the OkHttp thread, and read inside their runOnUiThread
     * blocks.
     */
    private ConsumeDetails consumeDetails;
    private XLSRecordBean mXLSRecordBean ;

    /**
     * list1 to list4 collect the pages for their tabs. Each adapter keeps a reference to the same
     * list object, so clearing or appending here changes what the adapter shows after a notify.
     */
    List<ConsumeDetails.DataBean.ConsumerDetailslistBean> list1 = new ArrayList<>();
    List<ConsumeDetails.DataBean.ConsumerDetailslistBean> list2 = new ArrayList<>();
    List<ConsumeDetails.DataBean.ConsumerDetailslistBean> list3 = new ArrayList<>();
    List<XLSRecordBean.DataBean.VendingCabinetConsumeRecordsListBean> list4 = new ArrayList<>();
    /**
     * Set to 0, 1, 2 or 3 by onViewOnClick to record the tab last selected.
     */
    int flagTwo = 0;

    /**
     * Sets the default title. initData replaces it once str is known, so initView is expected to
     * run before initData.
     */
    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.rv_showmsg);

        imgBack = (TextView) findViewById(R.id.title_back);
        titleTv.setText("消费记录");
    }

    /**
     * Gives each RecyclerView its own vertical LinearLayoutManager. Each scroll listener reads the
     * item count and first visible position from its own manager, so sharing one manager would mix
     * the counts of different tabs.
     */
    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager4 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        rvShowTwoMsg.setLayoutManager(linearLayoutManager1);
        rvShowOnecardMsg.setLayoutManager(linearLayoutManager2);
        rv_show_xls_msg.setLayoutManager(linearLayoutManager4);

        // The default SharedPreferences supplies uuid, phone, num and cardNo for every request and
        // for the in-account rows.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The launching intent must carry an extras bundle. Only IMG1 and IMG2 in strFlag trigger
        // a first load.
        str = getIntent().getExtras().getString("strFlag");


        // In-account mode hides the rv_free_history tab and sets its own title before the first
        // httpData call, because httpData chooses its endpoint from str.
        if (ConVers.IMG1.equals(str)){
            titleTv.setText("入账记录");
            rvFreeHistory.setVisibility(View.GONE);
            httpData();
        } else if (ConVers.IMG2.equals(str)) {
            titleTv.setText("消费记录");
            httpData();
        }

        // Load-more listeners are attached only in consumption mode. In IMG1 mode, recyclerView
        // therefore shows the single response from the first httpData call.
        if (ConVers.IMG2.equals(str)){
            setLoadMore();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_in_out_history;
    }

    /**
     * Each tab branch follows the same steps: reset that tab's page to 1 and its previousTotal to
     * 0, clear its list, highlight its label, show its RecyclerView and indicator, hide the
     * others, and request the first page. For example, after three pages of two-yuan records,
     * tapping rv_two_spend again sets currentPage1 to 1, empties list2, and httpTwoData fetches
     * page 1 into the empty list instead of adding it after page 3.
     */
    public void onViewOnClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.rv_free_history:
                currentPage = 1;
                previousTotal = 0;

                list1.clear();
                // The selected tab's label uses main_color_blue and the other three use black. The
                // black colour is taken from the image-picker library's resources.
                tvTwoSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tvFreeSpend.setTextColor(getResources().getColor(R.color.main_color_blue));
                tvOnecardSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tv_xls_spend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                recyclerView.setVisibility(View.VISIBLE);
                rvShowTwoMsg.setVisibility(View.GONE);
                rvShowOnecardMsg.setVisibility(View.GONE);
                rv_show_xls_msg.setVisibility(View.GONE);
                // The request is asynchronous, so the visibility changes below happen before any
                // rows arrive.
                httpData();
                flagTwo = 0;
                // view1 to view4 act as underlines. Exactly one is visible, and it matches the tab
                // whose RecyclerView was made visible above.
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
            case R.id.rv_two_spend://两元消费
                currentPage1 = 1;
                previousTotal1 = 0;
                list2.clear();
                tvTwoSpend.setTextColor(getResources().getColor(R.color.main_color_blue));
                tvFreeSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tvOnecardSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tv_xls_spend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                recyclerView.setVisibility(View.GONE);
                rvShowTwoMsg.setVisibility(View.VISIBLE);
                rvShowOnecardMsg.setVisibility(View.GONE);
                rv_show_xls_msg.setVisibility(View.GONE);
                httpTwoData();
                flagTwo = 1;
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);

                break;
            case R.id.rv_onecard_spend://一卡通消费
                currentPage2 = 1;
                previousTotal2 = 0;
                list3.clear();
                tvTwoSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tvOnecardSpend.setTextColor(getResources().getColor(R.color.main_color_blue));
                tvFreeSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tv_xls_spend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                recyclerView.setVisibility(View.GONE);
                rvShowTwoMsg.setVisibility(View.GONE);
                rvShowOnecardMsg.setVisibility(View.VISIBLE);
                rv_show_xls_msg.setVisibility(View.GONE);
                // The one-card and XLS requests take the page as an argument. Their counters,
                // currentPage2 and currentPage4, change only when a page succeeds.
                httpOnecardData(currentPage2);
                flagTwo = 2;
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);

                break;
            case R.id.rv_xls_spend:
                currentPage4 = 1;
                previousTotal4 = 0;
                list4.clear();
                tvTwoSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tvOnecardSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tvFreeSpend.setTextColor(getResources().getColor(com.pizidea.imagepicker.R.color.black));
                tv_xls_spend.setTextColor(getResources().getColor(R.color.main_color_blue));
                recyclerView.setVisibility(View.GONE);
                rvShowTwoMsg.setVisibility(View.GONE);
                rvShowOnecardMsg.setVisibility(View.GONE);
                rv_show_xls_msg.setVisibility(View.VISIBLE);
                httpXlsData(currentPage4);
                flagTwo = 3;
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 一卡通消费记录请求
     */
    private void httpOnecardData(int page) {
        // The progress indicator shown here is closed with hide() inside the callbacks. Cancelled
        // requests and callbacks that arrive after the activity is finishing return without
        // calling hide().
        show();

        Map<String, String> params = new HashMap<>();
        // A missing uuid or phone is sent as an empty string. trim() strips whitespace saved with
        // the value.
        params.put("uuid", sharedPreferences.getString("uuid", "").trim());
        params.put("memberPhone", sharedPreferences.getString("phone", "").trim());
        params.put("curPage", page+"");

        // The encrypted map replaces params. An empty result skips the request entirely, and the
        // progress shown above then stays open.
        params = EnDEcryPtionUtil.ENcry(params);

        KLog.e("currentPage2",""+currentPage2);

        if (!params.isEmpty()) {
            KLog.i(params.toString());
            // TAG labels the call. A call cancelled through that label reaches onFailure, where
            // Utils.isCancelRequest recognises it and ignores it.
            OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getOneCardHistory, params, new Callback() {

                // A new Callback is created for each request, so these fields hold the state and
                // message of one response only.
                private JSONObject jsonObject;
                private String state;
                private String message;
                private InAccountBean inAccountBean;

                @Override
                public void onFailure(Request request, IOException e) {
                    if (Utils.isCancelRequest(e.getMessage())) {
                        KLog.i("页面终止请求");
                        return;
                    }
                    e.printStackTrace();
                    KLog.i("消费记录获取失败得到的结果" + request.body().toString());
                    // OkHttp calls onFailure and onResponse off the main thread, so every view and
                    // toast change is posted through runOnUiThread.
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
                    // The body can be read only once. The string is kept in a final local so the
                    // posted Runnables below can use it.
                    final String string = response.body().string();

                    KLog.i("一卡通记录获取到的结果" + string);

                    // Responses for an activity that is finishing are dropped before any parsing
                    // or UI work.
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

                    KLog.e("shuai",""+string);

                    // An HTML error page is caught by its text before JSON parsing is tried.
                    if (string.contains("500 - 系统内部错误")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("系统内部错误,请稍候重试");
                            }
                        });
                        return;
                    }

                    // If the body is not JSON, state stays null. The "0" test below then fails,
                    // and control falls into the non-success branch.
                    try {
                        jsonObject = new JSONObject(string);
                        state = jsonObject.getString("state");
                        message = jsonObject.getString("message");

                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                        e.printStackTrace();
                    }

                    // The state "0" marks success. The body is then parsed a second time with Gson
                    // into ConsumeDetails.
                    if ("0".equals(state)) {
                        consumeDetails = new Gson().fromJson(string, ConsumeDetails.class);

                        // Both values are written before the UI post, so the scroll listener sees
                        // the new page at once. For example, a successful page 2 with totalPage
                        // "5" sets currentPage2 to 2, and the next trigger at the bottom requests
                        // page 3.
                        mTotalPage1 = consumeDetails.getData().getTotalPage();
                        currentPage2 = page;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                // A missing or empty hcConsumeDetailsList adds nothing to list3,
                                // so the item count stays the same and the one-card listener does
                                // not fire again.
                                if (consumeDetails != null && consumeDetails.getData() != null && consumeDetails.getData().getHcConsumeDetailsList() != null && consumeDetails.getData().getHcConsumeDetailsList().size() != 0) {
                                    // The new rows are appended on the UI thread. The adapter holds this
                                    // same list3 object, so notifyDataSetChanged below shows them.
                                    list3.addAll(consumeDetails.getData().getHcConsumeDetailsList());
                                    // addAll has already copied the element references into list3,
                                    // so clearing the response's list does not remove any rows
                                    // from list3.
                                    if (consumeDetails.getData().getHcConsumeDetailsList() != null) {
                                        consumeDetails.getData().getHcConsumeDetailsList().clear();
                                    }
                                    KLog.i("一卡通查询消费记录几条："+list3.size()+"，页数："+currentPage2);
                                    // The first successful page creates the adapter and attaches
                                    // it. Later pages pass the same list3 again and refresh the
                                    // whole list.
                                    if (myAdapter3 != null) {
                                        myAdapter3.setList(list3);
                                        myAdapter3.notifyDataSetChanged();
                                    } else {
                                        myAdapter3 = new MyAdapter(list3);
                                        rvShowOnecardMsg.setAdapter(myAdapter3);
                                    }
                                } else {
                                    if (inAccountBean != null) {
                                        myAdapter = new MyAdapter(inAccountBean.getData().getListMap(),"");
                                        rvShowOnecardMsg.setAdapter(myAdapter);
                                    }
                                }
                            }
                        });

                    } else {
                        // Utils.isNeedReLogin decides from the body whether the session must
                        // restart. In that case LoginActivity opens with strFlag "quit" and the
                        // server message, and NEW_TASK together with CLEAR_TASK removes this
                        // activity from the task.
                        if (Utils.isNeedReLogin(string)) {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("strFlag", "quit");
                            bundle.putString("toastMsg", message);
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }

                        // Any other non-success state shows the server's message text as a toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast(message);
                            }
                        });


                    }
                }
            }, TAG);
        }

    }

    /**
     * 两元消费记录请求
     */
    private void httpTwoData() {
        // currentPage1 is sent as the page. The scroll listener increments it before calling this
        // method, and onViewOnClick resets it to 1.
        show();

        Map<String, String> params = new HashMap<>();
        params.put("uuid", sharedPreferences.getString("uuid", "").trim());
        params.put("memberPhone", sharedPreferences.getString("phone", "").trim());
        params.put("curPage", currentPage1+"");

        EnDEcryPtionUtil.ENcry(params);

        KLog.e("shuai",""+currentPage1);

        if (!params.isEmpty()) {
            KLog.i(params.toString());
            // Response handling matches httpOnecardData, except that this method updates no total
            // page count or page counter.
            OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getTwoHistory, params, new Callback() {

                private JSONObject jsonObject;
                private String state;
                private String message;
                private InAccountBean inAccountBean;

                @Override
                public void onFailure(Request request, IOException e) {
                    if (Utils.isCancelRequest(e.getMessage())) {
                        KLog.i("页面终止请求");
                        return;
                    }
                    e.printStackTrace();
                    KLog.i("两元消费记录获取失败得到的结果" + request.body().toString());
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
                    final String string = response.body().string();
                    KLog.i("两元消费获取到的结果" + string);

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

                    if (string.contains("500 - 系统内部错误")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("系统内部错误,请稍候重试");
                            }
                        });
                        return;
                    }

                    try {
                        jsonObject = new JSONObject(string);
                        state = jsonObject.getString("state");
                        message = jsonObject.getString("message");

                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                        e.printStackTrace();
                    }

                    // Only a "0" state reaches parsing. consumeDetails is shared with the other
                    // requests, so it is overwritten by whichever response came last.
                    if ("0".equals(state)) {
                        consumeDetails = new Gson().fromJson(string, ConsumeDetails.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                if (consumeDetails != null && consumeDetails.getData() != null && consumeDetails.getData().getFixedConsumerDetailslist() != null && consumeDetails.getData().getFixedConsumerDetailslist().size() != 0) {
                                    // The two-yuan rows are appended to list2 on the UI thread.
                                    // myAdapter1 keeps a reference to list2.
                                    list2.addAll(consumeDetails.getData().getFixedConsumerDetailslist());
                                    if (consumeDetails.getData().getConsumerDetailslist() != null) {
                                        consumeDetails.getData().getConsumerDetailslist().clear();
                                    }
                                    // The adapter is created once on the first non-empty page.
                                    // Later pages reuse it with list2 and refresh the whole list.
                                    if (myAdapter1 != null) {
                                        myAdapter1.setList(list2);
                                        myAdapter1.notifyDataSetChanged();
                                    } else {
                                        myAdapter1 = new MyAdapter(list2);
                                        rvShowTwoMsg.setAdapter(myAdapter1);
                                    }
                                } else {
                                    if (inAccountBean != null) {
                                        myAdapter = new MyAdapter(inAccountBean.getData().getListMap(),"");
                                        rvShowTwoMsg.setAdapter(myAdapter);
                                    }
                                }

                            }
                        });

                    } else {
                        if (Utils.isNeedReLogin(string)) {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("strFlag", "quit");
                            bundle.putString("toastMsg", message);
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }

                        // Any state other than success that does not need a new login shows the
                        // server message and closes the progress indicator.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast(message);
                            }
                        });


                    }
                }
            }, TAG);
        }

    }

    /**
     * 新零售消费记录请求
     */
    private void httpXlsData(int page) {
        // This request follows the same steps as httpOnecardData but uses the XLS endpoint. It
        // reads state and message from the parsed XLSRecordBean rather than from a separate
        // JSONObject.
        show();

        Map<String, String> params = new HashMap<>();
        params.put("uuid", sharedPreferences.getString("uuid", "").trim());
        params.put("memberPhone", sharedPreferences.getString("phone", "").trim());
        params.put("curPage", page+"");

        // As in the other requests, an empty map after encryption means nothing is sent.
        params = EnDEcryPtionUtil.ENcry(params);

        KLog.e("xls",""+currentPage4);

        if (!params.isEmpty()) {
            KLog.i(params.toString());
            OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getXLSRecord, params, new Callback() {

                private JSONObject jsonObject;
                private String state;
                private String message;
                private InAccountBean inAccountBean;

                @Override
                public void onFailure(Request request, IOException e) {
                    if (Utils.isCancelRequest(e.getMessage())) {
                        KLog.i("页面终止请求");
                        return;
                    }
                    e.printStackTrace();
                    KLog.i("新零售消费记录获取失败得到的结果" + request.body().toString());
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
                    final String string = response.body().string();
                    KLog.i("新零售消费记录获取到的结果" + string);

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

                    if (string.contains("500 - 系统内部错误")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("系统内部错误,请稍候重试");
                            }
                        });
                        return;
                    }


                    // One catch covers both Gson parse errors and a null data object. Either one
                    // closes the progress indicator and adds nothing.
                    try {
                        mXLSRecordBean = new Gson().fromJson(string, XLSRecordBean.class);

                        if ("0".equals(mXLSRecordBean.getState())) {
                            // The total page count and current page are stored only on success,
                            // before the UI post. For example, with totalPage "4", a successful
                            // page 4 sets currentPage4 to 4, and the listener then stops
                            // requesting.
                            mTotalPage4 = mXLSRecordBean.getData().getTotalPage();
                            currentPage4 = page;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    if (mXLSRecordBean != null && mXLSRecordBean.getData() != null && mXLSRecordBean.getData().getVendingCabinetConsumeRecordsList() != null && mXLSRecordBean.getData().getVendingCabinetConsumeRecordsList().size() != 0) {
                                        // list4 grows page by page, on the UI thread. myAdapter4 is built
                                        // on list4 with type true, so rows bind from the XLS list.
                                        list4.addAll(mXLSRecordBean.getData().getVendingCabinetConsumeRecordsList());
                                        if (myAdapter4 != null) {
                                            myAdapter4.setXLSList(list4);
                                            myAdapter4.notifyDataSetChanged();
                                        } else {
                                            // The boolean constructor sets type to true, which
                                            // makes onBindViewHolder read
                                            // vendingCabinetConsumeRecordsList rows instead of
                                            // ConsumerDetailslist rows.
                                            myAdapter4 = new MyAdapter(list4,true);
                                            rv_show_xls_msg.setAdapter(myAdapter4);
                                        }
                                    }
                                }
                            });

                        } else {
                            // On a required new login, the message for LoginActivity comes from
                            // the bean and is passed through toastMsg.
                            if (Utils.isNeedReLogin(string)) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag", "quit");
                                bundle.putString("toastMsg", mXLSRecordBean.getMessage());
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                return;
                            }

                            // Other non-success states show the bean's message text as a toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(mXLSRecordBean.getMessage());
                                }
                            });

                        }
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }, TAG);
        }

    }

    /**
     * 消费记录或入账记录请求
     */
    private void httpData() {
        // currentPage selects the page. For IMG2 it grows through the scroll listener, and in IMG1
        // mode it stays 1.
        show();

        Map<String, String> params = new HashMap<>();
        params.put("uuid", sharedPreferences.getString("uuid", "").trim());
        params.put("memberPhone", sharedPreferences.getString("phone", "").trim());
        params.put("curPage", currentPage+"");

        KLog.e("shuai",""+currentPage);

        // The endpoint and the extra parameter follow str. IMG2 sends the stored member number "num" as
        // memberNumber to spendCalender, and IMG1 sends cardNo as CardNo to getMoneyCalender.
        if (ConVers.IMG2.equals(str)) {
            String number = sharedPreferences.getString("num", "").trim();
            // An empty member number ends the call with a toast and hides the progress indicator
            // before any network work, so no request is made.
            if (!"".equals(number)) {
                params.put("memberNumber", number);
                url = ConVers.baseHttp + ConVers.spendCalender;
            } else {
                showToast("当前账户卡号为空，请退出重新登录！");
                hide();
                return;
            }
        } else if (ConVers.IMG1.equals(str)) {
            // The emptiness check reads a trimmed cardNo, but the untrimmed value is what gets
            // sent.
            if (!"".equals(sharedPreferences.getString("cardNo", "").trim())) {
                params.put("CardNo", sharedPreferences.getString("cardNo", ""));
                url = ConVers.baseHttp + ConVers.getMoneyCalender;
            } else {
                showToast("当前账户卡号为空，请退出重新登录！");
                hide();
                return;
            }
        }

        params = EnDEcryPtionUtil.ENcry(params);

        // The progress indicator is shown again here once the parameters are ready. The callback's
        // hide() calls close it.
        if (!params.isEmpty()){
            show();
            KLog.i(params.toString());
            OkHttpUtils.postKeyValuePairAsync(url, params, new Callback() {

                private JSONObject jsonObject;
                private String state;
                private String message;
                private InAccountBean inAccountBean;

                @Override
                public void onFailure(Request request, IOException e) {
                    if (Utils.isCancelRequest(e.getMessage())) {
                        KLog.i("页面终止请求");
                        return;
                    }
                    e.printStackTrace();
                    KLog.i("消费记录获取失败得到的结果" + request.body().toString());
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
                    final String string = response.body().string();
                    KLog.i("消费记录或者入账记录获取到的结果" + string);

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

                    KLog.e("shuai",""+string);

                    if (string.contains("500 - 系统内部错误")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                showToast("系统内部错误,请稍候重试");
                            }
                        });
                        return;
                    }

                    // A JSON parse failure here is only logged. state stays null, and the else
                    // branch below handles the body.
                    try {
                        jsonObject = new JSONObject(string);
                        state = jsonObject.getString("state");
                        message = jsonObject.getString("message");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        if ("0".equals(state)) {
                            // Only the bean that matches the mode is parsed. inAccountBean is a
                            // field of this callback, so it is set only for IMG1 responses.
                            if (ConVers.IMG1.equals(str)) {
                                inAccountBean = new Gson().fromJson(string, InAccountBean.class);
                            } else {
                                consumeDetails = new Gson().fromJson(string, ConsumeDetails.class);
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // Consumption rows are appended to list1 across pages. The
                                    // else branch builds a new adapter over the in-account
                                    // listMap, so each in-account response replaces the whole list
                                    // instead of appending to it.
                                    if (consumeDetails != null && consumeDetails.getData() != null && consumeDetails.getData().getConsumerDetailslist() != null && consumeDetails.getData().getConsumerDetailslist().size() != 0) {
                                        list1.addAll(consumeDetails.getData().getConsumerDetailslist());
                                        // On the first page the adapter is created over list1 and
                                        // attached. Later pages reuse it and refresh it with
                                        // notifyDataSetChanged.
                                        if (myAdapter == null) {
                                            myAdapter = new MyAdapter(list1);
                                            if (consumeDetails.getData().getFixedConsumerDetailslist() != null) {
                                                consumeDetails.getData().getFixedConsumerDetailslist().clear();
                                            }
                                            recyclerView.setAdapter(myAdapter);
                                            KLog.e("shuai,数据源的长度是：",""+list1.size());
                                        } else {
                                            if (consumeDetails.getData().getFixedConsumerDetailslist() != null) {
                                                consumeDetails.getData().getFixedConsumerDetailslist().clear();
                                            }
                                            myAdapter.setList(list1);
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (inAccountBean != null) {
                                            // The (list, String) constructor selects the
                                            // in-account source. The empty string only chooses
                                            // that constructor.
                                            myAdapter = new MyAdapter(inAccountBean.getData().getListMap(),"");
                                            recyclerView.setAdapter(myAdapter);
                                        }
                                    }
                                }
                            });
                        } else {
                            // A required new login goes to LoginActivity exactly as in the other
                            // requests. startActivity is called directly from the callback thread.
                            if (Utils.isNeedReLogin(string)) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("strFlag", "quit");
                                bundle.putString("toastMsg", message);
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                return;
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(message);
                                }
                            });
                        }
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                            }
                        });
                        e.printStackTrace();
                    }

                }
            }, TAG);
        }
    }

    /**
     * 设置集合的滑动监听，滑到最后自动加载更多
     */
    public void setLoadMore() {
        // Each listener uses the same trigger. When the item count grows past previousTotal,
        // loading clears and the new count is stored. When the last item is in view, the next page
        // is requested and loading is set again. For example, with 10 items, 6 children on screen
        // and the first visible at position 4, 10 − 6 ≤ 4 starts the load. No further request is
        // made until the count exceeds 10, and a page that adds no rows stops paging for that tab.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() { // 集合滑动监听事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The recyclerView parameter hides the field of the same name, so this counts the
                // children of the view being scrolled.
                int visibleItemCount = recyclerView.getChildCount(); // 屏幕显示的数据个数
                int totalItemCount = linearLayoutManager.getItemCount(); // 所有的数据项
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition(); // 屏幕显示的第一个数据的位置

                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }

                if (!loading && totalItemCount - visibleItemCount <= firstVisibleItemPosition) { // 达到底部

                    // The page is advanced before the request. httpData sends the new value, and
                    // that value is kept even if the request fails.
                    currentPage++;

                    httpData();
                    KLog.e("shuai", "加载更多1");
                    loading = true;
                }
            }
        });

        // The two-yuan listener has no total page check. Paging stops only when a response adds no
        // rows, because the item count then never grows past previousTotal1.
        rvShowTwoMsg.setOnScrollListener(new RecyclerView.OnScrollListener() { // 集合滑动监听事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount(); // 屏幕显示的数据个数
                int totalItemCount = linearLayoutManager1.getItemCount(); // 所有的数据项
                int firstVisibleItemPosition = linearLayoutManager1.findFirstVisibleItemPosition(); // 屏幕显示的第一个数据的位置

                if (loading1) {
                    if (totalItemCount > previousTotal1) {
                        loading1 = false;
                        previousTotal1 = totalItemCount;
                    }
                }

                if (!loading1 && totalItemCount - visibleItemCount <= firstVisibleItemPosition) { // 达到底部

                    currentPage1++;

                    httpTwoData();
                    KLog.e("shuai", "加载更多1");
                    loading1 = true;
                }
            }
        });

        // This listener asks for currentPage2 + 1 without changing currentPage2. The counter
        // advances only in the success callback. With mTotalPage1 "3" and currentPage2 3, no
        // request is made, and loading2 stays false.
        rvShowOnecardMsg.setOnScrollListener(new RecyclerView.OnScrollListener() { // 集合滑动监听事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount(); // 屏幕显示的数据个数
                int totalItemCount = linearLayoutManager2.getItemCount(); // 所有的数据项
                int firstVisibleItemPosition = linearLayoutManager2.findFirstVisibleItemPosition(); // 屏幕显示的第一个数据的位置

                if (loading2) {
                    if (totalItemCount > previousTotal2) {
                        loading2 = false;
                        previousTotal2 = totalItemCount;
                    }
                }

                if (!loading2 && totalItemCount - visibleItemCount <= firstVisibleItemPosition) { // 达到底部
                    // Before the first successful response, mTotalPage1 is null, so scrolling
                    // cannot start a request.
                    if (!TextUtils.isEmpty(mTotalPage1)) {
                        if (currentPage2 < Integer.parseInt(mTotalPage1)) {
                            httpOnecardData(currentPage2 + 1);
                            KLog.e("shuai", "加载更多1");
                            loading2 = true;
                        }
                    }
                }
            }
        });

        // The XLS listener works the same way, using mTotalPage4, currentPage4 and loading4.
        rv_show_xls_msg.setOnScrollListener(new RecyclerView.OnScrollListener() { // 集合滑动监听事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount(); // 屏幕显示的数据个数
                int totalItemCount = linearLayoutManager4.getItemCount(); // 所有的数据项
                int firstVisibleItemPosition = linearLayoutManager4.findFirstVisibleItemPosition(); // 屏幕显示的第一个数据的位置

                if (loading4) {
                    if (totalItemCount > previousTotal4) {
                        loading4 = false;
                        previousTotal4 = totalItemCount;
                    }
                }

                if (!loading4 && totalItemCount - visibleItemCount <= firstVisibleItemPosition) { // 达到底部
                    if (!TextUtils.isEmpty(mTotalPage4)) {
                        if (currentPage4 < Integer.parseInt(mTotalPage4)) {
                            httpXlsData(currentPage4 + 1);
                            KLog.e("shuai", "加载更多4");
                            loading4 = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * One adapter class serves all four lists. The constructor picks the source list, and type
     * selects the XLS list. onBindViewHolder first checks str to decide whether a row is a
     * consumption row or an in-account row, and then uses type to choose between the two
     * consumption lists.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * This is set to true by the boolean constructor and by setXLSList. It is read only when
         * str is IMG2.
         */
        private boolean type = false;
        List<ConsumeDetails.DataBean.ConsumerDetailslistBean> lists;
        List<InAccountBean.DataBean.ListMapBean> inAccountBeanList;
        List<XLSRecordBean.DataBean.VendingCabinetConsumeRecordsListBean> mHcConsumeDetailsListBeanList;
        private ConsumeDetails.DataBean.ConsumerDetailslistBean bean;
        private InAccountBean.DataBean.ListMapBean inAccountBean;
        private XLSRecordBean.DataBean.VendingCabinetConsumeRecordsListBean mHcConsumeDetailsListBean;

        /**
         * The adapter keeps the caller's list object, not a copy, so rows the activity appends to
         * list1, list2 or list3 appear after notifyDataSetChanged.
         */
        public MyAdapter(List<ConsumeDetails.DataBean.ConsumerDetailslistBean> lists) {


            if (this.lists != null) {
                this.lists.clear();
            }
            this.lists = lists;
        }

        /**
         * The String argument is not stored. It only tells this overload apart from the
         * consumption-list constructor.
         */
        public MyAdapter(List<InAccountBean.DataBean.ListMapBean> lists, String s) {
            this.inAccountBeanList = lists;
        }

        public MyAdapter(List<XLSRecordBean.DataBean.VendingCabinetConsumeRecordsListBean> lists , boolean b) {
            this.mHcConsumeDetailsListBeanList = lists;
            this.type = b;
        }

        /**
         * This replaces the reference. Passing the same list that the adapter already holds
         * changes nothing until notifyDataSetChanged is called.
         */
        public void setList(List<ConsumeDetails.DataBean.ConsumerDetailslistBean> list) {
            this.lists = list;
        }

        /**
         * This also forces type to true, so an adapter built for another source would start
         * reading the XLS list.
         */
        public void setXLSList(List<XLSRecordBean.DataBean.VendingCabinetConsumeRecordsListBean> list4) {
            this.type = true;
            this.mHcConsumeDetailsListBeanList = list4;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates item_history. The binding step shows either the in-account block
            // or the spend block and hides the other.
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_history, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Row layout is chosen by mode. IMG2 shows shop, time, amount and balance, and IMG1
            // shows amount, member number, date and time, and type.
            if (ConVers.IMG2.equals(str)) {
                if (type ){
                    holder.linInAccount.setVisibility(View.GONE);
                    holder.linSpendMoney.setVisibility(View.VISIBLE);

                    mHcConsumeDetailsListBean = mHcConsumeDetailsListBeanList.get(position);
                    holder.tvGetMoneyShop.setText(mHcConsumeDetailsListBean.getUserName());
                    holder.tvSpendTime.setText(mHcConsumeDetailsListBean.getRecordAddDate() + "");
                    // The spend amount shows getMemberBalance and the balance line shows
                    // getBalance, each prefixed with ¥.
                    holder.tvSpendMoney.setText("¥"+mHcConsumeDetailsListBean.getMemberBalance());
                    holder.tvBanace.setText("餐卡余额    ¥"+mHcConsumeDetailsListBean.getBalance());
                } else {
                    holder.linInAccount.setVisibility(View.GONE);
                    holder.linSpendMoney.setVisibility(View.VISIBLE);

                    bean = lists.get(position);
                    holder.tvGetMoneyShop.setText(bean.getUserName());
                    holder.tvSpendTime.setText(bean.getRecordAddDate() + "");
                    holder.tvSpendMoney.setText("¥"+bean.getMemberBalance());
                    holder.tvBanace.setText("餐卡余额    ¥"+bean.getBalance());
                }
            } else {
                KLog.e("入账记录111","11111");
                holder.linInAccount.setVisibility(View.VISIBLE);
                holder.linSpendMoney.setVisibility(View.GONE);

                inAccountBean = inAccountBeanList.get(position);

                // Parsing the amount through Double changes how it looks. "12.50" shows as "¥12.5"
                // and "5" as "¥5.0", and a non-numeric amount throws NumberFormatException.
                holder.tvChangeMoney.setText("¥"+ Double.parseDouble(inAccountBean.getAmount()));
                // Every in-account row shows the same stored member number "num", not a value from
                // the record.
                holder.tvChangeNum.setText(sharedPreferences.getString("num", ""));
                // Date and time come as separate fields and are joined with one space.
                holder.tvChangeTime.setText(inAccountBean.getConsumeDate() + " " + inAccountBean.getConsumeTime());

                // Maps each listed consumeType code to its label. A code not in this chain sets no
                // text on tvChangeType during this bind.
                if ("56".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("开卡存款");
                } else if ("151".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("收取卡押金");
                } else if ("55".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("窗口机增款");
                } else if ("52".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("存款");
                } else if ("33".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("退款");
                } else if ("32".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("取款");
                } else if ("201".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("挂失卡");
                } else if ("202".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("解挂卡");
                } else if ("22".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("刷卡机刷卡消费");
                } else if ("73".equals(inAccountBean.getConsumeType())) {
                    holder.tvChangeType.setText("线上消费");
                }
            }

        }

        /**
         * The count comes from the first source that is present: the consumption list when it is
         * non-empty, then the in-account list, then the XLS list. For example, an empty lists with
         * 7 in-account rows gives 7. An adapter made by a single constructor has only one source
         * set, so its count is that list's size.
         */
        @Override
        public int getItemCount() {
            if (lists != null && inAccountBeanList != null) {

                return lists.size() != 0 ? lists.size() : inAccountBeanList.size() == 0 ? 0 : inAccountBeanList.size();

            } else if (lists == null && inAccountBeanList != null) {
                return inAccountBeanList.size() != 0 ? inAccountBeanList.size() : 0;
            } else if (lists != null) {
                return lists.size() != 0 ? lists.size() : 0;
            } else {
                return mHcConsumeDetailsListBeanList != null && mHcConsumeDetailsListBeanList.size() != 0 ? mHcConsumeDetailsListBeanList.size() : 0;
            }
        }

        /**
         * Each view in the row is looked up once per inflated row, and recycled rows reuse these
         * references in onBindViewHolder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvGetMoneyShop;
            private final TextView tvSpendTime;
            private final TextView tvSpendMoney;
            private final LinearLayout linInAccount;
            private final LinearLayout linSpendMoney;
            private final TextView tvChangeNum;
            private final TextView tvChangeMoney;
            private final TextView tvChangeTime;
            private final TextView tvChangeType;
            private final TextView tvBanace;

            public ViewHolder(View itemView) {
                super(itemView);

                tvGetMoneyShop = (TextView) itemView.findViewById(R.id.tv_getmoney_shop);
                tvSpendTime = (TextView) itemView.findViewById(R.id.tv_spend_time);
                tvSpendMoney = (TextView) itemView.findViewById(R.id.tv_spend_money);
                linInAccount = (LinearLayout) itemView.findViewById(R.id.lin_in_account_calendar);
                linSpendMoney = (LinearLayout) itemView.findViewById(R.id.lin_spend_money_calendar);
                tvChangeNum = (TextView) itemView.findViewById(R.id.tv_change_num);
                tvChangeMoney = (TextView) itemView.findViewById(R.id.tv_change_money);
                tvChangeTime = (TextView) itemView.findViewById(R.id.tv_change_time);
                tvChangeType = (TextView) itemView.findViewById(R.id.tv_change_type);
                tvBanace = (TextView) itemView.findViewById(R.id.tv_balanace);
            }
        }
    }

}
