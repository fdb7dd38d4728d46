/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk, not part of this project):
 * only what TTAdManagerHolder calls. No network and no canned ads: what it answers comes from the slot
 * and from what the user does on screen.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onSelected(int position, String reason);

        void onCancel();

        void onRefuse();
    }
}
