/*
 * Computes an MD5 request signature over a sorted parameter map, with a shared key appended at the
 * end.
 */
package com.selvelio.dzkxt.lg.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;

/**
 * 钱包接口签名。
 */
public class SignUtils {

    /**
     * 按键的顺序把 "键=值" 用 "&" 连接，末尾加 "&key=" + key，取 UTF-8 字节的 MD5，返回 32 位小写十六进制。
     * 键为 "sign" 的项不参与。调用方在加密前签名，再把结果以 "sign" 放入 map。
     */
    public static String signForInspiry(SortedMap<String, String> map, String key) {
        StringBuilder sb = new StringBuilder();
        // A SortedMap iterates in ascending key order, so the same parameters sign the same
        // regardless of insertion order; for example, {b=2, a=1} with key k signs "a=1&b=2&key=k".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned so that %02x prints exactly two digits; for
                // example, -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
