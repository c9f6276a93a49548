/*
 * Colours an activity's status bar: setStatusColor switches the window from a translucent status
 * bar to one it paints itself, then applies a colour that calculateStatusColor darkens according
 * to alpha.
 */
package com.selvelio.dzkxt.lg.customview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色工具。
 */
public class AlexStatusBarUtils {

    /**
     * 设置状态栏颜色。
     *
     * @param activity 目标页面
     * @param color    状态栏颜色
     * @param alpha    叠加的黑色透明度（0-255），0 表示原色
     */
    public static void setStatusColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draws-background flag set, or the colour
        // applied on the next line is not shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, alpha));
    }

    /**
     * 把颜色按 alpha 压暗，颜色自身的透明度保留。
     */
    private static int calculateStatusColor(int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded, e.g. alpha 51 gives 0.8, so red 101
        // becomes (int)(80.8 + 0.5) = 81.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
