/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    final Context context;
    final TTAdConfig config;

    TTAdManager(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
