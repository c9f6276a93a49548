/*
 * Shows the graded answers of one finished test paper as a horizontally swiped list, one question
 * per page. initData reads the member and paper ids and calls getAnalyse, which posts them to the
 * test-result endpoint. The response handler parses the nested answer-record JSON into
 * answerRecordBeanList and then notifies the adapter. AnalyseAdapter maps each record's type
 * string to a single-choice, multiple-choice or fill-in holder, and colors the options the user
 * picked green or red depending on correctness. The list is changed only inside a runnable posted
 * with runOnUiThread, the same thread the adapter reads it from.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.AnalyseBean;
import com.selvelio.dzkxt.lg.bean.AnswerRecordBean;
import com.selvelio.dzkxt.lg.fillblankutils.AnalyseFillView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerAnalyseActivity extends BaseActivity {
    /**
     * Only the ordinals are used, as RecyclerView view types: FILL is 0, SINGLE 1 and MULTI 2, so
     * reordering the constants changes which holder each type gets.
     */
    private enum ANALYSE_TYPE {
        FILL, SINGLE, MULTI
    }

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;


    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;

    /**
     * Paper id from the ConVers.PAPERID extra, sent to the server as testPaperId.
     */
    private String questionId;

    /**
     * Member whose answers are loaded; sent as the memberId request parameter.
     */
    private String memberId;

    private AnalyseBean bean;

    private AnalyseAdapter adapter;

    /**
     * Record part of the parsed response; its answerRecord string holds the JSON array that fills
     * answerRecordBeanList.
     */
    AnalyseBean.DataBean.AnswerRecordBean recordBean;

    /**
     * Backing list for AnalyseAdapter; it is appended to only in the response handler, and every
     * adapter method indexes into it.
     */
    List<AnswerRecordBean> answerRecordBeanList = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        getIntent().getStringExtra("tag");
        memberId = getIntent().getStringExtra("memberId");
        // When the caller passes no memberId, the stored one is used, or an empty string if none
        // is stored.
        if (memberId == null) {
            memberId = sharedPreferences.getString("memberId", "");
        }
        // 题目id
        questionId = getIntent().getStringExtra(ConVers.PAPERID);
        KLog.d("从题库页面接收的memberId = " + memberId + "、题目ID = " + questionId);

        // The request only starts here; its result reaches the adapter through a runnable posted
        // to the UI thread, and that runnable needs the adapter assigned below.
        getAnalyse();

        rvQuestion.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AnalyseAdapter();
        rvQuestion.setAdapter(adapter);
        // Snapping makes each horizontal swipe stop on exactly one question page.
        new PagerSnapHelper().attachToRecyclerView(rvQuestion);

    }

    /**
     * Builds the memberId/testPaperId map, replaces it with the output of EnDEcryPtionUtil.ENcry,
     * and posts it as key-value pairs to ConVers.getTestResult; the callbacks below run on
     * OkHttp's background thread.
     */
    private void getAnalyse() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("memberId", memberId);
        parmas.put("testPaperId", questionId);
        KLog.d("获取测试结果列表发送数据加密前" + parmas.toString());
        parmas = EnDEcryPtionUtil.ENcry(parmas);
        KLog.d("获取测试结果列表发送数据加密后" + parmas.toString());
        OkHttpUtils.postKeyValuePairAsync(ConVers.getTestResult, parmas, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Toasts need the UI thread, but this callback runs on OkHttp's worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // If the screen is closing, the body is closed unread and no UI work is queued for
                // the finishing activity.
                if (mActivity.isFinishing()) {
                    response.body().close();
                    return;
                }
                final String json = response.body().string();
                // Utils.ifServiceError decides from the raw body; when it returns true the user is
                // told and nothing is parsed.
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
                    JSONObject object = new JSONObject(json);
                    // optString yields an empty string for a missing key, so a response without
                    // state falls to the else branch and toasts message.
                    final String state = object.optString("state");
                    final String message = object.optString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(state)) {
                                // Gson parsing and list filling both run inside this UI runnable,
                                // so answerRecordBeanList only changes on the thread the adapter
                                // reads it from.
                                bean = new Gson().fromJson(json, AnalyseBean.class);
                                recordBean = bean.getData().getAnswerRecord();
                                // The answer record arrives as a string containing a JSON array,
                                // so it is parsed a second time; each element becomes one page,
                                // with answer, answerAnalysis, answerJudge, options, title and
                                // type copied as strings.
                                String record = recordBean.getAnswerRecord();
                                KLog.d("答案解析获取的record = " + record);
                                try {
                                    JSONArray ja = new JSONArray(record);
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject single = ja.optJSONObject(i);
                                        AnswerRecordBean answerRecordBean = new AnswerRecordBean();
                                        answerRecordBean.setAnswer(single.optString("answer"));
                                        answerRecordBean.setAnswerAnalysis(single.optString("answerAnalysis"));
                                        answerRecordBean.setAnswerJudge(single.optString("answerJudge"));
                                        answerRecordBean.setOptions(single.optString("options"));
                                        answerRecordBean.setTitle(single.optString("title"));
                                        answerRecordBean.setType(single.optString("type"));
                                        answerRecordBeanList.add(answerRecordBean);
                                    }
                                } catch (JSONException e) {
                                    // A malformed record array stops the loop; items added before
                                    // the error stay in the list and are still shown after
                                    // notifyDataSetChanged.
                                    e.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Any state other than "0" shows the server's message and leaves
                                // the list unchanged.
                                showToast(message);
                            }

                        }
                    });

                } catch (
                        JSONException e)

                {
                    // Reached when the body itself is not a JSON object; the user sees nothing in
                    // that case.
                    e.printStackTrace();
                }


            }
        });

    }


    @OnClick(R.id.title_back)
    public void onViewClick(View view) {
        // Only the back view is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Shows one page per entry of answerRecordBeanList. getItemViewType picks the view type that
     * onCreateViewHolder inflates, while onBindViewHolder casts the holder by the record's type
     * string, so both methods must agree on the type mapping.
     */
    class AnalyseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Compared against ordinals because getItemViewType returns ordinals; any unmatched
            // value returns null.
            if (viewType == ANALYSE_TYPE.SINGLE.ordinal()) {
                return new SingleHolder(getLayoutInflater().inflate(R.layout.rvitem_analyse_single, parent, false));
            } else if (viewType == ANALYSE_TYPE.MULTI.ordinal()) {
                return new MultiHolder(getLayoutInflater().inflate(R.layout.rvitem_analyse_multi, parent, false));
            } else if (viewType == ANALYSE_TYPE.FILL.ordinal()) {
                return new FillHolder(getLayoutInflater().inflate(R.layout.rvitem_analyse_fill, parent, false));
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            String type = answerRecordBeanList.get(position).getType();
            int enumInt = -1;
            // The type string is first turned into 0, 1 or 2 and then mapped to an ordinal: "0"
            // gives SINGLE (1), "1" gives MULTI (2), "2" gives FILL (0).
            switch (type) {
                case "0":
                    enumInt = 0;
                    break;
                case "1":
                    enumInt = 1;
                    break;
                case "2":
                    enumInt = 2;
                    break;
                default:

                    break;
            }

            switch (enumInt) {
                case 0:
                    return ANALYSE_TYPE.SINGLE.ordinal();
                case 1:
                    return ANALYSE_TYPE.MULTI.ordinal();
                case 2:
                    return ANALYSE_TYPE.FILL.ordinal();
                default:
                    // Any other type string gets the default view type 0, the same value as FILL's
                    // ordinal, so such rows get a FillHolder and onBindViewHolder only logs them.
                    return super.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            String type = answerRecordBeanList.get(i).getType();
            // Single choice: the options come as one string split on '|'; for example "A|B|C|D"
            // fills four slots, while "A|B|C" hides slot d.
            if ("0".equals(type)) {
                SingleHolder singleHolder = (SingleHolder) holder;
                singleHolder.sTitle.setText(answerRecordBeanList.get(i).getTitle());
                singleHolder.progress.setText((i + 1) + "/" + answerRecordBeanList.size());
                String[] choppers = answerRecordBeanList.get(i).getOptions().split("\\|");
                singleHolder.sChopa.setText(choppers[0]);
                singleHolder.sChopb.setText(choppers[1]);
                singleHolder.sChopc.setText(choppers[2]);
                if (choppers.length > 3) {
                    singleHolder.sChopd.setVisibility(View.VISIBLE);
                    singleHolder.sChopd.setText(choppers[3]);
                } else {
                    singleHolder.sChopd.setVisibility(View.GONE);
                }

                singleHolder.sAnalyse.setText(answerRecordBeanList.get(i).getAnswerAnalysis());

                List<TextView> tvList = new ArrayList<>();
                tvList.add(singleHolder.sChopa);
                tvList.add(singleHolder.sChopb);
                tvList.add(singleHolder.sChopc);
                tvList.add(singleHolder.sChopd);

                String rightAnswer = answerRecordBeanList.get(i).getAnswer();
                String userAnswer = answerRecordBeanList.get(i).getAnswerJudge();
                KLog.d("单选题第" + i + "题用户回答" + userAnswer + "||正确答案" + rightAnswer);
                // Holders are recycled, so every slot is reset to the color captured at creation
                // before the picked one is recolored.
                for (TextView tv : tvList) {
                    tv.setTextColor(singleHolder.defaultColors);
                }
                // The user's answer is matched against the option text itself. The matching slot
                // turns green when it also equals the right answer and red otherwise, and no slot
                // changes when nothing matches.
                for (int k = 0; k < choppers.length; k++) {
                    if (userAnswer.equals(choppers[k])) {
                        if (rightAnswer.equals(userAnswer)) {
                            tvList.get(k).setTextColor(getResources().getColor(R.color.green));
                        } else {
                            tvList.get(k).setTextColor(getResources().getColor(R.color.integral_red));
                        }
                    }
                }
            } else if ("1".equals(answerRecordBeanList.get(i).getType())) {
                MultiHolder multiHolder = (MultiHolder) holder;

                multiHolder.mTitle.setText(answerRecordBeanList.get(i).getTitle());
                String mShop = answerRecordBeanList.get(i).getOptions();
                multiHolder.progress.setText((i + 1) + "/" + answerRecordBeanList.size());
                // Multiple choice supports up to seven options, again split on '|'.
                String[] choppers = mShop.split("\\|");
                Map<Integer, TextView> map = new HashMap<>();
                TextView[] slots = {multiHolder.mChopa, multiHolder.mChopb, multiHolder.mChopc, multiHolder.mChopd,
                        multiHolder.mChope, multiHolder.mChopf, multiHolder.mChopg};
                // Reset pass: each slot gets its default color, and slots beyond the option count
                // are hidden, which matters when a recycled holder earlier showed more options.
                for (int k = 0; k < slots.length; k++) {
                    slots[k].setTextColor(multiHolder.defaultColors);
                    if (k >= choppers.length) {
                        slots[k].setVisibility(View.GONE);
                    }
                }
                // Cases fall through without break. With 4 options, case 4 fills d and then falls
                // into 3, 2 and 1, so slots a to d are filled, shown and entered in map under keys
                // 0 to 3, while the reset pass has hidden e to g.
                switch (choppers.length) {
                    case 7:
                        multiHolder.mChopg.setText(choppers[6]);
                        multiHolder.mChopg.setVisibility(View.VISIBLE);
                        map.put(6, multiHolder.mChopg);
                    case 6:
                        multiHolder.mChopf.setText(choppers[5]);
                        multiHolder.mChopf.setVisibility(View.VISIBLE);
                        map.put(5, multiHolder.mChopf);
                    case 5:
                        multiHolder.mChope.setText(choppers[4]);
                        multiHolder.mChope.setVisibility(View.VISIBLE);

                        map.put(4, multiHolder.mChope);

                    case 4:
                        multiHolder.mChopd.setText(choppers[3]);
                        multiHolder.mChopd.setVisibility(View.VISIBLE);
                        map.put(3, multiHolder.mChopd);
                    case 3:
                        multiHolder.mChopc.setText(choppers[2]);
                        multiHolder.mChopc.setVisibility(View.VISIBLE);
                        map.put(2, multiHolder.mChopc);
                    case 2:
                        multiHolder.mChopb.setText(choppers[1]);
                        multiHolder.mChopb.setVisibility(View.VISIBLE);
                        map.put(1, multiHolder.mChopb);
                    case 1:
                        multiHolder.mChopa.setText(choppers[0]);
                        multiHolder.mChopa.setVisibility(View.VISIBLE);
                        map.put(0, multiHolder.mChopa);
                        break;
                }
                multiHolder.mAnalyse.setText(answerRecordBeanList.get(i).getAnswerAnalysis());

                // 判断用户反馈答案和官方正确答案
                String userAnswer = answerRecordBeanList.get(i).getAnswerJudge(); // ["B","C"]
                String rightAnswer = answerRecordBeanList.get(i).getAnswer();

                // Correctness is judged once for the whole answer by Utils.judgeAnswer, so every
                // picked option gets the same color.
                boolean ifCorrect = Utils.judgeAnswer(userAnswer, rightAnswer, "multi");
                KLog.d("多选题" + i + "用户回答" + userAnswer + "正确答案" + rightAnswer + "判断对错" + ifCorrect);

                try {
                    // answerJudge is parsed as a JSON array of option texts, as in the sample
                    // beside userAnswer; each element is matched to the option with equal text,
                    // and map turns that index back into its slot.
                    JSONArray ja = new JSONArray(userAnswer);
                    if (ifCorrect) {
                        KLog.d("多选题" + i + "答对");
                        // 找出用户选择的选项并标记为绿色
                        for (int k = 0; k < ja.length(); k++) {
                            for (int j = 0; j < choppers.length; j++) {
                                if (ja.optString(k).equals(choppers[j])) {
                                    KLog.d("多选题" + i + "第" + (j+1) + "个选项正确");
                                    map.get(j).setTextColor(getResources().getColor(R.color.green));
                                }
                            }
                        }
                    } else {
                        KLog.d("多选题" + i + "答错");
                        // 找出用户选择的选项并标记为红色
                        for (int k = 0; k < ja.length(); k++) {
                            for (int j = 0; j < choppers.length; j++) {
                                if (ja.optString(k).equals(choppers[j])) {
                                    KLog.d("多选题" + i + "第" + (j+1) + "个选项错误");
                                    map.get(j).setTextColor(getResources().getColor(R.color.integral_red));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // If answerJudge is not a JSON array, all options keep their default color.
                    e.printStackTrace();
                }


            } else if ("2".equals(answerRecordBeanList.get(i).getType())) {
                FillHolder fillHolder = (FillHolder) holder;
                // The fill-in view receives the whole record rather than separate title and answer
                // strings.
                fillHolder.fTitle.setOriginalData(answerRecordBeanList.get(i));
                fillHolder.fAnalyse.setText(answerRecordBeanList.get(i).getAnswerAnalysis());
                fillHolder.progress.setText((i + 1) + "/" + answerRecordBeanList.size());
            } else {
                // Rows of an unknown type were given a FillHolder by getItemViewType and are left
                // unbound here.
                KLog.d("未知类型");
            }
        }

        @Override
        public int getItemCount() {
            return answerRecordBeanList.size();
        }
    }

    /**
     * Views of one single-choice page, with option slots a to d.
     */
    class SingleHolder extends RecyclerView.ViewHolder {
        TextView sTitle;
        TextView sChopa;
        TextView sChopb;
        TextView sChopc;
        TextView sChopd;
        TextView sAnalyse;
        TextView progress;
        ColorStateList defaultColors;

        public SingleHolder(View itemView) {
            super(itemView);
            sTitle = (TextView) itemView.findViewById(R.id.tv_qstitle);
            sChopa = (TextView) itemView.findViewById(R.id.qschopa);
            sChopb = (TextView) itemView.findViewById(R.id.qschopb);
            sChopc = (TextView) itemView.findViewById(R.id.qschopc);
            sChopd = (TextView) itemView.findViewById(R.id.qschopd);
            sAnalyse = (TextView) itemView.findViewById(R.id.tv_sanalyse);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);
            // Option a's colors at inflation serve as the default that onBindViewHolder restores
            // before highlighting.
            defaultColors = sChopa.getTextColors();
        }
    }

    /**
     * Views of one multiple-choice page, with option slots a to g.
     */
    class MultiHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mChopa;
        TextView mChopb;
        TextView mChopc;
        TextView mChopd;
        TextView mChope;
        TextView mChopf;
        TextView mChopg;
        TextView mAnalyse;
        TextView progress;
        ColorStateList defaultColors;

        public MultiHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_qmtitle);
            mChopa = (TextView) itemView.findViewById(R.id.qmchopa);
            mChopb = (TextView) itemView.findViewById(R.id.qmchopb);
            mChopc = (TextView) itemView.findViewById(R.id.qmchopc);
            mChopd = (TextView) itemView.findViewById(R.id.qmchopd);
            mChope = (TextView) itemView.findViewById(R.id.qmchope);
            mChopf = (TextView) itemView.findViewById(R.id.qmchopf);
            mChopg = (TextView) itemView.findViewById(R.id.qmchopg);
            mAnalyse = (TextView) itemView.findViewById(R.id.tv_manalyse);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);
            // Same role as in SingleHolder: the reset color for all seven option slots.
            defaultColors = mChopa.getTextColors();
        }
    }

    /**
     * Views of one fill-in page: the custom title view, the analysis text and the progress
     * counter.
     */
    class FillHolder extends RecyclerView.ViewHolder {
        AnalyseFillView fTitle;
        TextView fAnalyse;
        TextView progress;

        public FillHolder(View itemView) {
            super(itemView);
            fTitle = (AnalyseFillView) itemView.findViewById(R.id.tv_qftitle);
            fAnalyse = (TextView) itemView.findViewById(R.id.tv_fanalyse);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);

        }
    }

}
