/*
 * Runs a timed quiz. A JSON paper passed in the launching intent is parsed into TestBean, and its
 * questions are shown one per page in a horizontal RecyclerView. Each question's answer is written
 * back into its own answerJudge, while a CountDownTimer shows the time left in the title. On the
 * last page, the confirm button checks that every question is answered and judgeRightRate scores
 * them. postResult then fills the bean with counts, rate, time and scores, posts it to the server,
 * and a success reply opens AnswerResultActivity.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.TestBean;
import com.selvelio.dzkxt.lg.fillblankutils.AnswerRange;
import com.selvelio.dzkxt.lg.fillblankutils.FillTextView;
import com.selvelio.dzkxt.lg.friendsCircle.LogUtil;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends BaseActivity {

    /**
     * These four fields are package-visible so QuestionActivity$$ViewBinder can assign them; they
     * stay null until binding.
     */
    TextView titleBack;
    TextView titleTv;
    TextView tvAnswerAnalyse;
    RecyclerView rvQuestion;
    /**
     * The adapter renders this list and changes it; each bean's answerJudge holds the current
     * answer, and that value is scored and uploaded.
     */
    private List<TestBean.QuestionBean> allQuestionBeans;//当前所有的试题
    private List<TestBean.QuestionBean> currentQuestionBean = new ArrayList<>();
    private TestBean bean;

    private SharedPreferences preferences;
    private boolean isTestFinish = false;//答题时间是否用完
    /**
     * Holds seconds, computed in initView from the paper's answerTime in minutes.
     */
    private int answerTime = 0;
    private TimeCount countDownTimer;//答题倒计时
    /**
     * Cleared in judgeRightRate before a submit and set back when the request fails or replies, so
     * only one submission runs at a time.
     */
    private boolean isGet = true;//是否可以提交答题结果
    /**
     * 记录开始、结束时间
     */
    private Long startTime, endTime;

    private LinearLayoutManager linearLayoutManager;//布局管理器

    /**
     * Ordinals 0, 1 and 2 are the RecyclerView view types; getItemViewType maps the question types
     * "0", "1" and "2" to them in that order.
     */
    private enum ITEM_TYPE {
        SINGLE, MULTI, FILL
    }

    private QuestionAdapter adapter;

    private String memberId;//党员ID

    @Override
    public int getLayoutResID() {

        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        // postResult reads the stored phone number from these preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        String json = getIntent().getStringExtra("json");//答题的json字符串
        memberId = getIntent().getStringExtra("id");
        KLog.d("从题库页面接收的JSON = " + json + "、党员ID = " + memberId);
        // The code below assumes the json extra parses to a bean whose answerTime and question
        // list are set.
        bean = new Gson().fromJson(json, TestBean.class);//获取答题bean

        // Converts minutes to seconds: an answerTime of "30" gives 1800 s, so the timer below runs
        // for 1,800,000 ms and ticks every second.
        answerTime = Integer.parseInt(bean.getAnswerTime()) * 60;//答题时间
        countDownTimer = new TimeCount(answerTime * 1000, 1000);
        countDownTimer.start();

        allQuestionBeans = bean.getQuestion();//所有题库
        // Every answerJudge starts as the empty string, which allAnswered and saveMultiAnswer
        // treat as not yet answered.
        for (int i = 0;i<allQuestionBeans.size();i++){
            allQuestionBeans.get(i).setAnswerJudge("");
        }
    }

    /**
     * Receives the back title's click through the view binder; only title_back is handled.
     */
    public void onViewClick(View viewClick) {
        switch (viewClick.getId()) {
            case R.id.title_back:
                //关闭该页面
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so onTick no longer writes to titleTv after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        setCanFinish(false);
        // The layout is horizontal and not reversed, so position 0 is the first question; with the
        // snap helper below, each page holds one question.
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {

        };
        rvQuestion.setLayoutManager(linearLayoutManager);
        adapter = new QuestionAdapter();
        rvQuestion.setAdapter(adapter);
        PagerSnapHelper helper = new PagerSnapHelper();//可使一个item对齐整个屏幕的中央
        helper.attachToRecyclerView(rvQuestion);

        // Paired with endTime to measure time spent; endTime is set when the final confirm passes
        // allAnswered.
        startTime = System.currentTimeMillis();//开始答题时间
    }

    /**
     * These are fields because postResult's network callback reads them later to fill the result
     * intent.
     */
    private int error;
    private Float rightRate;

    /**
     * 统计完成后的事宜
     *
     * @param rightNum 正确题目数量
     */
    private void postResult(int rightNum) {
        // Example with 10 questions and rightNum 5: error is 5 and rightRate is 0.5. Points of
        // "20" give pointScore 10, and testPaperScores of "100" give allPointScore 50; each is
        // truncated by the int cast.
        error = allQuestionBeans.size() - rightNum;//错误题目数量
        Float fenmu = (float) allQuestionBeans.size();//题目总数量
        rightRate = (float) rightNum / fenmu;//正确率
        // endTime was set by the confirm handler just before judgeRightRate ran, so both times are
        // filled here.
        String string = Utils.getDistanceTime(startTime, endTime);//答题总用时
        int pointScore = (int) (Integer.parseInt(bean.getPoints()) * rightRate);//获得积分
        int allPointScore = (int) (Integer.parseInt(bean.getTestPaperScores()) * rightRate);//已得分数
        KLog.d("答题正确率为" + rightRate + "、开始时间为" + startTime + "、结束时间为" + endTime + "答题用时为" + string + "、获得积分为" + pointScore + "、试卷总分为" + allPointScore);

        bean.setRightNum("" + rightNum);
        bean.setWrongNum("" + error);
        bean.setMemberId(memberId);
        System.out.println("党员ID:" + memberId);
        bean.setCorrectRate("" + rightRate);
        bean.setSpendTime(string);
        // Overwrites the paper's points with the earned points, so every later bean.getPoints
        // call, including the one for the result intent, returns pointScore.
        bean.setPoints("" + pointScore);//获得积分
        bean.setTestScores("" + allPointScore);//已得分数
        // The answer record is the whole question list, with each question's answerJudge,
        // serialized by Gson.
        bean.setAnswerRecord(new Gson().toJson(allQuestionBeans));
        bean.setReserve1(bean.getId());
        //提交给后台
        Map<String, String> postDatas = new HashMap<>();
        // The whole bean goes under record as JSON, with the saved phone number, or an empty
        // string when none is stored.
        postDatas.put("record", new Gson().toJson(bean));
        postDatas.put("memberPhone", "" + preferences.getString("phone", ""));
        EnDEcryPtionUtil.ENcry(postDatas);
        LogUtil.log("测试结果发送的数据", postDatas.toString());
        OkHttpUtils.postKeyValuePairAsync(ConVers.submitTestResult, postDatas, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                isGet = true;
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
                // The body is read before any early return, and isGet is reset and the dialog
                // hidden whatever the reply contains.
                final String json = response.body().string();
                isGet = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
                // Once the activity is finishing, no toast or new screen follows.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                // When the raw body is reported as a server error, a toast is shown and the body
                // is not parsed.
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.d("提交测试结果获取JSON = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns an empty string for a missing key, so a reply without
                    // state goes to the else branch and toasts message.
                    final String state = jsonObject.optString("state");
                    final String message = jsonObject.optString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // State "0" means success: the result screen gets the counts, the rate
                            // as a whole percent (0.5 becomes "50"), the earned points and the
                            // updated bean, and then this screen closes.
                            if ("0".equals(state)) {
                                Intent intent = new Intent(mActivity, AnswerResultActivity.class);
                                intent.putExtra("from", "0");
                                intent.putExtra(ConVers.MEMBERID, memberId);
                                intent.putExtra("right", "" + rightNum);
                                intent.putExtra("error", "" + error);
                                intent.putExtra("rightRate", new DecimalFormat("#0").format(rightRate * 100));
                                intent.putExtra("pointScore", bean.getPoints());
                                intent.putExtra("json", new com.google.gson.Gson().toJson(bean));
                                intent.putExtra(ConVers.PAPERID, bean.getId());
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A body that is not a JSON object ends up here and is reported as a server
                    // error.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                }
            }
        });
    }

    /**
     * 秒数转为 HH:mm:ss
     *
     * @param time 秒数
     */
    public String timeConversion(long time) {
        // Splits seconds into hours, minutes and seconds, each padded to two digits. 3725 gives h
        // 1, remainder 125, m 2 and s 5, so "01:02:05"; 125 takes the else branch and gives
        // "00:02:05".
        long h = 0;
        long m = 0;
        long s = 0;

        // s first holds the seconds left after whole hours; for an hour or more, m stays 0 when
        // that remainder is under 60, as in 3630 giving "01:00:30".
        s = time % 3600; //返回除出小时后剩下的秒数
        if (time >= 3600) {
            h = time / 3600;
            //是否还有剩余时间
            if (s != 0) {
                //是否满1分钟
                if (s >= 60) {
                    //将剩余秒数转换为分钟
                    m = s / 60;

                    s = s % 60;
                    if (s == 0) {
                        s = 0;
                    }
                }
            }
        } else {
            //将秒转换为分钟
            m = time / 60;
            //剩余秒数
            s = time % 60;
            if (s == 0) {
                s = 0;
            }
        }
        // Hours of 100 or more are printed with all their digits.
        String runTime = (h < 10 ? "0" + h : h) + ":"
                + (m < 10 ? "0" + m : m) + ":"
                + (s < 10 ? "0" + s : s);
        return runTime;

    }

    /**
     * Shows one page per entry of allQuestionBeans and writes answers straight into those beans;
     * view type, layout and binding all follow the question's type string.
     */
    private class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Keyed by adapter position, this holds the blank ranges that FillTextView reported, so a
         * fill question rebound with a saved answer can restore where each blank sits.
         */
        private Map<Integer, List<AnswerRange>> fillMaps = new HashMap<>();//该适配器所有的填空题

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An unknown type arrives here as view type 0, through getItemViewType's default, and
            // gets the single-choice layout.
            if (viewType == ITEM_TYPE.SINGLE.ordinal()) {
                return new SingleHolder(getLayoutInflater().inflate(R.layout.qitem_sigle, parent, false));
            } else if (viewType == ITEM_TYPE.MULTI.ordinal()) {
                return new MultiHolder(getLayoutInflater().inflate(R.layout.qitem_multi, parent, false));
            } else {
                return new FillHolder(getLayoutInflater().inflate(R.layout.qitem_fill, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The listeners below capture position, so each click acts on the question this holder
            // was bound for.
            String type = allQuestionBeans.get(position).getType();
            if ("0".equals(type)) {
                final SingleHolder singleHolder = (SingleHolder) holder;
                // A holder that is not recyclable keeps its check state and listeners from being
                // reused for another question.
                singleHolder.setIsRecyclable(false);
                String splitTitle = allQuestionBeans.get(position).getOptions();
                // Options are separated by "|": "A|B|C" gives three texts, fills and shows the
                // first three buttons, and makes D INVISIBLE, so it still takes its space.
                String[] split = splitTitle.split("\\|");
                KLog.d("单选题分离后选项为" + Arrays.toString(split));
                //根据选项设置答案
                switch (split.length) {
                    case 1:
                        singleHolder.chopsA.setText(split[0]);
                        singleHolder.chopsA.setVisibility(View.VISIBLE);
                        singleHolder.chopsB.setVisibility(View.INVISIBLE);
                        singleHolder.chopsC.setVisibility(View.INVISIBLE);
                        singleHolder.chopsD.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        singleHolder.chopsA.setText(split[0]);
                        singleHolder.chopsB.setText(split[1]);
                        singleHolder.chopsA.setVisibility(View.VISIBLE);
                        singleHolder.chopsB.setVisibility(View.VISIBLE);
                        singleHolder.chopsC.setVisibility(View.INVISIBLE);
                        singleHolder.chopsD.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        singleHolder.chopsA.setText(split[0]);
                        singleHolder.chopsB.setText(split[1]);
                        singleHolder.chopsC.setText(split[2]);
                        singleHolder.chopsA.setVisibility(View.VISIBLE);
                        singleHolder.chopsB.setVisibility(View.VISIBLE);
                        singleHolder.chopsC.setVisibility(View.VISIBLE);
                        singleHolder.chopsD.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        singleHolder.chopsA.setText(split[0]);
                        singleHolder.chopsB.setText(split[1]);
                        singleHolder.chopsC.setText(split[2]);
                        singleHolder.chopsD.setText(split[3]);
                        singleHolder.chopsA.setVisibility(View.VISIBLE);
                        singleHolder.chopsB.setVisibility(View.VISIBLE);
                        singleHolder.chopsC.setVisibility(View.VISIBLE);
                        singleHolder.chopsD.setVisibility(View.VISIBLE);
                        break;
                }
                //已选择标记
                List<RadioButton> radioButtons = new ArrayList<>();
                radioButtons.add(singleHolder.chopsA);
                radioButtons.add(singleHolder.chopsB);
                radioButtons.add(singleHolder.chopsC);
                radioButtons.add(singleHolder.chopsD);
                String answerJudge = allQuestionBeans.get(position).getAnswerJudge();
                // The saved answer is an option's text, so the matching button is found by
                // comparing texts: a stored "B" checks chopsB when split[1] is "B".
                if (!TextUtils.isEmpty(answerJudge)) {
                    for (int i = 0; i < split.length; i++) {
                        if (answerJudge.equals(split[i])) {
                            radioButtons.get(i).setChecked(true);
                        }
                    }
                } else {
                    //答案为空，不选中
                    for (int i = 0; i < split.length; i++) {
                        radioButtons.get(i).setChecked(false);
                    }
                }
                singleHolder.chopsA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("单选A选项已选择旧答案为" + allQuestionBeans.get(position).getAnswerJudge());
                        // A single-choice answer is the clicked button's text itself;
                        // judgeRightRate compares it with getAnswer using equals.
                        allQuestionBeans.get(position).setAnswerJudge(singleHolder.chopsA.getText().toString());
                        KLog.d("单选A选项已选择新答案为" + allQuestionBeans.get(position).getAnswerJudge());
                    }
                });
                singleHolder.chopsB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("单选B选项已选择旧答案为" + allQuestionBeans.get(position).getAnswerJudge());
                        allQuestionBeans.get(position).setAnswerJudge(singleHolder.chopsB.getText().toString());
                        KLog.d("单选B选项已选择新答案为" + allQuestionBeans.get(position).getAnswerJudge());
                    }
                });
                singleHolder.chopsC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("单选C选项已选择旧答案为" + allQuestionBeans.get(position).getAnswerJudge());
                        allQuestionBeans.get(position).setAnswerJudge(singleHolder.chopsC.getText().toString());
                        KLog.d("单选C选项已选择新答案为" + allQuestionBeans.get(position).getAnswerJudge());
                    }
                });
                singleHolder.chopsD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("单选D选项已选择旧答案为" + allQuestionBeans.get(position).getAnswerJudge());
                        allQuestionBeans.get(position).setAnswerJudge(singleHolder.chopsD.getText().toString());
                        KLog.d("单选D选项已选择新答案为" + allQuestionBeans.get(position).getAnswerJudge());
                    }
                });
                singleHolder.tvQstitle.setText(allQuestionBeans.get(position).getTitle());
                // Progress is one-based: position 2 out of 10 shows 3/10.
                singleHolder.progress.setText("答题进度：" + (position + 1) + "/" + allQuestionBeans.size());
                singleHolder.tvQssure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("单选题的position = " + position + "、allQuestionBeans.size = " + allQuestionBeans.size());
                        // Every page except the last needs its own answer before scrolling to the
                        // next page; the last page instead checks all questions, which catches any
                        // that were skipped by swiping.
                        if (position < allQuestionBeans.size() - 1) {
                            if (!TextUtils.isEmpty(allQuestionBeans.get(position).getAnswerJudge())) {
                                linearLayoutManager.smoothScrollToPosition(rvQuestion, new RecyclerView.State(), position + 1);
                            } else {
                                showToast("请先回答该题");
                            }
                        } else {
                            //判断正确率
                            if (allAnswered()) {
                                // endTime is set before judgeRightRate, because the upload that
                                // judgeRightRate may start reads it.
                                endTime = System.currentTimeMillis();//结束答题时间
                                judgeRightRate();
                            } else {
                                showToast("您还有题目未作答");
                            }
                        }
                    }
                });
            } else if ("1".equals(type)) {
                final MultiHolder multiHolder = (MultiHolder) holder;
                multiHolder.setIsRecyclable(false);
                String splitTitle = allQuestionBeans.get(position).getOptions();
                String[] split = splitTitle.split("\\|");
                KLog.d("多选题分离后选项为" + Arrays.toString(split));
                //根据选项设置答案
                Map<Integer, CheckBox> checkBoxes = new HashMap<>();//选项集合
                //从最后一个选项依次向前设置
                switch (split.length) {
                    case 7:
                        multiHolder.chopmG.setText(split[6]);
                        multiHolder.chopmG.setVisibility(View.VISIBLE);
                        checkBoxes.put(6, multiHolder.chopmG);
                    case 6:
                        multiHolder.chopmF.setText(split[5]);
                        multiHolder.chopmF.setVisibility(View.VISIBLE);
                        checkBoxes.put(5, multiHolder.chopmF);
                    case 5:
                        multiHolder.chopmE.setText(split[4]);
                        multiHolder.chopmE.setVisibility(View.VISIBLE);
                        checkBoxes.put(4, multiHolder.chopmE);
                    case 4:
                        multiHolder.chopmD.setText(split[3]);
                        multiHolder.chopmD.setVisibility(View.VISIBLE);
                        checkBoxes.put(3, multiHolder.chopmD);
                    case 3:
                        multiHolder.chopmC.setText(split[2]);
                        multiHolder.chopmC.setVisibility(View.VISIBLE);
                        checkBoxes.put(2, multiHolder.chopmC);
                    case 2:
                        multiHolder.chopmB.setText(split[1]);
                        multiHolder.chopmB.setVisibility(View.VISIBLE);
                        checkBoxes.put(1, multiHolder.chopmB);
                    case 1:
                        multiHolder.chopmA.setText(split[0]);
                        multiHolder.chopmA.setVisibility(View.VISIBLE);
                        checkBoxes.put(0, multiHolder.chopmA);
                        break;
                    default:
                        break;
                }
                multiHolder.progress.setText("答题进度：" + (position + 1) + "/" + allQuestionBeans.size());
                //已选择标记
                String answerJudge = allQuestionBeans.get(position).getAnswerJudge();
                if (!TextUtils.isEmpty(answerJudge)) {
                    System.out.println("输出答案：" + answerJudge);
                    try {
                        JSONArray jsonArray = new JSONArray(answerJudge);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            System.out.println("输出答案"+i+"："+jsonArray.getString(i));
                            for (int j = 0;j<split.length;j++){
                                System.out.println("输出答案选项"+j+"："+split[j]);
                                if (jsonArray.getString(i).equals(split[j])){
                                    System.out.println("输出答案选项匹配" + j +"："+split[j]);
                                    System.out.println("输出答案选项匹配项" + j +"："+checkBoxes.get(j).getText());
                                    checkBoxes.get(j).setChecked(true);
                                    break;

                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //答案为空，不选中
                    for (int i = 0; i < split.length; i++) {
                        checkBoxes.get(i).setChecked(false);
                    }
                }
                multiHolder.chopmA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmA.getText().toString();
                        // isChecked already reflects this click, so a checked box means add its
                        // text and an unchecked box means remove it.
                        if (multiHolder.chopmA.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.chopmB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmB.getText().toString();
                        if (multiHolder.chopmB.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.chopmC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmC.getText().toString();
                        if (multiHolder.chopmC.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.chopmD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmD.getText().toString();
                        if (multiHolder.chopmD.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.chopmE.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmE.getText().toString();
                        if (multiHolder.chopmE.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.chopmF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmF.getText().toString();
                        if (multiHolder.chopmF.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.chopmG.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = multiHolder.chopmG.getText().toString();
                        if (multiHolder.chopmG.isChecked()) {
                            //选中该选项
                            saveMultiAnswer(position, content);
                        } else {
                            //取消选择
                            cancelMultiAnswer(position, content);
                        }
                    }
                });
                multiHolder.tvQmtitle.setText(allQuestionBeans.get(position).getTitle());
                multiHolder.tvQmsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("多选题的position = " + position + "、allQuestionBeans.size = " + allQuestionBeans.size());
                        // Same next-or-submit rule as the single-choice confirm button.
                        if (position < allQuestionBeans.size() - 1) {
                            if (!TextUtils.isEmpty(allQuestionBeans.get(position).getAnswerJudge())) {
                                linearLayoutManager.smoothScrollToPosition(rvQuestion, new RecyclerView.State(), position + 1);
                            } else {
                                showToast("请先回答该题");
                            }
                        } else {
                            //判断正确率
                            if (allAnswered()) {
                                endTime = System.currentTimeMillis();//结束答题时间
                                judgeRightRate();
                            } else {
                                showToast("您还有题目未作答");
                            }
                        }
                    }
                });
            } else if ("2".equals(allQuestionBeans.get(position).getType())) {
                final FillHolder fillHolder = (FillHolder) holder;
                fillHolder.tvQfsure.setVisibility(View.VISIBLE);
                fillHolder.progress.setText("答题进度：" + (position + 1) + "/" + allQuestionBeans.size());
                String titles = allQuestionBeans.get(position).getTitle();
                String answer = allQuestionBeans.get(position).getAnswer();
                String[] split = answer.split("\\|");
                KLog.d("获取的答案为" + answer + "答案分割后为" + Arrays.toString(split));
                // Underscores in the title become dashes before the title reaches FillTextView.
                String titles_ = titles.replaceAll("_", "—");
                String answerJudge = allQuestionBeans.get(position).getAnswerJudge();
                // With no saved answer, FillTextView starts from the title and the expected
                // answer. Otherwise it also gets the saved answer and the ranges kept for this
                // position, or an empty list if none were kept.
                if (TextUtils.isEmpty(answerJudge)) {
                    //旧记录为空
                    fillHolder.tvQftitle.setOriginalData(titles_, answer);
                } else {
                    //旧记录不为空
                    List<AnswerRange> ranges = new ArrayList<>();
                    //查找本地是否保存有该题
                    for (Map.Entry<Integer, List<AnswerRange>> entry : fillMaps.entrySet()) {
                        if (position == entry.getKey()) {
                            //该题存在，取出保存的答案范围
                            ranges = entry.getValue();
                        }
                    }
                    KLog.d("保存的填空题数据为" + fillMaps.toString());
                    KLog.d("设置填空题旧数据获取的答案位置为" + ranges.toString());
                    fillHolder.tvQftitle.setOldData(titles_, answerJudge, answer, ranges);
                }
                fillHolder.tvQftitle.setOnRefreshDataListener(new FillTextView.refreshDataListener() {
                    @Override
                    public void refreshData(int index, List<AnswerRange> list) {
                        //获取答题记录的集合
                        List<String> answers = fillHolder.tvQftitle.getAnswerList();
                        //如果保存有该填空题，那么删除
                        if (fillMaps.containsKey(position)) {
                            fillMaps.remove(position);
                        }
                        //保存该填空题数据
                        fillMaps.put(position, list);
                        KLog.d("保存了填空题数据" + fillMaps.toString());
                        // Each refresh replaces this position's ranges and stores the current
                        // blank texts as a JSON array; judgeRightRate passes that array to
                        // Utils.judgeAnswer with "fill".
                        allQuestionBeans.get(position).setAnswerJudge(new Gson().toJson(answers));
                        KLog.d("触发了填空后刷新数据，存储的数据为" + allQuestionBeans.get(position).getAnswerJudge());
                    }
                });
                fillHolder.tvQfsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("填空题的position = " + position + "、allQuestionBeans.size = " + allQuestionBeans.size());
                        // Same next-or-submit rule as the other two confirm buttons.
                        if (position < allQuestionBeans.size() - 1) {
                            if (!TextUtils.isEmpty(allQuestionBeans.get(position).getAnswerJudge())) {
                                linearLayoutManager.smoothScrollToPosition(rvQuestion, new RecyclerView.State(), position + 1);
                            } else {
                                showToast("请先回答该题");
                            }
                        } else {
                            //判断正确率
                            if (allAnswered()) {
                                endTime = System.currentTimeMillis();//结束答题时间
                                judgeRightRate();
                            } else {
                                showToast("您还有题目未作答");
                            }
                        }
                    }
                });
            } else {
                // Types other than "0", "1" and "2" only get this toast; judgeRightRate still
                // scores them through its fill branch.
                showToast("未知类型");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type string is mapped to an int and then to an enum ordinal; any other string
            // falls to the base class's view type 0.
            String type = allQuestionBeans.get(position).getType();
            int ty = -1;
            switch (type) {
                case "0":
                    ty = 0;
                    break;
                case "1":
                    ty = 1;
                    break;
                case "2":
                    ty = 2;
                    break;
            }

            switch (ty) {
                case 0:
                    return ITEM_TYPE.SINGLE.ordinal();
                case 1:
                    return ITEM_TYPE.MULTI.ordinal();
                case 2:
                    return ITEM_TYPE.FILL.ordinal();
                default:
                    return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            // There is one page for each question in allQuestionBeans.
            return allQuestionBeans.size();
        }

        /**
         * 多选，选中存储
         *
         * @param position
         * @param content
         */
        private void saveMultiAnswer(int position, String content) {
            //存储的答案
            String answerJudge = allQuestionBeans.get(position).getAnswerJudge();
            KLog.d("多选已选择旧答案为" + allQuestionBeans.get(position).getAnswerJudge());
            // Checking an option: an empty answer becomes a one-item array. Otherwise the stored
            // array is rebuilt without this text and the text is appended, so ["A","C"] plus B
            // gives ["A","C","B"], and a text is never stored twice.
            if ("".equals(answerJudge)) {
                //没有存过答案，添加答案记录
                //存储答案为字符串数组
                List<String> stringArray = new ArrayList<>();//选中的答案
                stringArray.add(content);
                //存储
                allQuestionBeans.get(position).setAnswerJudge("" + new Gson().toJson(stringArray));
                KLog.d("存储的答案为" + new Gson().toJson(stringArray));
                KLog.d("多选存储答案为" + answerJudge + "、存储后的answerJudge = " + allQuestionBeans.get(position).getAnswerJudge());
            } else {
                //存过答案，重新存储
                List<String> tempAnswers;//选中的答案
                try {
                    JSONArray jsonArray = new JSONArray(allQuestionBeans.get(position).getAnswerJudge());

                    KLog.d("多选已存储旧答案为" + jsonArray.toString());
                    tempAnswers = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (!jsonArray.getString(i).equals(content)) {
                            //原答题记录不包含点击项目，添加进记录
                            tempAnswers.add(jsonArray.getString(i));
                        }
                    }
                    //添加新填的答案
                    tempAnswers.add(content);
                    //数组转字符串
                    allQuestionBeans.get(position).setAnswerJudge(new Gson().toJson(tempAnswers));
                    KLog.d("多选处理后的选项为" + tempAnswers.toString() + "、存储的答案为" + allQuestionBeans.get(position).getAnswerJudge());
                } catch (JSONException e) {
                    // A stored value that does not parse as a JSON array is left unchanged.
                    e.printStackTrace();
                }
            }
        }

        /**
         * 多选，取消选中存储
         *
         * @param position
         * @param content
         */
        private void cancelMultiAnswer(int position, String content) {
            //存储的答案
            String answerJudge = allQuestionBeans.get(position).getAnswerJudge();
            //存过答案，重新存储
            List<String> tempAnswers;//选中的答案
            // Unchecking rebuilds the array without the clicked text: ["A","B"] minus A gives
            // ["B"], and removing the last text gives "[]", which allAnswered counts as
            // unanswered.
            KLog.d("多选已选择旧答案为" + allQuestionBeans.get(position).getAnswerJudge());
            try {
                JSONArray jsonArray = new JSONArray(answerJudge);
                tempAnswers = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (!jsonArray.getString(i).equals(content)) {
                        //原答题记录不包含点击项目，添加进记录
                        tempAnswers.add(jsonArray.getString(i));
                    }
                }
                KLog.d("取消后的选项为" + tempAnswers.toString());
                allQuestionBeans.get(position).setAnswerJudge(new Gson().toJson(tempAnswers));
                KLog.d("取消多选选项后的answerJudge = " + allQuestionBeans.get(position).getAnswerJudge());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Caches the single-choice page's views once, so binding only sets text, check state and
         * listeners.
         */
        public class SingleHolder extends RecyclerView.ViewHolder {

            TextView progress;
            TextView tvQssure;
            TextView tvQstype;
            TextView tvQstitle;
            RadioButton chopsA;
            RadioButton chopsB;
            RadioButton chopsC;
            RadioButton chopsD;
            RadioGroup chopsList;

            public SingleHolder(View itemView) {
                super(itemView);
                tvQssure = (TextView) itemView.findViewById(R.id.tv_qssure);
                tvQstype = (TextView) itemView.findViewById(R.id.tv_qstype);
                tvQstitle = (TextView) itemView.findViewById(R.id.tv_qstitle);
                chopsA = (RadioButton) itemView.findViewById(R.id.chop_sa);
                chopsB = (RadioButton) itemView.findViewById(R.id.chop_sb);
                chopsC = (RadioButton) itemView.findViewById(R.id.chop_sc);
                chopsD = (RadioButton) itemView.findViewById(R.id.chop_sd);
                chopsList = (RadioGroup) itemView.findViewById(R.id.chop_slist);
                progress = (TextView) itemView.findViewById(R.id.tv_progress);
            }
        }

        /**
         * Caches the multi-choice page's seven boxes, which onBindViewHolder fills by option index
         * from A to G.
         */
        public class MultiHolder extends RecyclerView.ViewHolder {

            TextView progress;
            TextView tvQmtype;
            TextView tvQmsure;
            TextView tvQmtitle;
            CheckBox chopmA;
            CheckBox chopmB;
            CheckBox chopmC;
            CheckBox chopmD;
            CheckBox chopmE;
            CheckBox chopmF;
            CheckBox chopmG;

            public MultiHolder(View itemView) {
                super(itemView);
                tvQmtype = (TextView) itemView.findViewById(R.id.tv_qmtype);
                tvQmsure = (TextView) itemView.findViewById(R.id.tv_qmsure);
                tvQmtitle = (TextView) itemView.findViewById(R.id.tv_qmtitle);
                chopmA = (CheckBox) itemView.findViewById(R.id.chop_ma);
                chopmB = (CheckBox) itemView.findViewById(R.id.chop_mb);
                chopmC = (CheckBox) itemView.findViewById(R.id.chop_mc);
                chopmD = (CheckBox) itemView.findViewById(R.id.chop_md);
                chopmE = (CheckBox) itemView.findViewById(R.id.chop_me);
                chopmF = (CheckBox) itemView.findViewById(R.id.chop_mf);
                chopmG = (CheckBox) itemView.findViewById(R.id.chop_mg);
                progress = (TextView) itemView.findViewById(R.id.tv_progress);
            }
        }

        class FillHolder extends RecyclerView.ViewHolder {
            FillTextView tvQftitle;
            TextView tvQftype;
            TextView tvQfsure;
            TextView progress;

            public FillHolder(View itemView) {
                super(itemView);
                tvQftitle = (FillTextView) itemView.findViewById(R.id.tv_qftitle);
                tvQftype = (TextView) itemView.findViewById(R.id.tv_qftype);
                tvQfsure = (TextView) itemView.findViewById(R.id.tv_qfsure);
                progress = (TextView) itemView.findViewById(R.id.tv_progress);
            }
        }

        /**
         * Time of the last accepted submit; together with isGet, it makes a second confirm within
         * 1.5 s, or while a request is pending, do nothing.
         */
        private long lastClickTime = 0;

        /**
         * 答题结束，判断答题正确率，提取答案
         */
        private void judgeRightRate() {
            // Singles score by exact text match with getAnswer, and multi and fill answers score
            // through Utils.judgeAnswer with "multi" or "fill". Any type other than "0" or "1"
            // takes the fill branch.
            if (System.currentTimeMillis() - lastClickTime > 1500 && isGet) {
                isGet = false;
                lastClickTime = System.currentTimeMillis();
                int rightNum = 0;
                for (int i = 0; i < allQuestionBeans.size(); i++) {
                    if (allQuestionBeans.get(i).getType().equals("0")) {
                        //单选
                        String answer = allQuestionBeans.get(i).getAnswer();
                        String chosen = allQuestionBeans.get(i).getAnswerJudge();
                        KLog.d("拿到的单选题第" + (i + 1) + "题答案为" + answer + "、选择的为" + chosen);
                        if (chosen.equals(answer)) {
                            //答对
                            KLog.d("单选题回答正确");
                            rightNum++;
                        }
                    } else if (allQuestionBeans.get(i).getType().equals("1")) {
                        String answer1 = allQuestionBeans.get(i).getAnswer();
                        boolean isRight = Utils.judgeAnswer(allQuestionBeans.get(i).getAnswerJudge(), answer1, "multi");
                        if (isRight) {
                            //答对
                            rightNum++;
                        } else {
                            KLog.d("多选题回答错误");
                        }
                    } else {
                        String answer2 = allQuestionBeans.get(i).getAnswer();
                        boolean isRight = Utils.judgeAnswer(allQuestionBeans.get(i).getAnswerJudge(), answer2, "fill");
                        if (isRight) {
                            //答对
                            rightNum++;
                        } else {
                            KLog.d("填空题回答错误");
                        }
                    }
                }
                KLog.d("总题数" + allQuestionBeans.size() + "、答对题数" + rightNum);
                // The dialog is shown before posting, and both request callbacks hide it.
                showDialog();//提交
                postResult(rightNum);//计算成绩
            }
        }

        /**
         * 是否都作答
         *
         * @return
         */
        private boolean allAnswered() {
            for (int i = 0; i < allQuestionBeans.size(); i++) {
                // Stops at the first question whose answer is empty or an empty JSON array; either
                // one blocks submission.
                if ("".equals(allQuestionBeans.get(i).getAnswerJudge()) || "[]".equals(allQuestionBeans.get(i).getAnswerJudge())) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Counts the whole answer time down in one-second steps and shows the time left in the title
     * as hh:mm:ss.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            // The first value is shown at construction, so titleTv must already be bound when
            // initView creates the timer.
            titleTv.setText(timeConversion(millisInFuture / 1000));
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Both callbacks return early once the activity is finishing, so no view is touched
            // after finish.
            if (mActivity.isFinishing()) {
                return;
            }
            titleTv.setTextColor(getResources().getColor(R.color.red));
            // Running out of time only turns the title red and sets this flag; the confirm buttons
            // do not read it.
            isTestFinish = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (mActivity.isFinishing()) {
                return;
            }
            // Shows the seconds left: 65,000 ms gives 65 s, shown as "00:01:05".
            titleTv.setText(timeConversion(millisUntilFinished / 1000));
        }
    }
}
