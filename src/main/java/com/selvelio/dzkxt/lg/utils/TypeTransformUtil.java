/*
 * Converts between image files and Bitmaps: it decodes a path into a Bitmap and writes a Bitmap
 * out as a JPEG at quality 100.
 */
package com.selvelio.dzkxt.lg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class TypeTransformUtil {

    /** 读取图片文件 */
    public static Bitmap string2Bitmap(String path) {
        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 把图片按 JPEG 存到 path（目录不存在时先创建），返回文件；失败时返回 null。
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        // The mkdirs result is ignored; if the directory cannot be made, opening the stream throws
        // and null is returned.
        file.getParentFile().mkdirs();
        // Try-with-resources closes the stream on both the success and failure paths.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
