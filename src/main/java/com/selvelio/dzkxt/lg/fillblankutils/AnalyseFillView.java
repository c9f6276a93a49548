/*
 * Shows a fill-in-the-blank question with its answers already filled in, for read-only review.
 * setOriginalData takes the title and a JSON array of answers from an AnswerRecordBean. It notes
 * where each underscore sits in the title and removes all underscores. It then inserts the answers
 * in order at those points, shifting later points as the text grows. Finally it marks each
 * inserted answer with a BubbleSpan and shows the result in the TextView inflated by initView.
 */
package com.selvelio.dzkxt.lg.fillblankutils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.bean.AnswerRecordBean;
import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AnalyseFillView extends RelativeLayout {
    private Context context;

    private TextView tvContent;

    private SpannableStringBuilder content; // 显示内容
    private List<AnswerRange> rangeList; // 所有答案区间
    private List<String> answerList; // 答案集合

    public AnalyseFillView(Context context) {
        this(context, null);
    }

    public AnalyseFillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyseFillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        // The view inflates itself into this layout, which must contain tv_content. FillBlankView
        // inflates the same layout.
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * Returns the characters in [start, end) as a String; the underscore scan below reads one
     * character at a time this way.
     */
    private String extractText(CharSequence charSequence, int start, int end) {
        return charSequence.subSequence(start, end).toString();
    }

    /**
     * 设置原始题目数据
     */
    public void setOriginalData(AnswerRecordBean recordBean) {
        KLog.d("自义定填空题解析获取的数据" + recordBean.toString());
        String caption = recordBean.getTitle();
        String answerStr = recordBean.getAnswerJudge();

        content = new SpannableStringBuilder(caption);
        List<String> originalList = new ArrayList<>();
        List<AnswerRange> currentList = new ArrayList<>();
        List<EventIntBean> countList = new ArrayList<>();

        try {
            // If answerStr is not a valid JSON array, the exception is only logged and
            // originalList stays empty. The splice loop then stops at its first pass, so the title
            // is shown with its underscores removed and no answers.
            JSONArray array = new JSONArray(answerStr);
            for (int i = 0; i < array.length(); i++) {
                originalList.add(array.optString(i)); // 解析所有答案，添加到答案集合List中
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty title returns before tvContent is touched, so whatever the view showed before
        // stays visible.
        if (TextUtils.isEmpty(caption)) {
            return;
        }
        // 遍历题干，获取所有分隔符_
        for (int i = 0; i < content.length(); i++) {
            if ("_".equals(extractText(content, i, i + 1))) {
                KLog.d("发现了分隔符_，下标是" + i);
                // Stores each underscore's index minus the number of underscores before it. Example: in
                // "a_b_c" the underscores at 1 and 3 are stored as 1 and 2, which are the insert
                // points in the stripped text "abc".
                countList.add(new EventIntBean(i - countList.size()));
            }
        }
        // 拼接前先把content内的_都删除
        String str = caption.replaceAll("_", "");
        content = new SpannableStringBuilder(str);
        KLog.d("遍历填空内容结束添加下标为" + countList.toString());
        // 开始处理拼接
        for (int i = 0; i < countList.size(); i++) {
            String start = content.subSequence(0, countList.get(i).getCount()).toString();
            // 防止数组越界
            if (i >= originalList.size()) {
                break;
            }
            KLog.d("开始处理拼接，截取开始下标是" + countList.get(i).getCount() + "、截取结束下标是" + content.length());
            String end = content.subSequence(countList.get(i).getCount(), content.length()).toString();
            KLog.d("截取的填空内容以前部分为" + start + "、以后部分为" + end);
            StringBuilder add = new StringBuilder();
            add.append(originalList.get(i)); // 设置要填空的内容
            KLog.d("添加的add为" + add);
            // 开始拼接
            content = new SpannableStringBuilder();
            content.append(start).append(String.valueOf(add)).append(end);
            KLog.d("拼接第" + (i + 1) + "次后的content为" + content);
            // 拼接完成，添加填空内容在题干中所在的区间
            currentList.add(new AnswerRange(countList.get(i).getCount(), countList.get(i).getCount() + originalList.get(i).length()));
            KLog.d("第" + (i + 1) + "次拼接完成后为"+content+"、答案集合currentList为" + currentList.toString());
            // 把之后所有填空的下标加上本次填入内容的长度
            if ((i + 1) >= countList.size()) {
                KLog.d("下标越界");
            } else {
                // The text grew by the inserted answer, so every later insert point moves right by
                // that length. Example: "abc" with answers "X" and "YZ" becomes "aXbc", then the
                // next point is 2+1=3, giving "aXbYZc" with ranges [1,2) and [3,5).
                for (int j = i + 1; j < countList.size(); j++) {
                    int count = countList.get(j).getCount();
                    countList.get(j).setCount((count + add.length()));
                }
                KLog.d("修改后的positions = " + countList.toString());
            }
        }
        KLog.d("拼接后的currentList = " + currentList.toString());
        // 设置气泡背景
        for (AnswerRange answerRange : currentList) {
            // Each range gets its own BubbleSpan because setting the same span object again would
            // move it rather than add a second one.
            BubbleSpan bubbleSpan = new BubbleSpan();
            content.setSpan(bubbleSpan, answerRange.start, answerRange.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content);
    }


    /**
     * Converts dp to pixels using the display density, truncating toward zero.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
