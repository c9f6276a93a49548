/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64. The UTF-8 bytes of the key string form the DES key, and any failure is printed and
 * turned into a null result.
 */
package com.selvelio.dzkxt.lg.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Description: 加密工具
 *
 */

public class DESUtils {

    public static String encrypt(String data, String key) {
        try {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec needs at least 8 key bytes and uses only the first 8; a shorter key
            // throws, and the method then returns null.
            DESKeySpec deskey = new DESKeySpec(key.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey desKey = keyFactory.generateSecret(deskey);
            Cipher cipher = Cipher.getInstance("DES/ECB/Pkcs5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, desKey, sr);

            // Padding rounds the ciphertext up to 8-byte blocks, so a 5-byte text gives 8 bytes,
            // encoded as 11 Base64 characters without trailing '='.
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.NO_PADDING);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String data, String key) {
        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec deskey = new DESKeySpec(key.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey desKey = keyFactory.generateSecret(deskey);
            Cipher cipher = Cipher.getInstance("DES/ECB/Pkcs5Padding");
            cipher.init(Cipher.DECRYPT_MODE, desKey, sr);

            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
