/*
 * Interactive fill-in-the-blank question. setData takes the question text and the character ranges
 * of its blanks. It marks each blank with a BubbleSpan and with a clickable span that holds the
 * blank's index, and it starts one empty answer per blank. Tapping a blank opens a bottom popup
 * with an input field; confirming calls fillAnswer, which writes the answer into the text,
 * re-marks it, shifts the ranges of later blanks and then notifies the optional refresh listener.
 * setData must run before any tap, and it keeps the caller's range list and changes it in place.
 */
package com.selvelio.dzkxt.lg.fillblankutils;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题控件
 */
public class FillBlankView extends RelativeLayout {
    private Context context;
    private TextView tvContent;
    private SpannableStringBuilder content; // 显示内容

    private List<AnswerRange> rangeList; // 所有答案区间
    private List<String> answerList; // 答案集合

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * 设置原始题目数据
     */
    public void setData(String qContent, List<AnswerRange> rangeList) {
        // Empty text or no ranges returns early, leaving content, rangeList and answerList as they
        // were, which is null if setData never succeeded.
        if (TextUtils.isEmpty(qContent) || rangeList == null || rangeList.isEmpty()) {
            return;
        }
        content = new SpannableStringBuilder(qContent);
        this.rangeList = rangeList;

        for (AnswerRange answerBean : rangeList) {
            BubbleSpan bubbleSpan = new BubbleSpan();
            // Each range must lie within qContent, otherwise setSpan throws.
            content.setSpan(bubbleSpan, answerBean.start, answerBean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // One empty entry per blank keeps answerList indexes aligned with rangeList and with each
        // BlankClickableSpan's position.
        answerList = new ArrayList<>();
        for (int i = 0; i < this.rangeList.size(); i++) {
            answerList.add("");
        }

        // 设置BlankClickableSpan
        for (int i = 0; i < this.rangeList.size(); i++) {
            AnswerRange answerBean = this.rangeList.get(i);
            // The span stores only the index, so a tap always looks up the current range and
            // answer even after fillAnswer has shifted the offsets.
            BlankClickableSpan clickableSpan = new BlankClickableSpan(i);
            content.setSpan(clickableSpan, answerBean.start, answerBean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);

        KLog.e("填空题控件获取的填空高度为" + tvContent.getMeasuredHeight());
    }

    class BlankClickableSpan extends ClickableSpan {
        private int position;

        public BlankClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            View popView = LayoutInflater.from(context).inflate(R.layout.layout_input, null);
            final EditText etInput = (EditText) popView.findViewById(R.id.et_answer);
            Button btnOk = (Button) popView.findViewById(R.id.btn_fill_blank);

            // answerList holds the answer with spaces removed, so the prefilled text loses any
            // spaces the user typed.
            String answer = answerList.get(position);
            if (!TextUtils.isEmpty(answer)) { // 已经填写过答案的填空
                etInput.setText(answer);
                etInput.setSelection(answer.length());
            }

            // Full width, 40dp tall, shown at the bottom of the window that holds tvContent.
            final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40));
            // Focusable so the EditText inside the popup can receive keyboard input.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(tvContent, Gravity.BOTTOM, 0, 0);

            btnOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String answer = etInput.getText().toString();
                    if (TextUtils.isEmpty(answer)) { // 答案为空
                        // An empty entry writes "_" back, so the blank keeps a one-character range
                        // that can still be tapped. answerList then records "_" for it.
                        answer = "_";
                    }
                    fillAnswer(answer, position);
                    popupWindow.dismiss();
                    if (refreshDataListener!=null){
                        refreshDataListener.refreshData();
                    }
                }
            });

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard, showing it when it is hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 切换输入法显示
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Called after each confirmed answer; when it is null, no notification is sent.
     */
    private refreshDataListener refreshDataListener;

    public void setOnRefreshDataListener(refreshDataListener refreshDataListener) {
        this.refreshDataListener = refreshDataListener;
    }

    public interface refreshDataListener {
        void refreshData();
    }

    /**
     * 点击空白按钮，填写答案后的操作
     */
    private void fillAnswer(String answer, int position) {
        String newAnswer = "" + answer;

        AnswerRange answerBean = rangeList.get(position);
        // Replacing the range moves all following text by the change in length; the ranges of
        // later blanks are corrected at the end of this method.
        content.replace(answerBean.start, answerBean.end, newAnswer);

        // Example: blank [5,8) filled with "hello" becomes [5,10).
        AnswerRange newAnswerBean = new AnswerRange(answerBean.start, answerBean.start + newAnswer.length());
        rangeList.set(position, newAnswerBean); // 更新rangeList

        BubbleSpan bubbleSpan = new BubbleSpan();
        content.setSpan(bubbleSpan, newAnswerBean.start, newAnswerBean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Spaces are stripped only in the stored answer; the displayed text keeps them.
        answerList.set(position, newAnswer.replace(" ", "")); // 更新answerList
        tvContent.setText(content);

        // 偏移量
        for (int i = 0; i < rangeList.size(); i++) {
            // Only blanks after this one are shifted, which assumes rangeList is ordered by
            // position in the text. With offsetChange 10 - 8 = 2, a later range [12,15) becomes
            // [14,17) and keeps its length.
            if (i > position) {
                AnswerRange oldRange = rangeList.get(i);
                int offset = oldRange.end - oldRange.start;
                int offsetChange = newAnswerBean.end - answerBean.end;
                AnswerRange newRange = new AnswerRange(oldRange.start + offsetChange, oldRange.start + offsetChange + offset);
                rangeList.set(i, newRange);
            }
        }
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
