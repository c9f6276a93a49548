/*
 * Encrypts map values in place through entry.setValue, so the map must support setValue; keys and
 * iteration order are kept. SORTENcry only narrows the return type for sorted maps.
 */
package com.selvelio.dzkxt.lg.utils;

import java.util.Map;
import java.util.SortedMap;

/**
 * 请求参数加密：每个参数值用 DESUtils.encrypt(值, ConVers.desKey) 加密，参数名不变。
 * 直接修改传入的 map 并把它返回，所以既可以当语句用，也可以用返回值。
 */
public class EnDEcryPtionUtil {

    public static Map<String, String> ENcry(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            entry.setValue(DESUtils.encrypt(entry.getValue(), ConVers.desKey));
        }
        return map;
    }

    /**
     * 同 ENcry，用于已经签名的有序参数（sign 也一起加密）。
     */
    public static SortedMap<String, String> SORTENcry(SortedMap<String, String> map) {
        ENcry(map);
        return map;
    }
}
