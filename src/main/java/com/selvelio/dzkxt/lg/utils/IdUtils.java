/*
 * Provides two device identifiers. The first is a random per-install UUID kept in app-private
 * storage and cached in a static field. The second is a hash-based value built from Build fields.
 * id is synchronized so that concurrent first calls create the file only once.
 */
package com.selvelio.dzkxt.lg.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 设备标识。
 */
public class IdUtils {

    private static final String INSTALLATION = "INSTALLATION";
    private static String sID;

    /**
     * 本次安装的 UUID：第一次调用时生成并写入应用私有目录的文件，之后一直读取同一个值。
     */
    public static synchronized String id(Context context) {
        if (sID == null) {
            // Only the first call in a process touches disk; later calls return the cached sID.
            File file = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(UUID.randomUUID().toString().getBytes());
                    out.close();
                }
                FileInputStream in = new FileInputStream(file);
                byte[] bytes = new byte[(int) file.length()];
                int len = in.read(bytes);
                in.close();
                // Math.max covers read returning -1 on an empty file, which then gives an empty id
                // instead of an exception.
                sID = new String(bytes, 0, Math.max(len, 0));
            } catch (Exception e) {
                // Any I/O failure becomes unchecked, so callers get either an id or an exception,
                // not null.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    /**
     * 由设备硬件信息（Build 各字段）算出的标识，同型号同版本的设备相同，不需要任何权限。
     */
    public static String getPseudo() {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.DISPLAY + Build.ID;
        // The two int hashes are widened into the UUID's two long halves, so the value only has
        // UUID form and is the same on every call.
        return new UUID(info.hashCode(), (Build.FINGERPRINT + Build.TYPE).hashCode()).toString();
    }
}
