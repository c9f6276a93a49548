/*
 * Builds multipart form POST requests from string fields plus image files and sends them
 * asynchronously on one shared OkHttp client. Both public methods start from formBuilder, which
 * adds the text fields first. They then append the file parts and hand off to post, which builds
 * the request and enqueues it, so the caller's Callback runs later, off the calling thread.
 */
package com.selvelio.dzkxt.lg.utils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 用 OkHttp3 以 multipart 表单上传参数和图片，回调在工作线程中。
 */
public class HttpsUtils {

    /**
     * One client is shared by every upload, so OkHttp's connection pool is reused across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * 上传一个文件，fileKey 为服务端接收文件的字段名。
     */
    public static void postFile(String url, Map<String, String> params, File file, String fileKey, Callback callback) {
        MultipartBody.Builder builder = formBuilder(params);
        // A null or missing file is skipped silently, so the request still goes out with only the
        // text fields.
        if (file != null && file.exists()) {
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(IMAGE, file));
        }
        post(url, builder, callback);
    }

    /**
     * 上传多个文件，都放在同一个字段名 fileKey 下，顺序同 files。
     */
    public static void postFileUpLoadMoreImg(String url, Map<String, String> params, List<File> files, String fileKey, Callback callback) {
        MultipartBody.Builder builder = formBuilder(params);
        // Unlike postFile, there is no existence check here, and a null list throws before any
        // request is made.
        for (File file : files) {
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(IMAGE, file));
        }
        post(url, builder, callback);
    }

    private static MultipartBody.Builder formBuilder(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null params give a form with no text fields.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private static void post(String url, MultipartBody.Builder builder, Callback callback) {
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
