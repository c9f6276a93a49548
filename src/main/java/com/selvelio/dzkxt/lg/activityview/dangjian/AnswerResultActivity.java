/*
 * Shows the outcome of a finished test paper: correct and wrong counts, correct rate, paper points
 * and a five-column grid that marks each question right or wrong. initData takes one of two paths
 * from the launching Intent. When "from" is "1" it parses the paper JSON and asks the server for
 * the stored answer record through getAnalyse; otherwise it shows counts passed in as extras. Each
 * path that succeeds ends by setting ResultAdapter over questionBeans. The analyse button forwards
 * json, memberId and paperId to AnswerAnalyseActivity and closes this screen.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AnalyseBean;
import com.selvelio.dzkxt.lg.bean.EventStrBean;
import com.selvelio.dzkxt.lg.bean.TestBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerResultActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.rl_right_rate)
    RelativeLayout rlRightRate;
    @BindView(R.id.rv_topic_result)
    RecyclerView rvTopicResult;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.tv_analyse)
    TextView tvAnalyse;
    /**
     * Questions of the paper. ResultAdapter reads it for its size and per-position state, and
     * getAnalyse fills in each question's answerJudge before the adapter is set.
     */
    private List<TestBean.QuestionBean> questionBeans = new ArrayList<>();
    private ResultAdapter adapter;
    /**
     * Id parsed from the paper JSON and passed on to the analysis screen under PAPERID.
     */
    private String paperId;
    /**
     * Set only on the server path, from the PAPERID extra, and sent to the server as testPaperId.
     */
    private String questionId;

    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(true, mActivity, false);
    }

    @Override
    public void initData() {
        // Posts an event with a fixed text to the default EventBus on each open, before either
        // path reads the Intent.
        EventBus.getDefault().post(new EventStrBean("刷新题库"));
        Intent intent = getIntent();
        // Server path: only the paper JSON is used locally. The counts and per-question answers
        // come from getAnalyse, which hides the dialog shown here.
        if ("1".equals(intent.getStringExtra("from"))) {
            json = intent.getStringExtra("json");
            TestBean bean = new Gson().fromJson(json, TestBean.class);
            paperId = bean.getId();
            questionBeans = bean.getQuestion();
            // The PAPERID extra is read separately from the paper's own id, and the two are kept
            // in different fields.
            questionId = getIntent().getStringExtra(ConVers.PAPERID);
            memberId = intent.getStringExtra("memberId");
            showDialog();
            getAnalyse();

        } else {
            // Local path: the counts arrive as ready-made strings and are shown as they are.
            // memberId falls back to the value in sharedPreferences when the extra is missing or
            // empty.
            json = intent.getStringExtra("json");
            String right = intent.getStringExtra("right");
            String error = intent.getStringExtra("error");
            String rightRate = intent.getStringExtra("rightRate");
            String points = intent.getStringExtra("pointScore");
            memberId = intent.getStringExtra("memberId");
            if (TextUtils.isEmpty(memberId)) {
                memberId = sharedPreferences.getString("memberId", "");
            }
            TestBean bean = new Gson().fromJson(json, TestBean.class);
            paperId = bean.getId();
            KLog.d("从测试页面接收的JSON = " + json +
                    "\nrightSum = " + right +
                    "、errorSum = " + error +
                    "、rightRate = " + rightRate);
            questionBeans = bean.getQuestion();
            tvRightRate.setText(rightRate);
            tvErrorNum.setText("错误：" + error);
            tvRightNum.setText("正确：" + right);
            tv_points.setText("试卷积分：" + points);
            adapter = new ResultAdapter();
            // Five questions per row; the cell at position 0 is labelled 1.
            rvTopicResult.setLayoutManager(new GridLayoutManager(mActivity, 5));
            rvTopicResult.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_answerresult;
    }

    @OnClick({R.id.tv_back, R.id.tv_analyse})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Passes paperId under PAPERID, then finishes this screen so that going back from the
            // analysis skips it.
            case R.id.tv_analyse:
                Intent intent = new Intent(mActivity, AnswerAnalyseActivity.class);
                intent.putExtra("json", json);
                intent.putExtra("memberId", memberId);
                intent.putExtra(ConVers.PAPERID, paperId);
                KLog.d("跳转答案解析页面携带的参数memberId为" + memberId +
                        "***paperId = " + paperId + "*****json = " + json);
                startActivity(intent);
                finish();
                break;
        }
    }

    private String memberId;
    private String json;

    /**
     * 获答案解析
     */
    private void getAnalyse() {
        // The same map object is logged, passed to ENcry, logged again and then posted, so
        // whatever ENcry does to its entries is what the server receives.
        Map<String, String> map = new HashMap();
        map.put("memberId", memberId);
        map.put("testPaperId", questionId);
        KLog.d("获取测试结果列表发送数据加密前" + map.toString());
        EnDEcryPtionUtil.ENcry(map);
        KLog.d("获取测试结果列表发送数据加密后" + map.toString());
        // The callbacks run off the main thread, so every dialog, toast or view change below is
        // posted with runOnUiThread.
        OkHttpUtils.postKeyValuePairAsync(ConVers.getTestResult, map, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A missing or finishing activity ignores the failure and only logs it.
                if (mActivity != null && !mActivity.isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                        }
                    });

                } else {
                    KLog.d("已结束收到回调");
                }
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // Returns before reading the body when the activity is finishing, so no view
                // update runs on a closing screen.
                if (mActivity.isFinishing()) {
                    return;
                }
                // The dialog is hidden first on every outcome that gets past the finishing check,
                // including server errors and bad JSON.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
                // The body is read once here. This local json shadows the activity's json field,
                // so the paper JSON later passed to the analysis screen is unchanged.
                final String json = response.body().string();
                // Utils.ifServiceError decides whether the body counts as a server failure before
                // any JSON parsing.
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                KLog.d("根据试卷ID获取答题解析" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString yields an empty string for a missing key, so a reply without state
                    // falls to the else branch and shows message.
                    final String state = jsonObject.optString("state");
                    final String message = jsonObject.optString("message");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(state)) {
                                //解析数据json，同时与本地题目进行比较，已完成答案解析和报告
                                bean = new Gson().fromJson(json, AnalyseBean.class);
                                recordBean = bean.getData().getAnswerRecord();
                                String record = recordBean.getAnswerRecord();
                                KLog.d("答案解析获取的record = " + record);
                                try {
                                    // record is itself a JSON array held as a string inside the
                                    // reply. Each entry's answerJudge is copied onto every
                                    // question with the same id, and entries whose id matches no
                                    // question are ignored.
                                    JSONArray array = new JSONArray(record);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.optJSONObject(i);
                                        String id = "" + object.optString("id");
                                        for (TestBean.QuestionBean question : questionBeans) {
                                            if (id.equals(question.getId())) {
                                                question.setAnswerJudge(object.optString("answerJudge"));
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // On a malformed record the method returns before any count,
                                    // score or grid is shown.
                                    showToast("服务器异常");
                                    return;
                                }
                                String errorNum = bean.getData().getAnswerRecord().getWrongNum();
                                String score = bean.getData().getAnswerRecord().getPoints();
                                //正确率求取
                                float r = (float) questionBeans.size();
                                // The correct rate is rightNum divided by the local question
                                // count, times 100, formatted by "#0" as a whole number with no
                                // percent sign. For example, 8 right of 10 gives 80, and 2 of 3
                                // gives 66.67, which shows as 67.
                                float f = Float.valueOf(bean.getData().getAnswerRecord().getRightNum()) / r;
                                DecimalFormat df = new DecimalFormat("#0");
                                String rateStr = df.format(f * 100);

                                tvRightRate.setText("" + rateStr);
                                tv_points.setText("试卷积分：" + score);
                                tvErrorNum.setText("错误：" + errorNum);
                                tvRightNum.setText("正确：" + bean.getData().getAnswerRecord().getRightNum());
                                // The adapter is created only after answerJudge has been merged,
                                // because binding a cell reads it.
                                adapter = new ResultAdapter();
                                rvTopicResult.setLayoutManager(new GridLayoutManager(mActivity, 5));
                                rvTopicResult.setAdapter(adapter);
                            } else {
                                showToast(message);
                            }
                        }
                    });
                } catch (JSONException e) {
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
     * Last parsed server reply; it is set only when state is "0".
     */
    private AnalyseBean bean;
    AnalyseBean.DataBean.AnswerRecordBean recordBean;
    /**
     * Bound along with the other views. Both initData paths write the paper points into it.
     */
    @BindView(R.id.tv_points)
    TextView tv_points;

    /**
     * Grid adapter with one cell per entry in questionBeans, showing a 1-based number and a
     * correct or error icon.
     */
    class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultViewHolder(getLayoutInflater().inflate(R.layout.rv_mymenu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, final int position) {
            // Reads the activity's current list at bind time, so each path must assign
            // questionBeans before the adapter is set.
            TestBean.QuestionBean questionBean = questionBeans.get(position);
            holder.text.setText("" + (position + 1));
            // Tapping a cell only shows a toast with its 1-based number.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("点击了第" + (position + 1) + "题");
                }
            });

            // Type codes: "0" is single choice, compared by exact string equality. "1" goes through
            // Utils.judgeAnswer with "multi", "2" with "fill", as QuestionActivity grades them.
            if (questionBean.getType().equals("0")) {
                if (questionBean.getAnswerJudge().equals(questionBean.getAnswer())) {
                    //单选正确
                    holder.image.setImageResource(R.mipmap.answer_correct);
                } else {
                    //单选错误
                    holder.image.setImageResource(R.mipmap.answer_error);
                }
            } else if (questionBean.getType().equals("1")) {
                //多选
                if (Utils.judgeAnswer(questionBean.getAnswerJudge(), questionBean.getAnswer(), "multi")) {
                    holder.image.setImageResource(R.mipmap.answer_correct);
                } else {
                    holder.image.setImageResource(R.mipmap.answer_error);
                }
            } else if (questionBean.getType().equals("2")) {
                //判断
                if (Utils.judgeAnswer(questionBean.getAnswerJudge(), questionBean.getAnswer(), "fill")) {
                    holder.image.setImageResource(R.mipmap.answer_correct);
                } else {
                    holder.image.setImageResource(R.mipmap.answer_error);
                }
            } else {
                // Any other type code leaves the cell's icon as it was and shows a toast for each
                // such cell that is bound.
                showToast("未知题目类型");
            }
        }

        @Override
        public int getItemCount() {
            return questionBeans.size();
        }
    }

    /**
     * Holds the three views of one grid cell, looked up once by id when the cell is inflated.
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView text;
        ImageView image;

        public ResultViewHolder(View inflate) {
            super(inflate);
            text = (TextView) inflate.findViewById(R.id.tv_text);
            image = (ImageView) inflate.findViewById(R.id.iv_image);
            item = (LinearLayout) inflate.findViewById(R.id.ll_card_item);
        }
    }
}
