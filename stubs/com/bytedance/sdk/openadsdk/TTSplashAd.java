/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shown once its view is on screen and the listener is set; then a countdown runs out, unless skipped.
 */
public class TTSplashAd {

    static final long COUNTDOWN_MILLIS = 3000;

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();
    private final Creative view;
    private boolean shown;

    TTSplashAd(Context context, AdSlot slot) {
        view = new Creative(context, Creative.COLOR_SPLASH, slot.imageWidth, slot.imageHeight,
                v -> listener.onAdClicked(v, Creative.INTERACTION_TYPE_LANDING_PAGE));
        view.addButton("跳过", v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.onScreen(this::show, () -> handler.removeCallbacks(timeOver));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        show();
    }

    private void show() {
        if (shown || listener == null || !view.isAttachedToWindow()) {
            return;
        }
        shown = true;
        listener.onAdShow(view, Creative.INTERACTION_TYPE_LANDING_PAGE);
        handler.postDelayed(timeOver, COUNTDOWN_MILLIS);
    }
}
