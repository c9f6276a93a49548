/*
 * A RelativeLayout that shows question text with fill-in blanks and lets the user type an answer
 * into each one. Each blank is a character range in the shown text, carrying a BubbleSpan and a
 * BlankClickableSpan; a tap opens a one-line popup editor at the bottom, and confirming writes the
 * answer into the text. setOriginalData widens each dash to its answer's length, setData takes
 * ready-made ranges, and setOldData rebuilds text that holds saved answers. setData reads chops,
 * which only the other two setters fill, so one of them must run before it.
 */
package com.selvelio.dzkxt.lg.fillblankutils;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

import com.selvelio.dzkxt.lg.bean.EventIntBean;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Describle:自定义填空控件
 */

public class FillTextView extends RelativeLayout {

    private TextView tvContent;
    /**
     * Ranges of the blanks as they sit in the current text. fillAnswer replaces entries in place
     * whenever an earlier blank changes length.
     */
    private List<AnswerRange> currentList = new ArrayList<>();
    private refreshDataListener refreshDataListener;
    /**
     * One entry per blank, holding the typed text with dashes removed, so an unfilled blank holds
     * "".
     */
    private List<String> answerList;  //存放答案的结果集
    /**
     * The length of each answer caps how many characters the popup editor accepts for that blank.
     */
    private String[] chops;  //按「|」切分的正确答案
    private Context context;
    /**
     * The text shown in tvContent; fillAnswer edits it in place and reassigns it to the view.
     */
    private SpannableStringBuilder content;
    /**
     * Keeps the caller's list from setData; only the copy in currentList gets updated afterwards.
     */
    private List<AnswerRange> rangeList;

    public FillTextView(Context context) {
        this(context, null);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view, so tvContent is found among its own children.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        tvContent = findViewById(R.id.tv_content);
    }


    /**
     * Does nothing unless both the text and the range list are non-empty, leaving the previous
     * content in place.
     */
    public void setData(String s, List<AnswerRange> fillBlanks) {
        if (!TextUtils.isEmpty(s) && fillBlanks != null && !fillBlanks.isEmpty()) {
            content = new SpannableStringBuilder(s);
            this.rangeList = fillBlanks;
            // Copying keeps the caller's list untouched when fillAnswer swaps entries in
            // currentList.
            this.currentList = new ArrayList<>(fillBlanks);
            //添加颜色布局
            for (AnswerRange fillBlank : rangeList) {
                BubbleSpan span = new BubbleSpan();
                content.setSpan(span, fillBlank.start, fillBlank.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //添加填空处的点击事件
            answerList = new ArrayList<String>();  //存放答案结果集
            for (int j = 0; j < rangeList.size(); j++) {
                answerList.add("");
            }
            for (int i = 0; i < rangeList.size(); i++) {
                AnswerRange range = rangeList.get(i);
                // Blank i uses the i-th answer's length as its input limit, so chops must hold at
                // least as many answers as there are ranges.
                BlankClickableSpan span = new BlankClickableSpan(i, chops[i].length());
                content.setSpan(span, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(content);
        }
    }

    /**
     * Returns characters start to end-1 as a String; a width of one is used to test single
     * characters.
     */
    private String extractText(CharSequence text, int start, int end) {
        return text.subSequence(start, end).toString();
    }

    /*
        setOriginalData方法：针对传入的正确答案，处理成填空题的形式。即对照原数据中的横线，逐次在其所在位置替换成与对应正确答案等长的「—」。
        */
    public void setOriginalData(String s, String anwers) {
        KLog.d("测试currentList获取的题目为" + s + "------答案为" + anwers);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        this.currentList = new ArrayList<>();
        content = new SpannableStringBuilder(s);
        List<EventIntBean> positions = new ArrayList<>();  //存下标
        chops = anwers.split("\\|");  //存答案
        // Records the index of every dash in the original text before any widening.
        for (int i = 0; i < content.length(); i++) {
            String indexStr = extractText(content, i, i + 1);
            if ("—".equals(indexStr)) {
                KLog.d("发现了分隔符—，下标是" + i);
                positions.add(new EventIntBean(i));
            }
        }
        KLog.d("遍历填空内容结束添加下标为" + positions.toString());
        for (int i = 0; i < positions.size(); i++) {
            // first is read from the already widened content, so it uses the index after earlier
            // blanks were widened.
            String first = content.subSequence(0, positions.get(i).getCount()).toString();
            if (i + 1 > positions.size()) {
                return;
            }
            KLog.d("开始处理拼接，截取开始下标是" + positions.get(i).getCount() + "、截取结束下标是" + content.length());
            String last = content.subSequence(positions.get(i).getCount(), content.length()).toString();
            KLog.d("截取的填空内容以前部分为" + first + "、以后部分为" + last);
            StringBuilder add = new StringBuilder();
            for (int j = 0; j < chops.length; j++) {
                add = new StringBuilder();
                // Adds one dash fewer than the answer length, and the existing dash is kept in
                // last. For "cat" and a dash at 5, this gives dashes at 5, 6 and 7.
                for (int k = 0; k < chops[i].length() - 1; k++) {
                    add.append("—");
                }
                KLog.d("添加的add为" + add);
                content = new SpannableStringBuilder();
                content.append(first).append(String.valueOf(add)).append(last);
                KLog.d("拼接第" + (j + 1) + "次后的content为" + content);
            }
            // The range covers the whole widened blank, for example (5, 8) for a three-letter
            // answer at 5.
            currentList.add(new AnswerRange(positions.get(i).getCount(), positions.get(i).getCount() + chops[i].length()));
            KLog.d("第" + (i + 1) + "次拼接完成后为" + content + "、答案集合currentList为" + currentList.toString());

            if (i + 1 >= positions.size()) {
                KLog.d("下标越界");
            } else {
                //更新下一次遍历的指定下标
                // Later dash indexes were found in the unexpanded text, so they all move right by
                // the dashes just inserted. With "cat" a later dash at 10 moves to 12.
                for (int j = i + 1; j < positions.size(); j++) {
                    positions.get(j).setCount(positions.get(j).getCount() + add.length());
                }
                KLog.d("修改后的positions = " + positions.toString());
            }
        }

        //设置颜色布局和点击事件
        for (AnswerRange fillBlank : currentList) {
            //添加颜色布局
            BubbleSpan span = new BubbleSpan();
            // Spans go on after all rebuilding, because each rebuild creates a new builder without
            // spans.
            content.setSpan(span, fillBlank.start, fillBlank.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        answerList = new ArrayList<String>();  //存放答案结果集
        for (int i = 0; i < currentList.size(); i++) {
            answerList.add("");
        }
        KLog.d("设置填空处点击事件currentList.size = " + currentList.size() + "-----chops.length = " + chops.length);
        for (int i = 0; i < currentList.size(); i++) {
            AnswerRange range = currentList.get(i);
            // Blanks are matched to answers by order, so the n-th dash gets the n-th "|"-separated
            // answer.
            BlankClickableSpan span = new BlankClickableSpan(i, chops[i].length());
            content.setSpan(span, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    /**
     * 设置已填写过的数据
     *
     * @param text        题目文本
     * @param positionStr 已填答案的JSON数组字符串
     * @param anwers      答案集合的String
     * @param fillBlanks  填空位置
     */
    public void setOldData(String text, String positionStr, String anwers, List<AnswerRange> fillBlanks) {
        KLog.d("获取的的currentList = " + currentList.toString());
        content = new SpannableStringBuilder(text);
        List<String> strPosition = new ArrayList<>();
        List<String> strAnswers = new ArrayList<>();  //存放答案
        String[] answerChops = anwers.split("\\|");

        JSONArray jsonArray;
        try {
            // If parsing fails, the stack trace is printed and strAnswers stays empty.
            jsonArray = new JSONArray(positionStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                strAnswers.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Removes every dash, so the ranges' starts index into text with no blanks. Answers are
        // inserted in order, so each later start already counts the inserted text before it.
        String title = text.replaceAll("—", "");
        for (int i = 0; i < fillBlanks.size(); i++) {
            String start = title.substring(0, fillBlanks.get(i).start);
            String end = title.substring(fillBlanks.get(i).start, title.length());
            KLog.d("填空题设置旧数据拼接的start ** " + start + "**end ** " + end);
            String answer = strAnswers.get(i);
            // An empty saved answer becomes as many dashes as the range is wide, so the blank
            // stays visible and clickable.
            if (TextUtils.isEmpty(answer)) {
                StringBuilder dashes = new StringBuilder();
                for (int k = fillBlanks.get(i).start; k < fillBlanks.get(i).end; k++) {
                    dashes.append("—");
                }
                answer = dashes.toString();
            }
            title = start + answer + end;
            KLog.d("填空题设置旧数据拼接的title ** " + title);
        }
        content = new SpannableStringBuilder(title);
        // The spans below use fillBlanks unchanged, so each range should match the width of the
        // text inserted for it.
        this.currentList = new ArrayList<>(fillBlanks);
        // Saved answers become the answer list directly, so getAnswerList returns them until the
        // user edits a blank.
        answerList = strAnswers;
        chops = answerChops;

        KLog.d("拼接后的currentList = " + fillBlanks.toString());
        //设置颜色布局和点击事件
        for (AnswerRange fillBlank : fillBlanks) {
            //添加颜色布局
            BubbleSpan span = new BubbleSpan();
            content.setSpan(span, fillBlank.start, fillBlank.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (int i = 0; i < fillBlanks.size(); i++) {
            AnswerRange range = fillBlanks.get(i);
            BlankClickableSpan span = new BlankClickableSpan(i, answerChops[i].length());
            content.setSpan(span, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    class BlankClickableSpan extends ClickableSpan {

        /**
         * Index of the blank in currentList, answerList and chops.
         */
        private int position;
        /**
         * Maximum number of characters the editor accepts.
         */
        private int length;
        private boolean old;

        public BlankClickableSpan(int position, int length) {
            this.position = position;
            this.length = length;
        }

        @Override
        public void onClick(View widget) {
            // Builds a fresh popup and editor on each tap, pre-filled with this blank's current
            // answer.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_input, null);
            final EditText etInput = view.findViewById(R.id.et_answer);
            etInput.requestFocus();
            final Button button = view.findViewById(R.id.btn_fill_blank);
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            String text1 = answerList.get(position).replaceAll("—", "");
            if (!TextUtils.isEmpty(text1)) {
                etInput.setText(text1);
                etInput.setSelection(text1.length());
            }
            // MATCH_PARENT wide and 40dp high, shown pinned to the bottom of the window.
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40));
            popupWindow.setFocusable(true);
            // A background drawable is set together with focusability.
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(tvContent, Gravity.BOTTOM, 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder buffer = new StringBuilder(etInput.getText().toString());
                    if (TextUtils.isEmpty(buffer.toString())) {
                        // An empty input is turned into dashes as long as the correct answer, so
                        // the blank keeps its width and stays tappable.
                        for (int i = 0; i < chops[position].length(); i++) {
                            buffer.append("—");
                        }
                    }
                    popupWindow.dismiss();
                    // Popup is dismissed first, then the text and ranges are updated before the
                    // listener sees them.
                    fillAnswer(buffer.toString(), position);
                    if (refreshDataListener != null) {
                        // Passes the live currentList, so the listener sees the ranges after the
                        // shift for this edit.
                        refreshDataListener.refreshData(position, currentList);
                    }
                }
            });
            etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // Closes the popup once the editor loses focus.
                        popupWindow.dismiss();
                    }
                }
            });
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggling the soft keyboard, not forcing it, so it opens for the newly focused
            // editor.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Only turns underlining off; super is not called, so ClickableSpan's link colour is
            // not applied either.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Swaps the blank's text for the answer and gives it a range as long as the answer. It then
     * moves every later blank by the change in length.
     */
    private void fillAnswer(String answer, int update) {
        AnswerRange fillBlankOld = currentList.get(update);
        content.replace(fillBlankOld.start, fillBlankOld.end, answer);

        AnswerRange fillBlankNew = new AnswerRange(fillBlankOld.start, fillBlankOld.start + answer.length());
        currentList.set(update, fillBlankNew);
        content.setSpan(new BubbleSpan(), fillBlankNew.start, fillBlankNew.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Dashes are stripped, so a blank confirmed empty is stored as "".
        answerList.set(update, answer.replace("—", ""));
        tvContent.setText(content);
        for (int i = 0; i < currentList.size(); i++) {
            if (i > update) {
                AnswerRange fillBlank = currentList.get(i);
                int curLength = fillBlank.end - fillBlank.start;
                // differ is the new end minus the old end. Replacing (5, 8) with "kitten" gives
                // (5, 11) and differ 3, so a later (12, 15) moves to (15, 18) with its width kept.
                int differ = fillBlankNew.end - fillBlankOld.end;
                int newStart = fillBlank.start + differ;
                int newEnd = newStart + curLength;
                //新建一个填空对象，设置数据
                AnswerRange newFillBlank = new AnswerRange(newStart, newEnd);
                //把新的填空对象设置到集合中
                currentList.set(i, newFillBlank);
            }
        }
    }

    /**
     * Returns the live list, which later fills keep changing.
     */
    public List<String> getAnswerList() {
        return answerList;
    }

    public interface refreshDataListener {
        /**
         * updateStart is the index of the blank just filled; currentList is the view's own list,
         * not a copy.
         */
        void refreshData(int updateStart, List<AnswerRange> currentList);
    }

    public void setOnRefreshDataListener(refreshDataListener onRefreshDataListener) {
        this.refreshDataListener = onRefreshDataListener;
    }

    /**
     * Result is truncated to an int; 40dp at density 2.0 gives 80 px.
     */
    private int dp2px(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

}
