/*
 * Converts bytes to a unit by dividing by 1024 sizeType-1 times, then rounding to two decimals.
 */
package com.selvelio.dzkxt.lg.utils;

public class FileSizeUtil {

    /**
     * 把字节数换算成指定单位，保留两位小数。
     *
     * @param sizeType 1:B 2:KB 3:MB 4:GB
     */
    public static Double FormetFileSize(long fileS, int sizeType) {
        double size = fileS;
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        // Example: 1536 with sizeType 2 gives 1536/1024 = 1.5, then round(150)/100.0 = 1.5. A
        // sizeType of 1 or below does no division.
        return Math.round(size * 100) / 100.0;
    }
}
