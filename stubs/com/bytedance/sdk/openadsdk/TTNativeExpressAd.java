/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {

    public static final int ERROR_RENDER = 40001;
    static final String[] DISLIKE_REASONS = {"不感兴趣", "内容质量差", "重复看到"};

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {

        void onAdDismiss();
    }

    private final AdSlot slot;
    private final Creative view;
    private ExpressAdInteractionListener listener;
    private int slideIntervalTime;
    private boolean disliked;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        float density = context.getResources().getDisplayMetrics().density;
        view = new Creative(context, Creative.COLOR_EXPRESS, Math.round(slot.expressWidth * density),
                Math.round(slot.expressHeight * density), v -> listener.onAdClicked(v, getInteractionType()));
        view.onScreen(() -> listener.onAdShow(view, getInteractionType()), () -> { });
    }

    public int getInteractionType() {
        return Creative.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (slot.expressWidth <= 0 || slot.expressHeight <= 0) {
            listener.onRenderFail(view, "accepted size is not positive", ERROR_RENDER);
        } else {
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        }
    }

    /** The creative in a dialog over the activity; closing the dialog dismisses the ad. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> ((AdInteractionListener) listener).onAdDismiss());
        dialog.show();
    }

    /** A close button on the creative offers the reasons; an ad is disliked once, then refused. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        view.addButton("×", v -> {
            if (disliked) {
                callback.onRefuse();
                return;
            }
            new AlertDialog.Builder(activity)
                    .setItems(DISLIKE_REASONS, (d, which) -> {
                        disliked = true;
                        callback.onSelected(which, DISLIKE_REASONS[which]);
                    })
                    .setOnCancelListener(d -> callback.onCancel())
                    .show();
        });
    }
}
