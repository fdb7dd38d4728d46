/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * A video ad, played once in a dialog over the activity: complete when its length has played on the main
 * looper, or skipped; closing the dialog closes the ad. A tap on the video is a click on its bar.
 */
abstract class VideoAd {

    static final long VIDEO_MILLIS = 15000;

    interface Listener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::onVideoComplete;
    Listener listener;
    boolean played;

    void play(Activity activity) {
        played = true;
        Creative video = new Creative(activity, Creative.COLOR_VIDEO, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, v -> listener.onAdVideoBarClick());
        video.addButton("跳过", v -> {
            handler.removeCallbacks(complete);
            listener.onSkippedVideo();
        });
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(complete);
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }

    void onVideoComplete() {
        listener.onVideoComplete();
    }
}
