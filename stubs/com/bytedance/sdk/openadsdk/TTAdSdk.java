/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager sManager;

    public static void init(Context context, TTAdConfig config) {
        sManager = new TTAdManager(context.getApplicationContext(), config);
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
