/*
 * Gathers device and app facts into one JSON string. These are the device name, network type,
 * version name, package name, persistent device ID and channel. The JSON string serves as a common
 * parameter set. Device ID and channel are also exposed on their own.
 */
package com.jaldeto.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.channel.sdk.util.ChannelUtil;
import com.jaldeto.IdiomApplication;
import com.module.device.CpuInfo;
import com.module.device.DeviceInfo;
import com.module.common.network.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeUtil {
    /**
     * Each key holds a string. For example, DeviceName has the form "Manufacturer_Model_CpuModel",
     * and the CPU part becomes "null" when it cannot be read.
     */
    public static String getCommonParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("DeviceName", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel() + "_" + CpuInfo.getCpuModel());
            params.put("Network", NetworkUtil.getNetworkType().name());
            params.put("AppVersion", getVersionName());
            params.put("PackageName", getNativePackageName());
            // The first call anywhere triggers UuidHelper's one-time ID creation and storage,
            // which may touch SharedPreferences, external storage and system settings.
            params.put("DeviceId", getDeviceId());
            params.put("Channel", getChannel());
        } catch (JSONException e) {
        }
        LogUtil.log("idiom", "native NativeUtil: " + params.toString());
        return params.toString();
    }

    /**
     * Returns "" when package info cannot be read, so AppVersion is then an empty string.
     */
    private static String getVersionName() {
        try {
            PackageManager packageManager = IdiomApplication.INSTANCE.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(IdiomApplication.INSTANCE.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getNativePackageName() {
        return IdiomApplication.INSTANCE.getPackageName();
    }

    public static String getDeviceId() {
        return UuidHelper.getInstance().getUUIDValue();
    }

    public static String getChannel() {
        return ChannelUtil.getChannel(IdiomApplication.INSTANCE);
    }
}
