/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends VideoAd {

    static final int FULL_VIDEO_AD_TYPE = 0;

    public interface FullScreenVideoAdInteractionListener extends VideoAd.Listener {
    }

    public int getFullVideoAdType() {
        return FULL_VIDEO_AD_TYPE;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!played) {
            play(activity);
        }
    }
}
