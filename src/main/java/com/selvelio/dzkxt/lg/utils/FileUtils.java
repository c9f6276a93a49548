/*
 * Builds a view Intent for a Word file through a FileProvider content URI, granting the receiving
 * app read access.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.selvelio.dzkxt.lg.application.MyApplication;

import java.io.File;

public class FileUtils {

    /**
     * 用其它应用（WPS 等）打开 Word 文件的 Intent，文件经 FileProvider 授权读取。
     */
    public static Intent getWordFileIntent(File file) {
        // The authority must match a FileProvider declared for the app, and the file must lie in a
        // path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(MyApplication.sContext, "com.selvelio.dzkxt.myapplication.FileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the Intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }
}
