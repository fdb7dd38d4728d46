/*
 * Stand-in for the channel SDK's ChannelUtil (an outside SDK, not part of this project).
 * The channel the app was packed for is the application's meta-data under KEY, set in the manifest.
 */
package com.channel.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    public static final String KEY = "CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
