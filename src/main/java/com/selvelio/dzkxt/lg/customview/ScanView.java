/*
 * onDraw recomputes the square from the current view size on each pass, dims what lies outside it
 * and marks its corners, so a resize needs no extra handling. The only state kept between draws is
 * the two paints, the reused frame Rect and density.
 */
package com.selvelio.dzkxt.lg.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.selvelio.dzkxt.myapplication.R;

/**
 * 盖在相机预览上的扫码框：框外半透明遮罩，框四角画短线。框边长 300dp，居中，与 ScanActivity 的识别区域一致。
 */
public class ScanView extends View {

    private static final int FRAME_SIZE_DP = 300;
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    /**
     * Reused on every draw rather than allocated, since onDraw can run every frame.
     */
    private final Rect frame = new Rect();
    private final float density;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // ARGB black with an alpha byte of 0x60, so the camera preview stays visible through the
        // mask.
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(getResources().getColor(R.color.main_color_blue));
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Capped at the view's shorter side: density 3 gives 900px, but in a 720x1280 view the
        // side becomes 720, so the frame never spills past the edges.
        int size = Math.min((int) (FRAME_SIZE_DP * density), Math.min(w, h));
        // Integer halves keep the square centred; with w=720, h=1280 and size=720 the frame is (0,
        // 280, 720, 1000).
        frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        // 框外四块遮罩
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        // The side strips span only frame.top to frame.bottom, so they meet the top and bottom
        // strips without overlapping, which keeps the dimming even.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        // 四角
        int len = (int) (20 * density);
        // Each corner is two rects, one len long and t thick along each edge, drawn inside the
        // frame so they stay within it; at density 3 that is 60px by 12px.
        int t = (int) (4 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + t, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + len, cornerPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + t, cornerPaint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + t, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - len, frame.bottom - t, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - t, frame.bottom - len, frame.right, frame.bottom, cornerPaint);
    }
}
