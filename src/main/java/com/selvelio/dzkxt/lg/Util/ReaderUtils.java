/*
 * Builds the encrypted hex string a door reader scans, made from a card id and an expiry time.
 */
package com.selvelio.dzkxt.lg.Util;

import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.DESUtils1;
import com.selvelio.dzkxt.lg.utils.Utils;

import java.nio.ByteBuffer;

/**
 * 门禁读头识别的二维码内容。
 */
public class ReaderUtils {

    /**
     * 8 字节卡号 uid 加 8 字节失效时间（当前时间 + validSeconds，单位秒，大端），
     * 共 16 字节用 DES（密钥 ConVers.desKey）加密后转十六进制大写字符串。
     *
     * @param uid          8 字节卡号
     * @param validSeconds 有效秒数
     */
    public static String getEncryptQRCodeString(byte[] uid, int validSeconds) throws Exception {
        // Expiry is in whole Unix seconds; with validSeconds 60 at 1700000000 s the stored value
        // is 1700000060.
        long expire = System.currentTimeMillis() / 1000 + validSeconds;
        // uid must hold at least 8 bytes or put throws; only its first 8 are used, then the long
        // is written big-endian to fill the 16-byte buffer.
        byte[] plain = ByteBuffer.allocate(16).put(uid, 0, 8).putLong(expire).array();
        byte[] cipher = DESUtils1.encryptMode(plain, Utils.ascIIStirngToByteArray16(ConVers.desKey));
        StringBuilder sb = new StringBuilder();
        for (byte b : cipher) {
            // Masking to 0..255 keeps negative bytes from printing sign-extended; each byte
            // becomes exactly two uppercase hex digits.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
