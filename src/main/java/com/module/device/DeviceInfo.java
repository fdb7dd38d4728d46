/*
 * Returns the manufacturer and model strings reported by android.os.Build.
 */
package com.module.device;

import android.os.Build;

/**
 * 设备相关信息获取
 */

public class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
