/*
 * Static helpers shared across the app. They cover checks on server reply bodies for network
 * callbacks (ifServiceError first, then isNeedReLogin), input validation, toasts and keyboard
 * control, Uri and path lookup, and hex, ASCII and Base64 byte conversions. No state is held apart
 * from the two path fields, which are computed once at class load.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 通用工具：服务器回复判断、输入校验、提示、文件路径和字节转换。
 */
public class Utils {

    /** 外部存储根目录 */
    public static String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /** 拍照和压缩图片存放的目录 */
    public static String photoPath = sdPath + "/" + Environment.DIRECTORY_PICTURES;

    /** 回复中 state 为此值表示登录已失效（uuid 过期或在别处登录），需要重新登录 */
    private static final String STATE_RELOGIN = "1";

    /**
     * 回复不是服务器的 JSON 应答时为 true：空内容、HTML 错误页、其它非 JSON 文本。
     */
    public static boolean ifServiceError(String body) {
        // Only the first non-space character is checked, so "" or "<html>" gives true, while a
        // body starting with "{" passes even if later parsing fails.
        return body == null || !body.trim().startsWith("{");
    }

    /**
     * 回复的 state 表示登录已失效时为 true。
     */
    public static boolean isNeedReLogin(String body) {
        try {
            // optString gives "" for a missing state and converts a numeric 1 to "1", so only a
            // state of 1 triggers re-login; an unparseable body gives false.
            return STATE_RELOGIN.equals(new JSONObject(body).optString("state"));
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * OkHttp 取消请求（OkHttpUtils.cancel(tag)）后 onFailure 收到的异常信息。
     */
    public static boolean isCancelRequest(String message) {
        // Exact text comparison: any other wording of a cancellation counts as a real failure.
        return "Canceled".equals(message) || "Socket closed".equals(message);
    }

    public static boolean isStrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 11 位手机号 */
    public static boolean checkCellphone(String phone) {
        // The number must start with 1, have 3 to 9 as its second digit and then 9 more digits, 11
        // in all; "13812345678" passes and "12812345678" fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** 18 位身份证号（含校验位） */
    public static boolean isIDCard(String id) {
        // Shape check first: 17 digits, then a digit or an X of either case.
        if (id == null || !id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight, and sum % 11 indexes the
        // check-character table; for example, a remainder of 2 requires a final X.
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** 138****1234 */
    public static String getShowPhone(String phone) {
        // Null, or any length other than 11, is returned unmasked.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first 3 and last 4 digits, so "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Returns 0 when the package info cannot be read.
            return 0;
        }
    }

    /** 文件扩展名，带 "."，如 ".doc"；没有扩展名时为 "" */
    public static String getFileType(String path) {
        // The last dot wins, so "x.tar.gz" gives ".gz"; a null path throws.
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot);
    }

    /** 两个毫秒时间之差，如 "1小时5分3秒"、"5分3秒"、"3秒" */
    public static String getDistanceTime(Long startTime, Long endTime) {
        // Whole seconds only; leftover milliseconds are dropped. For example, 3,903,500 ms gives
        // 3903 s, h=1, m=5 and 3 s, producing "1小时5分3秒"; 3600 s gives "1小时0分0秒", because minutes
        // are always shown once hours are.
        long s = (endTime - startTime) / 1000;
        long h = s / 3600;
        long m = s % 3600 / 60;
        return (h > 0 ? h + "小时" : "") + (h > 0 || m > 0 ? m + "分" : "") + s % 60 + "秒";
    }

    /**
     * 判断多选题或填空题是否答对。
     *
     * @param answerJudge 用户答案，JSON 数组，如 ["B","C"]
     * @param answer      正确答案，用 "|" 分隔，如 "B|C"
     * @param type        "multi"：不计顺序；"fill"：按空的顺序逐个比较
     */
    public static boolean judgeAnswer(String answerJudge, String answer, String type) {
        // An empty or unparseable user answer counts as wrong, never as an error.
        if (isStrEmpty(answerJudge) || answer == null) {
            return false;
        }
        List<String> chosen = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(answerJudge);
            for (int i = 0; i < array.length(); i++) {
                chosen.add(array.optString(i).trim());
            }
        } catch (JSONException e) {
            return false;
        }
        List<String> right = new ArrayList<>();
        for (String s : answer.split("\\|")) {
            right.add(s.trim());
        }
        // "fill" compares lists, so order and count must match. Any other type compares sets,
        // ignoring order and duplicates, so ["C","B"] matches "B|C".
        if ("fill".equals(type)) {
            return chosen.equals(right);
        }
        return new HashSet<>(chosen).equals(new HashSet<>(right));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastShortBottom(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }

    public static void e(String tag, String msg) {
        KLog.e(tag, msg);
    }

    /** 图片 Uri 对应的文件路径；查不到时为 null */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content Uris are resolved through MediaStore's DATA column; an empty cursor gives null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            // Closed in finally so the cursor is released even when getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    /** 状态栏高度（像素） */
    public static int calcStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showSwipeRefreshLayout(final SwipeRefreshLayout layout) {
        // Posting defers setRefreshing to the view's message queue rather than running it at once.
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(true);
            }
        });
    }

    public static void hideSwipeRefreshLayout(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }

    /** 十六进制字符串转字节数组，两位一字节；长度为奇数时前面补 "0" */
    public static byte[] hexStringToByte(String hex) {
        // Odd lengths are padded on the left: "abc" becomes "0abc", giving the bytes 0x0a and
        // 0xbc.
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A non-hex pair throws NumberFormatException; values above 127 wrap to negative bytes
            // through the cast.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** 门禁数据串（由十六进制字段拼成）转字节数组 */
    public static byte[] stringToByteArray(String str) {
        return hexStringToByte(str);
    }

    /** 字符串的 ASCII 字节放入 16 字节数组，不足补 0，超出截断 */
    public static byte[] ascIIStirngToByteArray16(String str) {
        // getBytes uses the platform default charset, so non-ASCII text can take more than one
        // byte per character before truncation.
        byte[] src = str.getBytes();
        byte[] bytes = new byte[16];
        System.arraycopy(src, 0, bytes, 0, Math.min(src.length, 16));
        return bytes;
    }

    public static String encryptBASE64(byte[] bytes) {
        // NO_WRAP gives a single line with no line breaks or trailing newline.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
