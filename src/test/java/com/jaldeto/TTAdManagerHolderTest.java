package com.jaldeto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaldeto.chuanshanjia.TTAdManagerHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    /** The ad container that TTAdManagerHolder lays over the game screen. */
    private ViewGroup container;

    @Before
    public void launch() throws Exception {
        ViewGroup content = Game.activity().findViewById(android.R.id.content);
        container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void play(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The ad's creative inside the layout that TTAdManagerHolder put in its container. */
    private View creative() {
        return ((ViewGroup) ((ViewGroup) container.getChildAt(0)).findViewById(R.id.ad_container)).getChildAt(0);
    }

    private static Button button(View view) {
        return (Button) ((ViewGroup) view).getChildAt(0);
    }

    private static void assertScripts(String... expected) {
        assertEquals(Arrays.asList(expected), Game.scripts());
    }

    @Test
    public void bannerShowsInTheContainerUntilRemoved() {
        TTAdManagerHolder.loadBannerAd("banner", 320, 50);
        creative().performClick();
        TTAdManagerHolder.removeBannerAd();

        assertEquals(0, container.getChildCount());
        assertScripts(Game.adEvent("banner", "adShow"), Game.adEvent("banner", "adClick"));
    }

    @Test
    public void dislikedBannerLeavesTheContainer() {
        TTAdManagerHolder.loadBannerAd("banner", 320, 50);
        button(creative()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).cancel();
        idle();
        button(creative()).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertEquals(0, container.getChildCount());
        assertScripts(Game.adEvent("banner", "adShow"),
                Game.ad("banner", "{\"error_no\":0,\"data\":{\"event\":\"dislike\",\"reason\":\"cancel\"}}"),
                Game.ad("banner", "{\"error_no\":0,\"data\":{\"event\":\"dislike\",\"reason\":\"不感兴趣\"}}"));
    }

    @Test
    public void interstitialShowsInADialog() {
        TTAdManagerHolder.loadExpressAd("interstitial", 300, 300);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();

        assertScripts(Game.adEvent("interstitial", "adShow"), Game.adEvent("interstitial", "adClick"),
                Game.adEvent("interstitial", "adDismiss"));
    }

    @Test
    public void fullScreenVideoPlays() {
        TTAdManagerHolder.loadFullScreenAd("full");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View video = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        video.performClick();
        button(video).performClick();
        play(15);
        dialog.dismiss();
        idle();

        assertScripts(Game.adEvent("full", "adShow"), Game.adEvent("full", "adVideoBarClick"),
                Game.adEvent("full", "skippedVideo"), Game.adEvent("full", "adClose"));
    }

    @Test
    public void rewardVideoVerifiesTheReward() {
        TTAdManagerHolder.loadRewardVideoAd("reward", "金币", 10, "user", "extra");
        play(15);
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        assertScripts(Game.adEvent("reward", "adShow"), Game.adEvent("reward", "videoComplete"),
                Game.ad("reward", "{\"error_no\":0,\"data\":{\"event\":\"onRewardVerify\",\"reward_verify\":true,"
                        + "\"reward_amount\":10,\"reward_name\":\"金币\"}}"),
                Game.adEvent("reward", "adClose"));
    }

    @Test
    public void splashShowsInTheContainerUntilClickedSkippedOrOver() {
        TTAdManagerHolder.loadSplashAd("splash", 3000);
        creative().performClick();
        assertEquals(0, container.getChildCount());
        TTAdManagerHolder.loadSplashAd("splash", 3000);
        button(creative()).performClick();
        assertEquals(0, container.getChildCount());
        TTAdManagerHolder.loadSplashAd("splash", 3000);
        play(3);

        assertEquals(0, container.getChildCount());
        assertScripts(Game.adEvent("splash", "adShow"), Game.adEvent("splash", "adClick"),
                Game.adEvent("splash", "adShow"), Game.adEvent("splash", "adSkip"),
                Game.adEvent("splash", "adShow"), Game.adEvent("splash", "adTimeOver"));
    }

    @Test
    public void failuresReachTheGameAsErrors() {
        TTAdManagerHolder.loadBannerAd("", 320, 50);
        TTAdManagerHolder.loadExpressAd("", 300, 300);
        TTAdManagerHolder.loadFullScreenAd("");
        TTAdManagerHolder.loadSplashAd("", 3000);
        TTAdManagerHolder.loadRewardVideoAd("", "金币", 10, "user", "extra");
        TTAdManagerHolder.loadBannerAd("banner", 0, 50);
        TTAdManagerHolder.loadSplashAd("splash", 0);

        String noCodeId = "{\"error_no\":40000,\"error_message\":\"code id is empty\"}";
        assertScripts(Game.ad("", noCodeId), Game.ad("", noCodeId), Game.ad("", noCodeId), Game.ad("", noCodeId),
                Game.ad("", noCodeId),
                Game.ad("banner", "{\"error_no\":40001,\"error_message\":\"render fail\"}"),
                Game.ad("splash", "{\"error_no\":80001,\"error_message\":\"timeout\"}"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void px2dpScalesByTheScreenDensity() {
        assertEquals(100, TTAdManagerHolder.px2dp(300));
    }
}
