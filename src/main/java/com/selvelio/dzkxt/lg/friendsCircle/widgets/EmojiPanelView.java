/*
 * Builds a comment input bar from a layout and keeps it GONE until showEmojiPanel is called. Emoji
 * buttons made by initEmojiPanel write into the same EditText that the send button reads, so typed
 * and tapped text end up in one trimmed string passed to the listener. showEmojiPanel and dismiss
 * switch visibility and the soft keyboard together.
 */
package com.selvelio.dzkxt.lg.friendsCircle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

/**
 * 评论输入面板：一行表情、输入框和“发送”。平时隐藏，showEmojiPanel 时弹出并打开键盘；
 * 点发送把输入的文字交给 OnCommentClickListener，清空和收起由调用方做。
 */
public class EmojiPanelView extends LinearLayout {

    private final EditText mInputView;
    private final TextView mSendView;
    private final LinearLayout mEmojiContainer;
    private OnCommentClickListener mOnCommentClickListener;

    public interface OnCommentClickListener {
        void onTextClick(TextView sendView, String content, EditText inputView);
    }

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true the inflated children are added to this LinearLayout, so the
        // findViewById calls below can find them; they must run after this inflate.
        LayoutInflater.from(context).inflate(R.layout.view_emoji_panel, this, true);
        mInputView = (EditText) findViewById(R.id.et_emoji_comment);
        mSendView = (TextView) findViewById(R.id.tv_emoji_send);
        mEmojiContainer = (LinearLayout) findViewById(R.id.ll_emoji_container);
        mSendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mInputView.getText().toString().trim();
                // Whitespace-only input trims to empty and is ignored. With no listener set the
                // click does nothing. Either way the text stays in the box.
                if (content.isEmpty() || mOnCommentClickListener == null) {
                    return;
                }
                mOnCommentClickListener.onTextClick(mSendView, content, mInputView);
            }
        });
        // Starts hidden, so the panel takes no space in the layout until it is shown.
        setVisibility(GONE);
    }

    /**
     * 每个表情一个按钮，点了插到输入框光标处。
     */
    public void initEmojiPanel(List<String> emojis) {
        // Clearing first lets the panel be rebuilt with a new list without duplicating buttons.
        mEmojiContainer.removeAllViews();
        for (final String emoji : emojis) {
            TextView emojiView = new TextView(getContext());
            emojiView.setText(emoji);
            // setTextSize(float) is in scaled pixels, while the padding values on the next line
            // are raw pixels.
            emojiView.setTextSize(22);
            emojiView.setPadding(12, 6, 12, 6);
            emojiView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSelectionStart returns -1 when the field has no cursor, and the clamp
                    // then inserts at position 0. When a range is selected, the emoji goes in
                    // before that range and does not replace it.
                    mInputView.getText().insert(Math.max(mInputView.getSelectionStart(), 0), emoji);
                }
            });
            mEmojiContainer.addView(emojiView);
        }
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        mOnCommentClickListener = listener;
    }

    public void setHint(String hint) {
        mInputView.setHint(hint);
    }

    public void showEmojiPanel() {
        setVisibility(VISIBLE);
        // The keyboard only opens for a focused view, so focus is requested before showSoftInput.
        mInputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT);
    }

    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the input's window token before hiding the view itself.
        imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        setVisibility(GONE);
    }
}
