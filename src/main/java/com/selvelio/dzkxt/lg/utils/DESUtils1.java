package com.selvelio.dzkxt.lg.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 门禁码用的 DES 块加密（ECB，无填充）：数据长度须为 8 的倍数，结果与数据等长。
 */
public class DESUtils1 {

    /**
     * @param data 明文，长度为 8 的倍数
     * @param key  密钥，取前 8 字节
     */
    public static byte[] encryptMode(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher.doFinal(data);
    }
}
