/*
 * Encrypts bytes with AES in ECB mode with PKCS5 padding, under a key generated fresh on every
 * call.
 */
package com.module.common.codec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * AES 加密，密钥每次随机生成，不写在程序里
 */
public final class CipherUtil {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    public static byte[] encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // The generated key stays local to this call and is not returned with the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("AES").generateKey());
        return cipher.doFinal(data);
    }
}
