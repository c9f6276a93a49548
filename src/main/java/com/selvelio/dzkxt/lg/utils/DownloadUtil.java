/*
 * Lazily creates one shared instance that holds one OkHttpClient. download queues an asynchronous
 * GET and streams the body to saveDir/fileName, reporting progress, success or failure to the
 * listener. Every listener call happens on OkHttp's callback thread, so UI work inside the
 * listener must be posted to the main thread.
 */
package com.selvelio.dzkxt.lg.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件。回调都在 OkHttp 的工作线程中。
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * synchronized keeps two threads from each creating an instance on their first call.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录，不存在时创建
     * @param fileName 保存的文件名
     * @param listener 进度（0-100）、成功、失败回调
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors that occur before any response land here; no file has been opened
                // yet.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileOutputStream fos = null;
                try {
                    // A non-2xx status becomes an IOException, so it reaches onDownloadFailed
                    // through the same catch as I/O errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(saveDir);
                    // If the directory still does not exist after this, the FileOutputStream below
                    // throws and the failure callback runs.
                    dir.mkdirs();
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length, and the check below
                    // then skips every progress call.
                    long total = response.body().contentLength();
                    InputStream is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[2048];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percent of bytes received so far: 1024 of 4096 gives 25. This fires
                            // once per read, so the same value can be reported more than once.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Closes the stream again in case an exception came before the close above;
                    // closing an already closed FileOutputStream is allowed.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Releases the response body and its connection on both the success and
                    // failure paths.
                    response.close();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** @param progress 下载进度 0-100 */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
