/*
 * Shows one member's monthly attendance summary as seven count labels, each with a collapsible
 * detail list backed by its own AttendanceStatisticsAdapter. initData calls getRule, whose reply
 * gives the server month, the group name and the group id. getRecord then fetches that month's
 * statistics, fills the labels and passes the new bean to every adapter. OnClick toggles sections
 * through 0/1/2 state fields. Through ly_left and ly_right it steps the month in tv_date back, or
 * forward up to the server month, calling getRecord again. Both requests are asynchronous and post
 * view work to the UI thread, where getRecord ignores replies for a month no longer selected.
 */
package com.selvelio.dzkxt.lg.activityview.kaoqin;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.adapter.AttendanceStatisticsAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AttendanceRuleBean;
import com.selvelio.dzkxt.lg.bean.AttendanceStatisticsBean;
import com.selvelio.dzkxt.lg.customview.dialog.UpErrorDialg;
import com.selvelio.dzkxt.lg.customview.dialog.UpSuccessDoalg;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The view fields are filled by AttendanceStatisticsActivity$$ViewBinder, which also routes every
 * click to OnClick. sharedPreferences, mActivity, show, showDialog, hide and showToast are
 * inherited from BaseActivity.
 */
public class AttendanceStatisticsActivity extends BaseActivity {
    /**
     * These fields are package-private so the binder in the same package can assign and clear
     * them. Labels, lists and arrows pair by name, except that tv_begin_off is the count for the
     * rv_leave_early list and the iv_leave_early arrow.
     */
    TextView titleBack;
    ImageView img_person_head;
    TextView tv_name;
    TextView tv_group_name;
    TextView tv_work_days;
    TextView tv_absence_days;
    TextView tv_letter_times;
    TextView tv_late_times;
    TextView tv_begin_off;
    TextView tv_work_over;
    TextView tv_work_outside_days;
    RecyclerView rv_work_days;
    RecyclerView rv_absence_days;
    RecyclerView rv_letter_times;
    RecyclerView rv_late_times;
    RecyclerView rv_leave_early;
    RecyclerView rv_work_over;
    RecyclerView rv_work_outside_days;
    ImageView iv_work_days;
    ImageView iv_absence_days;
    ImageView iv_letter_times;
    ImageView iv_late_times;
    ImageView iv_leave_early;
    ImageView iv_work_over;
    ImageView iv_work_outside_days;
    TextView tv_date;
    LinearLayout ly_left;
    LinearLayout ly_right;
    ImageView iv_left;
    ImageView iv_right;
    /**
     * Both are read from shared preferences in initView. num is sent as memberNum to the rule
     * request and as jobNum to the statistics request. An empty name leaves tv_name with its
     * layout text.
     */
    private String name;
    private String num;
    /**
     * Empty placeholder given to all eight adapters when they are built, so they hold a bean
     * before the first statistics reply. Each successful reply hands them a newly parsed bean
     * through setBean and leaves this object unchanged.
     */
    private AttendanceStatisticsBean bean = new AttendanceStatisticsBean();
    /**
     * Each adapter is built in initView with the shared placeholder bean and a mode number from 1
     * to 8.
     */
    private AttendanceStatisticsAdapter workDayAdapter;
    private AttendanceStatisticsAdapter lateTimesAdapter;
    private LinearLayoutManager linearLayoutManager;
    private AttendanceStatisticsAdapter leaveEarlyAdapter;
    private AttendanceStatisticsAdapter outsideAdapter;
    private AttendanceStatisticsAdapter absenceDaysAdapter;
    private AttendanceStatisticsAdapter noDaysAdapter;
    // 0可展开,1已展开,2无可展开
    private int workDays = 0, lateTimes = 0, leaveEarly = 0, workOutsideDays = 0, absenceDays = 0, noDays = 0, letterTime = 0,
        workOver = 0;
    /**
     * Becomes true after the first successful statistics reply and is never set back to false.
     * Until then, no section header responds to taps.
     */
    private boolean isPost = false;
    /**
     * True only after getRule receives state "0" with data, and set false on rule failures. It
     * gates month navigation and opening the rule page.
     */
    private boolean canSkip = false;
    /**
     * Set by the ly_left and ly_right branches of OnClick to record whether the month they
     * computed should be requested.
     */
    private boolean needPost = false;
    /**
     * The month last requested, in yyyy-MM form. When a statistics reply arrives, getRecord
     * compares its own date argument against this value, so changing it during navigation turns
     * older in-flight replies into no-ops.
     */
    String clockinDate;
    AttendanceRuleBean ruleBean;
    /**
     * Raw body of the latest reply. Both getRule and getRecord write it, and only getRule's UI
     * runnable parses it.
     */
    private String ruleJson = "";
    /**
     * Attendance group id from the rule reply. It is null until getRule succeeds and is sent with
     * every statistics request.
     */
    private String kqAttendanceGroupId;
    /**
     * Year and month (1 to 12) of the server time taken from the rule reply. They are the upper
     * bound for forward navigation.
     */
    int currentYear, currentMonth;
    /**
     * yyyy-MM formats the server time into clockinDate and tv_date. The yyyy-MM-dd format on the
     * next line formats the device clock for the rule request.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read from the launching intent, with 0 when the extra is absent, and passed on unchanged to
     * AttendanceRuleActivity.
     */
    private int kqAddress = 0;
    private AttendanceStatisticsAdapter letterTimesAdapter;
    private AttendanceStatisticsAdapter workOverAdapter;

    /**
     * Reads the member's identity, loads the avatar, and wires each detail list to its adapter and
     * to a layout manager that does not scroll. No network call starts here.
     */
    @Override
    public void initView() {
        kqAddress = getIntent().getIntExtra("kqAddress", 0);
        name = sharedPreferences.getString("name", "");
        num = sharedPreferences.getString("num", "");
        String head = sharedPreferences.getString("picture", "");
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }
        // The regex "\\\\" matches a single backslash, so a stored picture path like
        // upload\a\b.jpg becomes upload/a/b.jpg. That path is then appended to ConVers.baseHttp
        // after a slash.
        head = head.replaceAll("\\\\", "/");
        String baseHttp = ConVers.baseHttp + "/" + head;
        // Glide shows default_icon while loading, crops the image to fill the view, caches on disk
        // with DiskCacheStrategy.ALL, and skips the fade so the placeholder is replaced without
        // animation.
        Glide.with(img_person_head.getContext()).
            load(baseHttp).
            placeholder(R.mipmap.default_icon).
            centerCrop().
            diskCacheStrategy(DiskCacheStrategy.ALL).
            dontAnimate().
            into(img_person_head);
        // The third argument is the adapter's mode number; each of 1 to 8 goes to exactly one
        // adapter, and all start with the empty placeholder bean.
        workDayAdapter = new AttendanceStatisticsAdapter(this, bean, 1);
        lateTimesAdapter = new AttendanceStatisticsAdapter(this, bean, 2);
        leaveEarlyAdapter = new AttendanceStatisticsAdapter(this, bean, 3);
        outsideAdapter = new AttendanceStatisticsAdapter(this, bean, 4);
        noDaysAdapter = new AttendanceStatisticsAdapter(this, bean, 5);
        absenceDaysAdapter = new AttendanceStatisticsAdapter(this, bean, 6);
        letterTimesAdapter = new AttendanceStatisticsAdapter(this, bean, 7);
        workOverAdapter = new AttendanceStatisticsAdapter(this, bean, 8);
        // Each list needs its own LinearLayoutManager because RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView; the field is only reused as a
        // temporary. Returning false from canScrollVertically stops each list from scrolling by
        // itself.
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_work_days.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_late_times.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_leave_early.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_work_outside_days.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_absence_days.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_letter_times.setLayoutManager(linearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_work_over.setLayoutManager(linearLayoutManager);
        rv_work_days.setAdapter(workDayAdapter);
        rv_late_times.setAdapter(lateTimesAdapter);
        rv_leave_early.setAdapter(leaveEarlyAdapter);
        rv_work_outside_days.setAdapter(outsideAdapter);
        rv_absence_days.setAdapter(absenceDaysAdapter);
        rv_letter_times.setAdapter(letterTimesAdapter);
        rv_work_over.setAdapter(workOverAdapter);
        // Nested scrolling is turned off, and the layout managers already refuse vertical
        // scrolling. Together these make each list act as a fixed block of rows inside the page.
        rv_work_days.setNestedScrollingEnabled(false);
        rv_late_times.setNestedScrollingEnabled(false);
        rv_leave_early.setNestedScrollingEnabled(false);
        rv_work_outside_days.setNestedScrollingEnabled(false);
        rv_absence_days.setNestedScrollingEnabled(false);
        rv_letter_times.setNestedScrollingEnabled(false);
        rv_work_over.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_attendance_statistics_new;
    }

    /**
     * Starts only the rule request. getRecord has to wait for the rule reply, because the month it
     * requests and the kqAttendanceGroupId it sends both come from there.
     */
    @Override
    public void initData() {
        getRule();
    }

    /**
     * Single click handler for every view the binder wires up; it switches on the clicked view's
     * id. Section toggles act only when isPost is true, and the arrows act only when canSkip is
     * true. tv_rule with canSkip false shows a toast instead of opening the rule page.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_rule:
                // Without a loaded rule the rule page is not opened. Otherwise kqAddress is
                // forwarded exactly as this page received it.
                if (canSkip) {
                    Intent intent = new Intent(mActivity, AttendanceRuleActivity.class);
                    intent.putExtra("kqAddress", kqAddress);
                    startActivity(intent);
                } else {
                    showToast("无法查看考勤规则");
                }
                break;
            case R.id.ly_work_days:
                // State 0 opens the list, turns the arrow up and stores 1. State 1 closes the
                // list, turns the arrow down and stores 0. State 2 is set when the month has no
                // rows or loading failed; it matches neither branch, so the tap is ignored.
                if (isPost) {
                    if (workDays == 0) {//展开了
                        rv_work_days.setVisibility(View.VISIBLE);
                        iv_work_days.setImageResource(R.mipmap.up);
                        workDays = 1;
                    } else if (workDays == 1) {
                        rv_work_days.setVisibility(View.GONE);
                        iv_work_days.setImageResource(R.mipmap.down);
                        workDays = 0;
                    }
                }
                break;
            case R.id.ly_late_times:
                if (isPost) {
                    if (lateTimes == 0) {//展开了
                        rv_late_times.setVisibility(View.VISIBLE);
                        iv_late_times.setImageResource(R.mipmap.up);
                        lateTimes = 1;
                    } else if (lateTimes == 1) {
                        rv_late_times.setVisibility(View.GONE);
                        iv_late_times.setImageResource(R.mipmap.down);
                        lateTimes = 0;
                    }
                }
                break;
            case R.id.ly_leave_early:
                if (isPost) {
                    if (leaveEarly == 0) {//展开了
                        rv_leave_early.setVisibility(View.VISIBLE);
                        iv_leave_early.setImageResource(R.mipmap.up);
                        leaveEarly = 1;
                    } else if (leaveEarly == 1) {
                        rv_leave_early.setVisibility(View.GONE);
                        iv_leave_early.setImageResource(R.mipmap.down);
                        leaveEarly = 0;
                    }
                }
                break;
            case R.id.ly_work_outside_days:
                if (isPost) {
                    if (workOutsideDays == 0) {//展开了
                        rv_work_outside_days.setVisibility(View.VISIBLE);
                        iv_work_outside_days.setImageResource(R.mipmap.up);
                        workOutsideDays = 1;
                    } else if (workOutsideDays == 1) {
                        rv_work_outside_days.setVisibility(View.GONE);
                        iv_work_outside_days.setImageResource(R.mipmap.down);
                        workOutsideDays = 0;
                    }
                }
                break;
            case R.id.ly_absence_days:
                if (isPost) {
                    if (absenceDays == 0) {
                        rv_absence_days.setVisibility(View.VISIBLE);
                        iv_absence_days.setImageResource(R.mipmap.up);
                        absenceDays = 1;
                    } else if (absenceDays == 1) {
                        rv_absence_days.setVisibility(View.GONE);
                        iv_absence_days.setImageResource(R.mipmap.down);
                        absenceDays = 0;
                    }
                }
                break;
            case R.id.ly_letter_times:
                if (isPost) {
                    // letterTime is the state field for the rv_letter_times section and follows
                    // the same 0/1/2 toggle.
                    if (letterTime == 0) {
                        rv_letter_times.setVisibility(View.VISIBLE);
                        iv_letter_times.setImageResource(R.mipmap.up);
                        letterTime = 1;
                    } else if (letterTime == 1) {
                        rv_letter_times.setVisibility(View.GONE);
                        iv_letter_times.setImageResource(R.mipmap.down);
                        letterTime = 0;
                    }
                }
                break;
            case R.id.ly_work_over:
                if (isPost) {
                    if (workOver == 0) {
                        rv_work_over.setVisibility(View.VISIBLE);
                        iv_work_over.setImageResource(R.mipmap.up);
                        workOver = 1;
                    } else if (workOver == 1) {
                        rv_work_over.setVisibility(View.GONE);
                        iv_work_over.setImageResource(R.mipmap.down);
                        workOver = 0;
                    }
                }
                break;
            case R.id.ly_left:
                if (canSkip) {
                    // tv_date always holds year-MM text set by getRule or by the arrows, so
                    // split("-") yields two numeric parts. A padded "03" parses to 3.
                    String[] split = tv_date.getText().toString().trim().split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    // Stepping back from an earlier year: month 1 becomes month 12 of the year
                    // before, and any other month drops by one. A displayed year after currentYear
                    // sets needPost false.
                    if (year < currentYear) {
                        if (month == 1) {
                            year = year - 1;
                            month = 12;
                            needPost = true;
                        } else if (month < 13) {
                            month = month - 1;
                            needPost = true;
                        }
                    } else if (year == currentYear) {
                        // In the current year only months up to currentMonth step back. With
                        // currentMonth 5, displayed month 3 becomes 2 and month 1 becomes month 12
                        // of the previous year.
                        if (month < currentMonth + 1) {
                            if (month > 1) {
                                month = month - 1;
                                needPost = true;
                            } else if (month == 1) {
                                year = year - 1;
                                month = 12;
                                needPost = true;
                            } else {
                                needPost = false;
                            }
                        }
                    } else {
                        needPost = false;
                    }
                    // tv_date is rewritten before the request decision, so the label already shows
                    // the new month when its text is read back as clockinDate.
                    tv_date.setText(year + "-" + getMonth(month));
                    // The new label text becomes clockinDate before getRecord runs, so the reply
                    // can be matched to this selection.
                    if (needPost) {
                        String trim = tv_date.getText().toString().trim();
                        clockinDate = trim;
                        getRecord(trim);
                        // After a successful step back, the right arrow gets the icon_bg
                        // background. ly_right resets it to transparent once it reaches the server
                        // month again.
                        iv_right.setBackgroundColor(this.getResources().getColor(R.color.icon_bg));
                    } else {
                        // No request is made here. The dialog's close icon dismisses it, and doalg
                        // is captured by the listener, so it must stay effectively final.
                        UpErrorDialg doalg = new UpErrorDialg(mActivity, "我们没有预知未来的能力哦！");
                        doalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                            @Override
                            public void onImgClick() {
                                doalg.dismiss();
                            }
                        });
                        doalg.show();
                    }
                }
                break;
            case R.id.ly_right:
                if (canSkip) {
                    // Stepping forward parses tv_date the same way as ly_left.
                    String[] split = tv_date.getText().toString().trim().split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    // In an earlier year, every month below 12 advances by one through either
                    // branch, and month 12 rolls to month 1 of the next year. In the current year
                    // only months below currentMonth advance: with currentMonth 5, month 4 becomes
                    // 5, while month 5 is refused.
                    if (year < currentYear) {
                        if (month < currentMonth) {
                            month = month + 1;
                            needPost = true;
                        } else if (month < 12) {
                            month = month + 1;
                            needPost = true;
                        } else if (month == 12) {
                            year = year + 1;
                            month = 1;
                            needPost = true;
                        }
                    } else if (year == currentYear) {
                        if (month < currentMonth) {
                            month = month + 1;
                            needPost = true;
                        } else {
                            needPost = false;
                        }
                    } else {
                        needPost = false;
                    }
                    tv_date.setText(year + "-" + getMonth(month));
                    if (needPost) {
                        String trim = tv_date.getText().toString().trim();
                        clockinDate = trim;
                        getRecord(trim);
                        // Landing on the server month clears the icon_bg background that ly_left
                        // set on the right arrow.
                        if (year == currentYear && month == currentMonth) {
                            iv_right.setBackgroundColor(Color.TRANSPARENT);
                        }
                    } else {
                        // A refused step, at the server month or beyond, also clears that
                        // background before the dialog is shown.
                        iv_right.setBackgroundColor(Color.TRANSPARENT);
                        UpErrorDialg doalg = new UpErrorDialg(mActivity, "我们没有预知未来的能力哦！");
                        doalg.setOnCloseClickListener(new UpSuccessDoalg.OnCloseClickListener() {
                            @Override
                            public void onImgClick() {
                                doalg.dismiss();
                            }
                        });
                        doalg.show();
                    }
                }
                break;
        }
    }

    /**
     * Loads the member's attendance rule. A good reply sets canSkip, currentYear, currentMonth,
     * clockinDate, the group name and kqAttendanceGroupId, then chains into getRecord. Network
     * errors, server errors and non-zero states hide the loading indicator started by show() and
     * show a toast. A cancelled request returns silently.
     */
    private void getRule() {
        show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberNum", num);
        // currentDate comes from the device clock, but the month the page then displays comes from
        // the server time in the reply.
        map.put("currentDate", simpleDateFormat2.format(System.currentTimeMillis()));
        EnDEcryPtionUtil.ENcry(map);
        String url = ConVers.baseHttpKaoqin + ConVers.getAttendanceRule;
        OkHttpUtils.postKeyValuePairAsync(url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                String message = e.getMessage();
                // A failure that Utils.isCancelRequest judges, from the exception message, to be a
                // cancellation returns without touching canSkip or the views.
                if (Utils.isCancelRequest(message)) {
                    KLog.i("页面终止请求");
                    return;
                }
                canSkip = false;
                // OkHttp callbacks run off the UI thread, so view updates are posted with
                // runOnUiThread.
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
                // The body is read on the callback thread before the finishing check. If the
                // activity is finishing, the reply is dropped without any UI work.
                String s = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // Utils.ifServiceError decides from the raw body alone, before any JSON parsing.
                if (Utils.ifServiceError(s)) {
                    canSkip = false;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常,请稍后重试");
                        }
                    });
                    return;
                }
                // Kept in the field so that the posted runnable can parse it on the UI thread.
                ruleJson = s;
                KLog.e(s);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ruleBean = new Gson().fromJson(ruleJson, AttendanceRuleBean.class);
                        // State "0" with non-null data is the only path that enables navigation
                        // and starts the statistics request.
                        if ("0".equals(ruleBean.getState())) {
                            if (ruleBean.getData() != null) {
                                canSkip = true;
                                //设置初始时间
                                String format = simpleDateFormat.format(ruleBean
                                    .getData().getServerTime());//这里需要服务器返回的时间为准
                                clockinDate = format;
                                // The yyyy-MM string is split back into numbers, so a month of 07
                                // gives currentMonth 7. tv_date is then rebuilt with getMonth,
                                // which gives text identical to clockinDate.
                                currentYear = Integer.parseInt(format.split("-")[0]);
                                currentMonth = Integer.parseInt(format.split("-")[1]);
                                Utils.e("测试经过", "currentYear=:" + currentYear + ",currentMonth=:" + currentMonth);
                                tv_date.setText(currentYear + "-" + getMonth(currentMonth));
                                tv_group_name.setText(ruleBean.getData().getAttendanceGroupMsg().getAttendanceGroupName() + "");
                                // The group id has to be set before the getRecord call below,
                                // which sends it.
                                kqAttendanceGroupId = ruleBean.getData().getAttendanceGroupMsg().getId();//为获取考勤统计传值
                                Utils.e("测试经过", "获取考勤规则" + ruleBean.getData().getAttendanceGroupMsg().getAttendanceGroupName());
                                // Chaining the call here means the first statistics request uses
                                // the server month and the group id from this reply.
                                getRecord(clockinDate);
                            } else {
                                // A successful state with no data only hides the loader. canSkip
                                // stays false, so the arrows and the rule link remain inert.
                                hide();
                            }
                        } else {
                            canSkip = false;
                            // This code is already on the UI thread; the extra post only defers
                            // hide and the toast of the server's message until this runnable
                            // returns.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    Utils.e("测试经过", "获取考勤规则");
                                    showToast(ruleBean.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the statistics for one yyyy-MM month. A reply for the month still held in
     * clockinDate refreshes every adapter and label. A network failure, server error, non-zero
     * state or parse error instead collapses all sections, sets them to state 2 and shows grey
     * zero counts.
     */
    private void getRecord(String date) {
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("clockinDate", date);
        map.put("jobNum", num);
        // kqAttendanceGroupId comes from getRule, which is why the first call to this method comes
        // only after a successful rule reply.
        map.put("kqAttendanceGroupId", kqAttendanceGroupId);
        EnDEcryPtionUtil.ENcry(map);
        String url = ConVers.baseHttpKaoqin + ConVers.monthlyAttendanceStatisticsNew;
        OkHttpUtils.postKeyValuePairAsync(url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                String message = e.getMessage();
                if (Utils.isCancelRequest(message)) {
                    KLog.i("页面终止请求");
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback can arrive after the activity is destroyed; in that case
                        // all view work is skipped.
                        if (!isDestroyed()) {
                            rv_leave_early.setVisibility(View.GONE);
                            rv_late_times.setVisibility(View.GONE);
                            rv_work_days.setVisibility(View.GONE);
                            rv_work_outside_days.setVisibility(View.GONE);
                            rv_absence_days.setVisibility(View.GONE);
                            rv_letter_times.setVisibility(View.GONE);
                            rv_work_over.setVisibility(View.GONE);
                            iv_late_times.setImageResource(R.mipmap.down);
                            iv_leave_early.setImageResource(R.mipmap.down);
                            iv_work_days.setImageResource(R.mipmap.down);
                            iv_work_outside_days.setImageResource(R.mipmap.down);
                            iv_absence_days.setImageResource(R.mipmap.down);
                            iv_letter_times.setImageResource(R.mipmap.down);
                            iv_work_over.setImageResource(R.mipmap.down);
                            // Setting all eight state fields to 2 makes OnClick ignore every
                            // section until a later successful reply recomputes the states.
                            workDays = 2;
                            leaveEarly = 2;
                            lateTimes = 2;
                            workOutsideDays = 2;
                            noDays = 2;
                            absenceDays = 2;
                            workOver = 2;
                            letterTime = 2;
                            // Grey text and 0天 (zero days) labels mark the month as unavailable.
                            // The success path turns the labels back to text_black.
                            tv_work_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                            tv_letter_times.setText("0天");
                            tv_work_days.setText("0天");
                            tv_late_times.setText("0天");
                            tv_begin_off.setText("0天");
                            tv_work_over.setText("0天");
                            tv_work_outside_days.setText("0天");
                            tv_absence_days.setText("0天");
                            hide();
                            showToast("网络连接不可用");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Declared final so that the posted runnable can read it.
                final String s = response.body().string();
                // A server error triggers the same reset as a network failure, with a different
                // toast.
                if (Utils.ifServiceError(s)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) {
                                rv_leave_early.setVisibility(View.GONE);
                                rv_late_times.setVisibility(View.GONE);
                                rv_work_days.setVisibility(View.GONE);
                                rv_work_outside_days.setVisibility(View.GONE);
                                rv_absence_days.setVisibility(View.GONE);
                                rv_letter_times.setVisibility(View.GONE);
                                rv_work_over.setVisibility(View.GONE);
                                iv_late_times.setImageResource(R.mipmap.down);
                                iv_leave_early.setImageResource(R.mipmap.down);
                                iv_work_days.setImageResource(R.mipmap.down);
                                iv_work_outside_days.setImageResource(R.mipmap.down);
                                workDays = 2;
                                leaveEarly = 2;
                                lateTimes = 2;
                                workOutsideDays = 2;
                                noDays = 2;
                                absenceDays = 2;
                                workOver = 2;
                                letterTime = 2;
                                tv_work_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_letter_times.setText("0天");
                                tv_work_days.setText("0天");
                                tv_late_times.setText("0天");
                                tv_begin_off.setText("0天");
                                tv_work_over.setText("0天");
                                tv_work_outside_days.setText("0天");
                                tv_absence_days.setText("0天");
                                iv_absence_days.setImageResource(R.mipmap.down);
                                iv_letter_times.setImageResource(R.mipmap.down);
                                iv_work_over.setImageResource(R.mipmap.down);
                                hide();
                                showToast("服务器异常,请稍后重试");
                            }
                        }
                    });
                    return;
                }
                // ruleJson is overwritten with the statistics body. getRule's runnable, its only
                // reader, has already parsed the rule before any getRecord call.
                ruleJson = s;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // date is this call's argument and clockinDate is the latest selection. If
                        // the user has moved on, for example by tapping ly_left twice, the first
                        // month's reply is dropped here, so only the displayed month is drawn.
                        if (!date.equals(clockinDate)) {
                            return;
                        }
                        // Any exception from parsing, or from a null in the
                        // getData().getKqMonthRecord() chains, falls to the catch block. That
                        // block shows the empty state without a toast.
                        try {
                            AttendanceStatisticsBean sb = new Gson().fromJson(s, AttendanceStatisticsBean.class);
                            if ("0".equals(sb.getState())) {
                                hide();
                                // This is the only place isPost turns true; from then on the
                                // section toggles work for the rest of the page's life.
                                isPost = true;
                                // All eight adapters receive the same newly parsed bean and are
                                // then fully refreshed with notifyDataSetChanged.
                                workDayAdapter.setBean(sb);
                                lateTimesAdapter.setBean(sb);
                                leaveEarlyAdapter.setBean(sb);
                                outsideAdapter.setBean(sb);
                                noDaysAdapter.setBean(sb);
                                absenceDaysAdapter.setBean(sb);
                                workOverAdapter.setBean(sb);
                                letterTimesAdapter.setBean(sb);
                                workDayAdapter.notifyDataSetChanged();
                                lateTimesAdapter.notifyDataSetChanged();
                                leaveEarlyAdapter.notifyDataSetChanged();
                                outsideAdapter.notifyDataSetChanged();
                                noDaysAdapter.notifyDataSetChanged();
                                absenceDaysAdapter.notifyDataSetChanged();
                                workOverAdapter.notifyDataSetChanged();
                                letterTimesAdapter.notifyDataSetChanged();

                                // Counts for work days, late arrivals, early leaves, overtime and
                                // missed punches come straight from kqMonthRecord fields, with 天
                                // (days) or 次 (times) suffixes. The absence and field-work counts
                                // are derived from list sizes further down.
                                tv_work_days.setText(sb.getData().getKqMonthRecord().getWorkDays() + "天");
                                tv_late_times.setText(sb.getData().getKqMonthRecord().getLateTimes() + "次");
                                tv_begin_off.setText(sb.getData().getKqMonthRecord().getBeginOff() + "次");
                                tv_work_over.setText(sb.getData().getKqMonthRecord().getWorkOvertimeDays() + "天");
                                tv_letter_times.setText(sb.getData().getKqMonthRecord().getLessPunchDaysNum() + "次");
                                // Placeholders that are overwritten below when the absence or
                                // field-work list has entries.
                                tv_absence_days.setText("0天");
                                tv_work_outside_days.setText("0天");
                                //回归正常黑色
                                tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_black));

                                //外勤
                                if(sb.getData().getKqMonthRecord().getWorkOutsideDays() != null){
                                    // The field-work count is the list size, so a three-entry list
                                    // shows 3天. An empty list greys the label and collapses the
                                    // section, and a null list gives the same grey 0天.
                                    int size = sb.getData().getKqMonthRecord().getWorkOutsideDays().size();
                                    tv_work_outside_days.setText(size + "天");
                                    tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                    workOutsideDays = 0;
                                    if (size == 0) {
                                        workOutsideDays = 2;
                                        tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                        rv_work_outside_days.setVisibility(View.GONE);
                                        iv_work_outside_days.setImageResource(R.mipmap.down);
                                    }
                                }else{
                                    workOutsideDays = 2;
                                    tv_work_outside_days.setText("0天");
                                    tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                }
                                //工作天数
                                if (sb.getData().getKqMonthRecord().getWorkDaysList().size() < 1) {
                                    // Each section below follows one rule. An empty list greys the
                                    // label, hides the list and sets state 2. A non-empty list
                                    // turns the label black and derives the state from the list's
                                    // current visibility.
                                    workDays = 2;
                                    tv_work_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_work_days.setVisibility(View.GONE);
                                    iv_work_days.setImageResource(R.mipmap.down);
                                } else {
                                    tv_work_days.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                    // Visibility carries across months. A work-days list left open
                                    // shows the new rows and gets state 1, so the next tap closes
                                    // it; a closed list gets 0.
                                    workDays = rv_work_days.getVisibility() == View.VISIBLE ? 1 : 0;
                                }
                                //迟到
                                if (sb.getData().getKqMonthRecord().getLateTimesList().size() < 1) {
                                    lateTimes = 2;
                                    tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_late_times.setVisibility(View.GONE);
                                    iv_late_times.setImageResource(R.mipmap.down);
                                }else{
                                    lateTimes = rv_late_times.getVisibility() == View.VISIBLE ? 1 : 0;
                                    tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                }
                                //早退
                                if (sb.getData().getKqMonthRecord().getLeaveEarlyList().size() < 1) {
                                    leaveEarly = 2;
                                    tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_leave_early.setVisibility(View.GONE);
                                    iv_leave_early.setImageResource(R.mipmap.down);
                                }else{
                                    leaveEarly = rv_leave_early.getVisibility() == View.VISIBLE ? 1 : 0;
                                    tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                }
                                //旷工
                                if (sb.getData().getKqMonthRecord().getAbsenceDaysList().size() < 1) {
                                    absenceDays = 2;
                                    tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_absence_days.setVisibility(View.GONE);
                                    iv_absence_days.setImageResource(R.mipmap.down);
                                } else {
                                    // The absence count is the list size, so five entries show 5天,
                                    // while an empty list keeps the 0天 placeholder.
                                    int size = sb.getData().getKqMonthRecord().getAbsenceDaysList().size();
                                    tv_absence_days.setText(size + "天");
                                    absenceDays = rv_absence_days.getVisibility() == View.VISIBLE ? 1 : 0;
                                    tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                }
                                //漏打卡
                                if (sb.getData().getKqMonthRecord().getLessPunchDaysList().size() < 1) {
                                    letterTime = 2;
                                    tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_letter_times.setVisibility(View.GONE);
                                    iv_letter_times.setImageResource(R.mipmap.down);
                                }else{
                                    letterTime = rv_letter_times.getVisibility() == View.VISIBLE ? 1 : 0;
                                    tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                }
                                // The field-work state and colour are decided again here, and this
                                // result is the one that stands. A null or empty list gives state
                                // 2 and grey text; otherwise the state follows the list's
                                // visibility.
                                if (sb.getData().getKqMonthRecord().getWorkOutsideDays() == null
                                        || sb.getData().getKqMonthRecord().getWorkOutsideDays().size() < 1) {
                                    workOutsideDays = 2;
                                    tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_work_outside_days.setVisibility(View.GONE);
                                    iv_work_outside_days.setImageResource(R.mipmap.down);
                                }else{
                                    workOutsideDays = rv_work_outside_days.getVisibility() == View.VISIBLE ? 1 : 0;
                                    tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                }
                                //加班
                                if (sb.getData().getKqMonthRecord().getWorkOverTimesList().size() < 1) {
                                    // The overtime state comes from getWorkOverTimesList, while
                                    // its label above comes from getWorkOvertimeDays.
                                    workOver = 2;
                                    tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                    rv_work_over.setVisibility(View.GONE);
                                    iv_work_over.setImageResource(R.mipmap.down);
                                }else{
                                    workOver = rv_work_over.getVisibility() == View.VISIBLE ? 1 : 0;
                                    tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                                }
                            } else {
                                // A non-zero state resets the page the same way as the failure
                                // paths. Here, though, the late, early-leave and missed-punch
                                // labels show 0次, and the toast carries the server's message.
                                rv_leave_early.setVisibility(View.GONE);
                                rv_late_times.setVisibility(View.GONE);
                                rv_work_days.setVisibility(View.GONE);
                                rv_work_outside_days.setVisibility(View.GONE);
                                rv_absence_days.setVisibility(View.GONE);
                                rv_letter_times.setVisibility(View.GONE);
                                rv_work_over.setVisibility(View.GONE);
                                iv_late_times.setImageResource(R.mipmap.down);
                                iv_leave_early.setImageResource(R.mipmap.down);
                                iv_work_days.setImageResource(R.mipmap.down);
                                iv_work_outside_days.setImageResource(R.mipmap.down);
                                workDays = 2;
                                leaveEarly = 2;
                                lateTimes = 2;
                                workOutsideDays = 2;
                                noDays = 2;
                                absenceDays = 2;
                                workOver = 2;
                                letterTime = 2;
                                tv_work_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));

                                tv_letter_times.setText("0次");
                                tv_work_days.setText("0天");
                                tv_late_times.setText("0次");
                                tv_begin_off.setText("0次");
                                tv_work_over.setText("0天");
                                tv_work_outside_days.setText("0天");
                                tv_absence_days.setText("0天");
                                iv_absence_days.setImageResource(R.mipmap.down);
                                iv_letter_times.setImageResource(R.mipmap.down);
                                iv_work_over.setImageResource(R.mipmap.down);
                                Utils.e("测试经过", "获取考勤统计");
                                hide();
                                showToast(sb.getMessage());
                            }
                        } catch (Exception e) {
                            // Same reset as the other error paths, guarded by isDestroyed,
                            // followed by hide() with no toast.
                            if (!isDestroyed()) {
                                rv_leave_early.setVisibility(View.GONE);
                                rv_late_times.setVisibility(View.GONE);
                                rv_work_days.setVisibility(View.GONE);
                                rv_work_outside_days.setVisibility(View.GONE);
                                rv_absence_days.setVisibility(View.GONE);
                                rv_letter_times.setVisibility(View.GONE);
                                rv_work_over.setVisibility(View.GONE);
                                iv_late_times.setImageResource(R.mipmap.down);
                                iv_leave_early.setImageResource(R.mipmap.down);
                                iv_work_days.setImageResource(R.mipmap.down);
                                iv_work_outside_days.setImageResource(R.mipmap.down);
                                workDays = 2;
                                leaveEarly = 2;
                                lateTimes = 2;
                                workOutsideDays = 2;
                                noDays = 2;
                                absenceDays = 2;
                                workOver = 2;
                                letterTime = 2;
                                tv_work_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_begin_off.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_late_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_absence_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_work_over.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_letter_times.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_work_outside_days.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
                                tv_letter_times.setText("0天");
                                tv_work_days.setText("0天");
                                tv_late_times.setText("0天");
                                tv_begin_off.setText("0天");
                                tv_work_over.setText("0天");
                                tv_work_outside_days.setText("0天");
                                tv_absence_days.setText("0天");
                                iv_absence_days.setImageResource(R.mipmap.down);
                                iv_letter_times.setImageResource(R.mipmap.down);
                                iv_work_over.setImageResource(R.mipmap.down);
                                hide();
                            }
                        }
                    }
                });
            }
        }, TAG);
    }


    private int compare(Date first, Date second) {
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(first);
        int firstDay = firstCal.get(Calendar.YEAR) * 100 + firstCal.get(Calendar.MONTH);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTime(second);
        int secondDay = secondCal.get(Calendar.YEAR) * 100 + secondCal.get(Calendar.MONTH);
        return Integer.compare(secondDay, firstDay);
    }

    private int compare(String first, String second) {
        Date firstDate = null;
        Date secondDate = null;
        try {
            firstDate = simpleDateFormat.parse(first);
            secondDate = simpleDateFormat.parse(second);
        } catch (ParseException e) {
            e.printStackTrace();
            return -2;
        }
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(firstDate);
        int firstDay = firstCal.get(Calendar.YEAR) * 100 + firstCal.get(Calendar.MONTH);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTime(secondDate);
        int secondDay = secondCal.get(Calendar.YEAR) * 100 + secondCal.get(Calendar.MONTH);
        return Integer.compare(secondDay, firstDay);
    }

    private int getYearMonth(Date date) {
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(date);
        return firstCal.get(Calendar.YEAR) * 100 + firstCal.get(Calendar.MONTH);
    }

    /**
     * Zero-pads the month to two digits so the tv_date text and the requested month keep the
     * yyyy-MM form: 3 gives "03" and 11 gives "11".
     */
    private String getMonth(int month) {
        return month > 9 ? month + "" : ("0" + month);
    }
}
