/*
 * Static helpers that send asynchronous POST requests through one shared OkHttp client. The form
 * helpers turn a string map into a form-encoded body, and one overload attaches a tag that cancel
 * can match. The upload helper builds a multipart body from parameters and an optional file. Both
 * paths end in postRequestBodyAsync, which sets a 10-second read timeout and a Tls12SocketFactory
 * around the default SSL factory on the shared client before each enqueue. Those settings
 * therefore apply to every request, and callbacks arrive on OkHttp's worker threads.
 */
package com.selvelio.dzkxt.lg.utils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

@SuppressWarnings("WeakerAccess")
public class OkHttpUtils {

    /**
     * Shared by every call, so any setting changed here affects all later requests.
     */
    public static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();

    /**
     * Cancels queued and running calls whose request carries this tag; requests sent without a tag
     * can't be matched by a string. Any exception is printed, not thrown.
     */
    public static void cancel(String tag) {
        try {
            OK_HTTP_CLIENT.getDispatcher().cancel(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以post方式异步发送请求体
     *
     * @param url      网址
     * @param data     参数
     * @param callback 结果回调
     */
    private static void postRequestBodyAsync(String url, RequestBody data, Callback callback ) {
        // The timeout is set on the shared client each time rather than on this request alone.
        OK_HTTP_CLIENT.setReadTimeout(10, TimeUnit.SECONDS);//读取超时时间

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).post(data);
        Request request=requestBuilder.build();

        /**
         * 用Tls12SocketFactory包装默认的SSLSocketFactory
         */
        SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
        // A new wrapper around the platform's default SSLSocketFactory is made and installed for
        // each request.
        Tls12SocketFactory socketFactory = new Tls12SocketFactory(delegate);
        OK_HTTP_CLIENT.setSslSocketFactory(socketFactory);

        Call call = OK_HTTP_CLIENT.newCall(request);
        // enqueue returns at once; the callback gets the response or the failure later, on a
        // background thread.
        call.enqueue(callback);
    }
    /**
     * 以post方式异步发送请求体，并带上tag
     *
     * @param url      网址
     * @param data     参数
     * @param callback 结果回调
     * @param tag      请求的tag用以取消
     */
    private static void postRequestBodyAsync(String url, RequestBody data, Callback callback,String tag) {
        OK_HTTP_CLIENT.setReadTimeout(10, TimeUnit.SECONDS);//读取超时时间

        Request.Builder requestBuilder = new Request.Builder();
        // The tag is what cancel(tag) compares against, so the same string must be passed to both.
        requestBuilder.url(url).tag(tag).post(data);
        Request request=requestBuilder.build();

        /**
         * 用Tls12SocketFactory包装默认的SSLSocketFactory
         */
        SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
        Tls12SocketFactory socketFactory = new Tls12SocketFactory(delegate);
        OK_HTTP_CLIENT.setSslSocketFactory(socketFactory);

        Call call = OK_HTTP_CLIENT.newCall(request);
        call.enqueue(callback);
    }
    /**
     * 提交键值对类型的参数，参数以表单形式放在请求体中
     *
     * @param url      网址
     * @param data     参数
     * @param callback 结果回调
     */
    public static void postKeyValuePairAsync(String url, Map<String, String> data, Callback callback ) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // A null or empty map still sends a POST, with an empty form body.
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                formEncodingBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        postRequestBodyAsync(url, formEncodingBuilder.build(), callback);
    }
    /**
     * 提交键值对类型的参数，参数以表单形式放在请求体中，并带上tag
     *
     * @param url      网址
     * @param data     参数
     * @param callback 结果回调
     * @param tag      请求的tag用以取消
     */
    public static void postKeyValuePairAsync(String url, Map<String, String> data, Callback callback,String tag) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                formEncodingBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        postRequestBodyAsync(url, formEncodingBuilder.build(), callback,tag);
    }

    // 以multipart表单上传参数和文件
    public static void postUploadFileAsync(String url, Map<String, String> param, File file,String filekey, Callback callback ) {
        // The multipart body's type is set explicitly to multipart/form-data.
        MultipartBuilder builder = new MultipartBuilder().type(MediaType.parse("multipart/form-data"));
        if (param != null) {
            for (Map.Entry<String, String> keyValue : param.entrySet()) {
                // Each parameter becomes its own part with a form-data name header and a body that
                // has no content type; the key is placed between the quotes unescaped.
                builder.addPart(
                        Headers.of("Content-Disposition",
                                "form-data;name=\"" + keyValue.getKey() + "\""),
                        RequestBody.create(null, keyValue.getValue()));
            }
        }
        if (file != null && file.exists()) {
            KLog.e("考勤拍照测试输出","图片不是null");
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            //filekey 为服务端接收文件的字段名
            builder.addFormDataPart(filekey, file.getName(), fileBody);
        }else
        {
            KLog.e("考勤拍照测试输出","图片是null");
        }
        // The upload uses the untagged overload, so cancel(tag) can't stop it.
        postRequestBodyAsync(url, builder.build(), callback);
    }
}
