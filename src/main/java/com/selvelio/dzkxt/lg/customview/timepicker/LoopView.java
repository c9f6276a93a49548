/*
 * Draws a vertical wheel of strings, five rows tall, where the row under the middle band is the
 * selection. A GestureDetector receives the touches: drags move offset directly, and flings start
 * a Scroller whose positions computeScroll copies into offset. When a drag ends or an animation
 * finishes, settle snaps offset to the nearest row with a short scroll. Once the wheel is aligned,
 * settle records that row and notifies LoopScrollListener. itemHeight is known only after
 * onSizeChanged, so positions set before layout are recomputed there from selectedItem.
 */
package com.selvelio.dzkxt.lg.customview.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 5 行，拖动或快速滑动后停在某一行，中间那行即选中项，选中变化时回调 LoopScrollListener。
 */
public class LoopView extends View {

    private static final int VISIBLE_COUNT = 5;

    private List<String> dataList = new ArrayList<>();
    private LoopScrollListener loopListener;
    private int selectedItem;
    private int itemHeight;
    /** 当前滚动距离（像素），第 i 项在中间时为 i * itemHeight */
    private int offset;
    /**
     * True while the Scroller drives offset, during a fling or a snap. ACTION_UP skips settle
     * while it is set, and computeScroll calls settle when the animation ends.
     */
    private boolean animating;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.text_grey));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(getResources().getColor(R.color.text_black));
        linePaint.setColor(getResources().getColor(R.color.text_grey));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or snap in progress, so the finger takes over from the
                // current offset.
                scroller.forceFinished(true);
                animating = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and brings
                // later rows to the center. The sum is clamped to [0, maxOffset].
                offset = Math.max(0, Math.min(maxOffset(), offset + (int) distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because offset grows opposite to finger motion. The fling is
                // bounded to 0..maxOffset; for example, 10 items with itemHeight 80 give 0..720.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                animating = true;
                invalidate();
                return true;
            }
        });
    }

    public void setDataList(List<String> list) {
        dataList = list;
        // Clamps the old selection into the new list. For an empty list, size - 1 is -1, min gives
        // -1, and max brings the result back to 0.
        selectedItem = Math.max(0, Math.min(selectedItem, list.size() - 1));
        // Before layout itemHeight is still 0, so this sets offset to 0; onSizeChanged recomputes
        // it later.
        offset = selectedItem * itemHeight;
        invalidate();
    }

    public void setInitPosition(int position) {
        selectedItem = position;
        offset = position * itemHeight;
        invalidate();
    }

    public void setLoopListener(LoopScrollListener listener) {
        loopListener = listener;
    }

    private int maxOffset() {
        // This is the offset at which the last row is centered; it is 0 for an empty or one-item
        // list.
        return Math.max(0, (dataList.size() - 1) * itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Five rows fill the height. For example, 400 px gives itemHeight 80, text size 36 for
        // ordinary rows and 40 for the center row.
        itemHeight = h / VISIBLE_COUNT;
        textPaint.setTextSize(itemHeight * 0.45f);
        centerPaint.setTextSize(itemHeight * 0.5f);
        // Rebuilds offset from selectedItem, because values set earlier used the old or zero
        // itemHeight.
        offset = selectedItem * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag with no fling is snapped here. The detector runs first and its onFling has
        // already set animating, so after a fling settle is left to computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !animating) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (animating) {
            // Runs once after the Scroller finishes. Clearing animating first lets settle start
            // another snap if one is needed; when the wheel is already aligned, settle picks the
            // row.
            animating = false;
            settle();
        }
    }

    /** 滚到最近的一行；已对齐时选中该行 */
    private void settle() {
        if (itemHeight == 0 || dataList.isEmpty()) {
            return;
        }
        // Finds the nearest row. For example, offset 130 with itemHeight 80 gives round(1.625) = 2
        // and dy = 160 - 130 = 30, so a 200 ms snap starts. When the snap ends, settle runs again
        // with dy 0 and selects row 2.
        int index = Math.max(0, Math.min(dataList.size() - 1, Math.round(offset / (float) itemHeight)));
        int dy = index * itemHeight - offset;
        if (dy != 0) {
            scroller.startScroll(0, offset, 0, dy, 200);
            animating = true;
            invalidate();
        } else if (index != selectedItem) {
            selectedItem = index;
            if (loopListener != null) {
                loopListener.onItemSelect(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemHeight == 0) {
            return;
        }
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Drawing starts two rows above the center plus one extra, so partly visible rows at both
        // edges get painted. For example, offset 240 with itemHeight 80 gives first = 3 - 2 - 1 =
        // 0, and the loop stops at index 7 or at the list end.
        int first = offset / itemHeight - VISIBLE_COUNT / 2 - 1;
        for (int i = Math.max(0, first); i < dataList.size() && i <= first + VISIBLE_COUNT + 2; i++) {
            // Row i sits i*itemHeight below the center, minus the scroll, so the row where
            // i*itemHeight equals offset is centered.
            float y = centerY + i * itemHeight - offset;
            // A row within half a row of the center uses the larger black paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the average of ascent and descent centers the glyphs vertically on y.
            canvas.drawText(dataList.get(i), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    public interface LoopScrollListener {
        void onItemSelect(int item);
    }
}
