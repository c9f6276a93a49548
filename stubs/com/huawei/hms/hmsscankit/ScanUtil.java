// Stand-in for the Huawei Scan Kit (not served by any registry): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * No image decoder here: the text the next decoded picture holds is handed in with
 * setPictureText (by a test). With none set, the picture holds no code.
 */
public class ScanUtil {
    private static String pictureText;

    public static void setPictureText(String text) {
        pictureText = text;
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        String text = pictureText;
        pictureText = null;
        return text == null ? new HmsScan[0] : new HmsScan[] {new HmsScan(text)};
    }
}
