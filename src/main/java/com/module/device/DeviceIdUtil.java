/*
 * Supplies two device identifiers, each returned as "" when it cannot be read: the Android ID from
 * secure settings, and an MD5 hex digest of the telephony device ID.
 */
package com.module.device;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.module.common.AppContext;

import java.security.MessageDigest;

/**
 * 设备唯一id获取类
 */
public class DeviceIdUtil {

    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    @SuppressWarnings("deprecation")
    private static String md5Hex(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            final byte[] res = md.digest();
            final int nBytes = res.length;
            final char[] digits = HEX_DIGITS;
            final char[] hexDigits = new char[nBytes * 2];
            int j = 0;
            for (int i = 0; i < nBytes; ++i) {
                final byte b = res[i];
                // A byte widens with sign extension, so the 0x0F mask keeps only the high nibble.
                // For example, 0xA3 gives 'a' here and '3' on the next line.
                hexDigits[j++] = digits[(b >>> 4) & 0x0F];
                hexDigits[j++] = digits[(b & 0x0F)];
            }
            return new String(hexDigits);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Any failure, such as a missing service, missing permission or null device ID, leaves the
     * result at "".
     */
    public static String getImei() {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            imei = md5Hex(deviceId.getBytes());
        } catch (Exception e) {
        }
        return imei;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = "";
        try {
            final ContentResolver cr = AppContext.get().getContentResolver();
            androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

}
