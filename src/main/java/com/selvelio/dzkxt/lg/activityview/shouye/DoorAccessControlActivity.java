/*
 * Shows a door-access QR code built from the server's time. initData and the refresh click both
 * call menjinTime, which posts the stored uuid and phone asynchronously. When the reply's state is
 * "0", it passes the returned time to menjinchangeCode on the UI thread. That method builds a hex
 * payload, DES-encrypts it in 8-byte blocks, derives a 4-byte id, gets a QR string from
 * ReaderUtils, draws the bitmap and restarts a 60-second timer. When the timer finishes it calls
 * menjinTime again, so the code keeps refreshing until onDestroy cancels it.
 */
package com.selvelio.dzkxt.lg.activityview.shouye;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.Util.QRCodeUtil;
import com.selvelio.dzkxt.lg.Util.ReaderUtils;
import com.selvelio.dzkxt.lg.Util.Utils2;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.CodeTimeBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.DESUtils1;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorAccessControlActivity extends BaseActivity {


    /**
     * The view binder fills these three fields and clears them again on unbind.
     */
    ImageView ivQrcode;
    TextView imgBack;
    TextView titleTv;
    /**
     * Holds the most recently drawn QR bitmap.
     */
    private Bitmap menjinBitmap;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_door_access_control;
    }

    @Override
    public void initView() {
        titleTv.setText("门禁");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The width is known only after layout. The listener removes itself on its first call, so
        // it runs once, and then sets the height to width+1. For example, a width of 600 gives a
        // 600x601 image.
        ivQrcode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ivQrcode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width=ivQrcode.getWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivQrcode.getLayoutParams();
                layoutParams.height=width+1;
                layoutParams.width=width;
                ivQrcode.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void initData() {
        menjinTime();
    }



    /**
     * The bound debouncing listener calls this for the refresh view. A new server-time request
     * rebuilds the code.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_two_code:
                menjinTime();

                break;
        }

    }

    /**
     * 获取服务器时间
     */
    private void menjinTime() {
        // show() runs before the request. Every response path calls hide() on the UI thread,
        // except a cancelled request and a reply that arrives while the activity is finishing.
        show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        map.put("uuid", sharedPreferences.getString("uuid", ""));
        map.put("memberPhone", sharedPreferences.getString("phone", ""));
        // The return value of ENcry is not used. The same map object is posted afterwards.
        EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.getServiceTime, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Requests cancelled through TAG are only logged here: no toast and no hide().
                if (Utils.isCancelRequest(e.getMessage())) {
                    KLog.i("页面终止请求");
                } else {
                    e.printStackTrace();

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("网络连接不可用");
                            ivQrcode.setImageResource(R.mipmap.default_code2);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the callback thread, so every UI change below goes through
                // runOnUiThread.
                final String string = response.body().string();
                if (mActivity != null && mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }


                if (Utils.ifServiceError(string)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });

                    return;
                }
                KLog.i("请求成功" + string);
                try {
                    final CodeTimeBean codeTimeBean =
                            new Gson().fromJson(string, CodeTimeBean.class);

                    // Only state "0" leads to a new code. Any other state, including a null state,
                    // shows the default image without a toast. A Gson parse failure falls into the
                    // catch block, which shows a toast.
                    if ("0".equals(codeTimeBean.getState())) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                menjinchangeCode(codeTimeBean.getData().getTime(), MyApplication.position);

                            }
                        });

                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivQrcode.setImageResource(R.mipmap.default_code2);
                                hide();


                            }
                        });

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                }
            }
        }, TAG);
    }

    /**
     * Builds the door access QR code from the server time and shows it.
     */
    private void menjinchangeCode(String time, int position) {

            // The stored "num" is padded or truncated to four characters. For example, "123"
            // becomes "0123", "123456" becomes "1234" and an empty value becomes "0000". Appended
            // to "71800", "0123" gives "718000123".
            String phone = sharedPreferences.getString("num", "");
            // pad or truncate the stored number to exactly four digits
            String number = "";
            StringBuilder idNum = new StringBuilder("71800");
            if (phone.length() > 4) {
                number = phone.substring(0, 4);

            } else {
                if (phone.length() == 4) {
                    number = phone;

                } else {
                    if (phone.length() == 3) {
                        number = "0" + phone;

                    } else {
                        if (phone.length() == 2) {
                            number = "00" + phone;

                        } else {
                            number = phone.length() == 1 ? "000" + phone : "0000";

                        }

                    }

                }
            }
            idNum.append(number);
            // With four digits the value lies between 718000000 and 718009999. That is below
            // Integer.MAX_VALUE and above 16^7, so sysIdHex always has eight hex digits. For
            // example, 718000123 gives "2acbcffb".
            int sysID = Integer.parseInt(String.valueOf(idNum));
            // shift the timestamp by eight hours
            long curTimeStamp = Long.parseLong(time) + 28800000;
            KLog.i("时间戳" + curTimeStamp);
            String sysIdHex = Integer.toHexString(sysID);
            String timeHex = Long.toHexString(curTimeStamp / 1000);
            KLog.i("十六进制门禁" + sysIdHex);
            String validTimeHex = Integer.toHexString(60);
            KLog.i("有效时间" + validTimeHex);
            String validTimeData = validTimeHex + "00000000010000000000";
            Utils.hexStringToByte(validTimeData);
            // idNum is appended as its decimal digits, not as hex, followed by the hex seconds and
            // fixed hex fields that include the 60-second value "3c".
            String str = "61" + idNum + timeHex + "000000" + validTimeHex + "00010000000000";
            KLog.i("加密变成字节数组前字符串" + str);

            String code;

            byte[] bytes = toBytes(str);
            // A space is put after every two hex characters. For example, "2acbcffb" becomes "2a
            // cb cf fb ".
            code = sysIdHex.replaceAll("(.{2})", "$1 ");
            String[] parts = str.split(" ");
            KLog.i("变成字节数组前字符串" + str);

        try {
            String pass = "DES_KEY_PLACEHOLDER";
            byte[] password =

                    Utils.ascIIStirngToByteArray16(pass);
            byte[] decryStringString = Utils.stringToByteArray(str);
            KLog.i("所有元素的数组" + Arrays.toString(decryStringString));


            List byteList = new ArrayList();

            // encrypt the data in 8-byte blocks
            for (int i = 0; i < decryStringString.length; i++) {
                byte[] bytes1 = new byte[8];
                if (decryStringString.length - i * 8 > 8) {
                    System.arraycopy(decryStringString, i * 8, bytes1, 0, 8);
                } else {
                    System.arraycopy(decryStringString, i * 8, bytes1, 0, Math.abs(decryStringString.length - i * 8));
                    i = decryStringString.length + 1;
                }
                KLog.i(Arrays.toString(bytes1));

                byte[] bytes2 = DESUtils1.encryptMode(bytes1, password);
                byteList.add(bytes2);
            }
//            所有元素的数据大小
            int length = 0;
            for (int j = 0; j < byteList.size(); j++) {
                byte[] o = (byte[]) byteList.get(j);
                length += o.length;
            }

            KLog.i("最终的字节数组长度" + length);

            byte[] bytes3 = new byte[length];
            for (int k = 0; k < byteList.size(); k++) {
                // Each block goes to offset k*8, which keeps the blocks back to back as long as
                // encryptMode returns 8 bytes per block.
                System.arraycopy(byteList.get(k), 0, bytes3, k * 8, ((byte[]) byteList.get(k)).length);
            }
            KLog.i("最终的字节数组长度" + Arrays.toString(bytes3));
//        生成二维码字符串
            String erweima = "**" + Utils.encryptBASE64(bytes3);

            KLog.i("生成二维码的字符串" + erweima);
//            uid
                byte[] bytes4 = Utils2.hexStringToBytes(code);
                byte[] bytes5 = new byte[8];
//                颠倒字节数组
                for (int j = 0; j < bytes4.length - 1; j++) {
                    for (int m = 0; m < bytes4.length - 1 - j; m++) {
                        byte temp = bytes4[m];
                        bytes4[m] = bytes4[m + 1];
                        bytes4[m + 1] = temp;
                    }

                }
           KLog.i("最终的uid"+Arrays.toString(bytes4));
         // The first four reversed bytes form the id, and the last four bytes stay zero.
         bytes5[0]=bytes4[0];
           bytes5[1]=bytes4[1];
         bytes5[2]=bytes4[2];
           bytes5[3]=bytes4[3];
          bytes5[4]=0;
            bytes5[5]=0;
            bytes5[6]=0;
          bytes5[7]=0;
            KLog.i("最终的uid"+Arrays.toString(bytes5));
            /* 二维码过期时间 */
            int tt = Integer.parseInt("60");
        String qrCodeString = null;
        try {
            qrCodeString = ReaderUtils.getEncryptQRCodeString(bytes5, tt);
        } catch (Exception e) {
            e.printStackTrace();
            // If ReaderUtils fails, the method returns before drawing, hiding the loading
            // indicator or restarting the timer.
            return;
        }
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The bitmap is a square 200 px narrower than the screen. For example, a width of 1080
        // gives 880x880.
        int width = displayMetrics.widthPixels;

        KLog.i("传给他们工具类的东西" + qrCodeString);
        KLog.i("width:" + width);
            menjinBitmap = QRCodeUtil.createQRCodeBitmap(qrCodeString, width - 200, width - 200);
            KLog.i("加密后" + erweima);
            ivQrcode.setImageBitmap(menjinBitmap);
            hide();

// Cancelling first restarts the full 60 seconds each time a new code is drawn.
doorAutoRefreshTime.cancel();
            doorAutoRefreshTime.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // refreshes the door QR code every 60 seconds
    private final CountDownTimer doorAutoRefreshTime =
            new CountDownTimer(1 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished == 1 * (60 * 1000)) {
                        KLog.d("门禁" + millisUntilFinished / 1000 + "S自动刷新");
                    }

                }

                @Override
                public void onFinish() {
                    // Asks for a new server time, which redraws the code, and starts the countdown
                    // again.
                    menjinTime();

                    doorAutoRefreshTime.start();
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a later onFinish from requesting a new time after the activity is gone.
        doorAutoRefreshTime.cancel();
    }


    /**
     * Parses each pair of hex characters into one byte, so "ab01" gives [-85, 1]. An odd final
     * character is ignored. Null or blank input returns an empty array, and non-hex pairs throw
     * NumberFormatException.
     */
    public byte[] toBytes(String s) {
        if (s == null || s.trim().equals("")) {
            return new byte[0];
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < s.length() / 2; i++) {
            String subStr = s.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }
        return bytes;
    }


}
