/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Once its video has played, the reward of the slot is verified; showing it again is a video error.
 */
public class TTRewardVideoAd extends VideoAd {

    public interface RewardAdInteractionListener extends VideoAd.Listener {

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private final AdSlot slot;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (played) {
            ((RewardAdInteractionListener) listener).onVideoError();
        } else {
            play(activity);
        }
    }

    @Override
    void onVideoComplete() {
        super.onVideoComplete();
        ((RewardAdInteractionListener) listener).onRewardVerify(true, slot.rewardAmount, slot.rewardName);
    }
}
