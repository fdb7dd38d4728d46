/*
 * Wraps android.util.Base64 with DEFAULT flags, so encoded output includes line breaks and a
 * trailing newline.
 */
package com.module.codec;

import android.util.Base64;

public class Base64Util {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.DEFAULT);
    }

    public static byte[] decode(byte[] encodeByte) {
        return Base64.decode(encodeByte, Base64.DEFAULT);
    }
}
