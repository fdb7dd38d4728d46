/*
 * Initializes the ad SDK once, then loads and shows five kinds of ad (banner, interaction express,
 * full-screen video, splash and reward video) and reports load errors and ad events through
 * JsbUtil.invoke as JSON strings tagged with the caller's codeId. init must run before any load
 * method, because it alone sets the shared sTTAdNative that every load method uses and attaches
 * the shared FrameLayout sContainer to AppActivity.INSTANCE. Banner and splash views are placed
 * inside sContainer, and several callbacks empty it. Each public load method posts its work to the
 * activity's UI thread, builds an AdSlot and passes the SDK a listener. The ad is shown from
 * inside that load or render callback, not by the caller.
 */
package com.jaldeto.chuanshanjia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jaldeto.AppActivity;
import com.jaldeto.IdiomApplication;
import com.jaldeto.R;
import com.jaldeto.util.JsbUtil;
import com.jaldeto.util.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Log tag passed to every LogUtil.log call in this class and in its nested and anonymous
     * listeners.
     */
    private static final String TAG = "idiom";

    /**
     * Guard flag for doInit; once true, later init calls do nothing, and get() stops throwing.
     */
    private static boolean sInit;
    /**
     * Ad loader created once in doInit. Every load method dereferences it without a null check, so
     * calling a load method before init fails with a NullPointerException inside the posted
     * Runnable.
     */
    private static TTAdNative sTTAdNative;
    /**
     * Full-screen overlay added once to AppActivity.INSTANCE. Banner and splash views are nested
     * in it. removeBannerAd, the banner render path, dislike selection, interaction-ad errors and
     * the splash click, skip and time-over callbacks all call removeAllViews on it. Because of
     * this, clearing it for one ad also removes any other ad view that is inside it at that
     * moment.
     */
    private static ViewGroup sContainer;

    /**
     * Returns the SDK's ad manager, but only after doInit has set sInit. The exception makes a
     * call made too early fail right away instead of producing an unusable manager.
     */
    public static TTAdManager get() {
        // This check is also why doInit must set sInit before it calls get(): with the opposite
        // order, initialization would throw here.
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Public entry point. It needs a live AppActivity.INSTANCE, because doInit attaches sContainer
     * to that activity, and it only has an effect on the first call.
     */
    public static void init(Context context) {
        doInit(context);
    }

    /**
     * Runs the one-time setup in a fixed order: SDK init, then the flag, then the ad loader, then
     * the overlay container.
     */
    private static void doInit(Context context) {
        // Repeat calls skip the whole block, so the overlay container is added to the activity
        // only once.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            // Set before the next line on purpose, because get() throws while sInit is false.
            sInit = true;
            sTTAdNative = get().createAdNative(context);

            // Created with the context passed to init, but attached to AppActivity.INSTANCE below,
            // so ad views inside it are drawn over that activity's content.
            sContainer = new FrameLayout(context);
            // MATCH_PARENT in both directions makes the container cover the whole activity content
            // area. Ad layouts inflated into it can then position themselves anywhere on the
            // screen.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );

            // addContentView adds the container on top of the activity's existing content view
            // without replacing it.
            AppActivity.INSTANCE.addContentView(sContainer, layoutParams);
        }
    }

    /**
     * Builds the fixed SDK configuration used by doInit. The context parameter is not read here.
     * The numeric arguments are passed to the SDK exactly as written.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("成语答人")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(4, 3, 5)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    /**
     * Handles the SDK's dislike dialog for banner and interaction ads. Each of its three outcomes
     * is reported as a dislike event carrying a reason, tagged with the codeId of the ad that
     * showed the dialog.
     */
    private static class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

        /**
         * Ad slot id that is echoed back in every callback, so the receiver can match the dislike
         * event to the request that produced it.
         */
        private String codeId;

        public DislikeCallback(String codeId) {
            this.codeId = codeId;
        }

        /**
         * The user chose a dislike reason. This is the only outcome that also takes the ad off
         * screen.
         */
        @Override
        public void onSelected(int position, String reason) {
            LogUtil.log(TAG, "onSelected");

            // Payload shape: {"error_no":0,"data":{"event":"dislike","reason":<the SDK's reason
            // text>}}.
            JSONObject json = new JSONObject();
            try {
                json.put("error_no", 0);

                JSONObject data = new JSONObject();
                data.put("event", "dislike");
                data.put("reason", reason);

                // JSONException is swallowed. If a put fails, the partially built object is still
                // sent.
                json.put("data", data);
            } catch (JSONException e) {
            }

            JsbUtil.invoke("ChuanShanJiaUtil", "callback", this.codeId, json.toString());
            // Empties the shared container, which removes a banner and also anything else in it,
            // such as a splash view.
            sContainer.removeAllViews();
        }

        /**
         * The dialog was dismissed without a choice. The reason is the fixed string cancel instead
         * of SDK text, and the ad stays in place.
         */
        @Override
        public void onCancel() {
            LogUtil.log(TAG, "onCancel");

            JSONObject json = new JSONObject();
            try {
                json.put("error_no", 0);

                JSONObject data = new JSONObject();
                data.put("event", "dislike");
                data.put("reason", "cancel");

                json.put("data", data);
            } catch (JSONException e) {
            }

            JsbUtil.invoke("ChuanShanJiaUtil", "callback", this.codeId, json.toString());
        }

        /**
         * Reported the same way as onCancel, with the fixed reason refuse. The container is not
         * cleared here either.
         */
        @Override
        public void onRefuse() {
            LogUtil.log(TAG, "onRefuse");

            JSONObject json = new JSONObject();
            try {
                json.put("error_no", 0);

                JSONObject data = new JSONObject();
                data.put("event", "dislike");
                data.put("reason", "refuse");

                json.put("data", data);
            } catch (JSONException e) {
            }

            JsbUtil.invoke("ChuanShanJiaUtil", "callback", this.codeId, json.toString());
        }
    }

    /**
     * Removes every view in the shared container. This covers more than the banner: any splash
     * layout still attached is removed as well.
     */
    public static void removeBannerAd() {
        // The change to the view hierarchy is posted to the UI thread, so callers on any thread
        // can use this method.
        AppActivity.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sContainer.removeAllViews();
            }
        });
    }

    /**
     * Requests banner ads for codeId with the given accepted express size. The first ad returned
     * is rendered and, once rendering succeeds, replaces whatever the shared container holds.
     */
    public static void loadBannerAd(final String codeId, final int width, final int height) {
        AppActivity.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Captured once per call and used as the dislike-dialog host and the layout
                // inflater's context in the callbacks below.
                final Activity activity = AppActivity.INSTANCE;

                // Asks for up to three ads, but onNativeExpressAdLoad uses only the first one in
                // the list.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(3)
                        .setExpressViewAcceptedSize(width, height)
                        .build();

                sTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                    // Load failure. The payload is {"error_no":code,"error_message":message} with
                    // the SDK's own code and text. The container is left untouched, so an earlier
                    // banner stays visible.
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(TAG, "onError: " + message);

                        JSONObject json = new JSONObject();
                        try {
                            json.put("error_no", code);
                            json.put("error_message", message);
                        } catch (JSONException e) {
                        }

                        JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                    }

                    // An empty or null list is ignored: no callback is sent and nothing is
                    // rendered.
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        LogUtil.log(TAG, "onNativeExpressAdLoad");

                        if (list == null || list.size() == 0) {
                            return;
                        }

                        TTNativeExpressAd ttNativeExpressAd = list.get(0);

                        // The value is passed straight to the SDK's slide-interval setter.
                        ttNativeExpressAd.setSlideIntervalTime(5000);
                        // The listener is attached before render() is called, because render's
                        // outcome arrives through onRenderSuccess or onRenderFail on this
                        // listener.
                        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            // Reports a click as event adClick with error_no 0. The view is left
                            // in place.
                            @Override
                            public void onAdClicked(View view, int type) {
                                LogUtil.log(TAG, "onAdClicked");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adClick");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // Reported as event adShow. The JSON shape is the same as for the
                            // click event.
                            @Override
                            public void onAdShow(View view, int type) {
                                LogUtil.log(TAG, "onAdShow");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adShow");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // Uses the SDK's code as error_no, but sends the fixed text render
                            // fail instead of the SDK message, which is only logged.
                            @Override
                            public void onRenderFail(View view, String message, int code) {
                                LogUtil.log(TAG, "onRenderFail: " + message);

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", code);
                                    json.put("error_message", "render fail");
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // The rendered banner view is inserted only here, after a successful
                            // render.
                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                LogUtil.log(TAG, "onRenderSuccess");

                                // Clearing the container first means that a second loadBannerAd
                                // replaces the previous banner instead of stacking on top of it.
                                sContainer.removeAllViews();

                                // Inflated with a null parent. Its own root layout params are
                                // therefore ignored, and the explicit MATCH_PARENT params below
                                // are applied when it is added.
                                View bannerContainer = LayoutInflater.from(activity).inflate(R.layout.ad_banner_container, null);

                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT
                                );

                                sContainer.addView(bannerContainer, layoutParams);

                                // 把 Banner View 加到 ViewGroup 中
                                ViewGroup container = bannerContainer.findViewById(R.id.ad_container);
                                // The SDK's rendered view goes into the ad_container child of the
                                // inflated layout, so that layout decides where the banner sits on
                                // the screen.
                                container.addView(view);
                            }
                        });

                        // 设置dislike弹窗
                        ttNativeExpressAd.setDislikeCallback(activity, new DislikeCallback(codeId));

                        // Starts rendering. The banner is placed later, from onRenderSuccess, not
                        // by this call.
                        ttNativeExpressAd.render();

                        if (ttNativeExpressAd.getInteractionType() != 4) {
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests one interaction (pop-up) express ad. Once rendered, the SDK shows it over the
     * activity, and it is never placed in sContainer.
     */
    public static void loadExpressAd(final String codeId, final int width, final int height) {
        AppActivity.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = AppActivity.INSTANCE;

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
                        .build();

                // Same listener pattern as the banner path. The differences are the load call, the
                // dismiss event and how the rendered ad is shown.
                sTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                    // Sends the same error payload as the banner path, then also empties the
                    // shared container.
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(TAG, "onError: " + message);

                        JSONObject json = new JSONObject();
                        try {
                            json.put("error_no", code);
                            json.put("error_message", message);
                        } catch (JSONException e) {
                        }

                        JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                        // Clearing here removes any banner or splash view that is currently inside
                        // sContainer.
                        sContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        LogUtil.log(TAG, "onNativeExpressAdLoad");

                        // An empty or null result sends no callback, so the receiver hears nothing
                        // for this request.
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        // Declared final because onRenderSuccess, inside the anonymous listener,
                        // has to call showInteractionExpressAd on it.
                        final TTNativeExpressAd ttNativeExpressAd = list.get(0);

                        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            // Fires when the pop-up closes and is reported as event adDismiss. The
                            // shared container is not touched.
                            @Override
                            public void onAdDismiss() {
                                LogUtil.log(TAG, "onAdDismiss");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adDismiss");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // Reported as event adClick, with the same payload shape as the banner
                            // click.
                            @Override
                            public void onAdClicked(View view, int type) {
                                LogUtil.log(TAG, "onAdClicked");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adClick");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                LogUtil.log(TAG, "onAdShow");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adShow");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // Same reporting as the banner's render failure: the SDK code, with
                            // the fixed message render fail.
                            @Override
                            public void onRenderFail(View view, String message, int code) {
                                LogUtil.log(TAG, "onRenderFail: " + message);

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", code);
                                    json.put("error_message", "render fail");
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // The SDK draws the pop-up itself. Passing the activity is all that is
                            // needed to display it.
                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                LogUtil.log(TAG, "onRenderSuccess");

                                ttNativeExpressAd.showInteractionExpressAd(activity);
                            }
                        });

                        // 设置dislike弹窗
                        ttNativeExpressAd.setDislikeCallback(activity, new DislikeCallback(codeId));

                        // Starts rendering. Display only happens after onRenderSuccess calls
                        // showInteractionExpressAd.
                        ttNativeExpressAd.render();

                        if (ttNativeExpressAd.getInteractionType() != 4) {
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads a full-screen video ad for codeId and shows it as soon as the load callback delivers
     * it. There is no separate show call for the caller to make.
     */
    public static void loadFullScreenAd(final String codeId) {
        AppActivity.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = AppActivity.INSTANCE;

                // Fixed accepted express size of 500 by 500, passed to the SDK as-is. The same
                // values are used in loadRewardVideoAd.
                float expressViewWidth = 500;
                float expressViewHeight = 500;

                // setOrientation gets the same value that loadRewardVideoAd comments as portrait.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .build();

                sTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    // Load failure, reported with the SDK's code and message.
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(TAG, "onError: " + message);

                        JSONObject json = new JSONObject();
                        try {
                            json.put("error_no", code);
                            json.put("error_message", message);
                        } catch (JSONException e) {
                        }

                        JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                    }

                    // Only logged. Showing does not wait for caching, because the ad is shown from
                    // onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoCached() {
                        LogUtil.log(TAG, "onFullScreenVideoCached");
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        LogUtil.log(TAG, "onFullScreenVideoAdLoad");

                        // A null ad sends no callback, so the receiver gets no event for this
                        // request.
                        if (ttFullScreenVideoAd == null) {
                            return;
                        }

                        LogUtil.log(TAG, "getFullVideoAdType: " + ttFullScreenVideoAd.getFullVideoAdType());

                        // Events from here on are reported with error_no 0 and these event names:
                        // adShow, adVideoBarClick, adClose, videoComplete and skippedVideo. None
                        // of them changes sContainer.
                        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                LogUtil.log(TAG, "onAdShow");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adShow");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                LogUtil.log(TAG, "onAdVideoBarClick");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adVideoBarClick");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onAdClose() {
                                LogUtil.log(TAG, "onAdClose");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adClose");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtil.log(TAG, "onVideoComplete");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "videoComplete");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onSkippedVideo() {
                                LogUtil.log(TAG, "onSkippedVideo");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "skippedVideo");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }
                        });

                        // Shown right after the listener is attached, so the listener is in place
                        // before any show event can fire.
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }
                });
            }
        });
    }

    /**
     * Loads a splash ad and places its view in the shared container. timeout is passed to the SDK
     * load call, and expiry arrives as onTimeout.
     */
    public static void loadSplashAd(final String codeId, final int timeout) {
        AppActivity.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = AppActivity.INSTANCE;

                // Requests an image accepted size of 1080 by 1920. This slot sets no express size
                // and no ad count.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build();

                sTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    // Load failure. Nothing was added to the container yet, so there is nothing to
                    // remove.
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(TAG, "onError: " + message);

                        JSONObject json = new JSONObject();
                        try {
                            json.put("error_no", code);
                            json.put("error_message", message);
                        } catch (JSONException e) {
                        }

                        JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                    }

                    // Timeout is reported as an error with the fixed code 80001 and the message
                    // timeout. Both are set here and are not supplied by the SDK.
                    @Override
                    public void onTimeout() {
                        LogUtil.log(TAG, "onTimeout");

                        JSONObject json = new JSONObject();
                        try {
                            json.put("error_no", 80001);
                            json.put("error_message", "timeout");
                        } catch (JSONException e) {
                        }

                        JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                    }

                    // On load, the splash layout is attached immediately, without waiting for a
                    // render step as the express ads do.
                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        LogUtil.log(TAG, "onSplashAdLoad");

                        // A null ad sends no callback and attaches no view.
                        if (ttSplashAd == null) {
                            return;
                        }

                        // Unlike the banner path, the container is not cleared first. Because it
                        // is a FrameLayout, the splash layout is added as the topmost child above
                        // any banner already there.
                        View splashContainer = LayoutInflater.from(activity).inflate(R.layout.ad_splash_container, null);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                        sContainer.addView(splashContainer, layoutParams);

                        // The SDK's splash view goes inside the ad_container child of the inflated
                        // layout, which controls its placement.
                        ViewGroup container = splashContainer.findViewById(R.id.ad_container);
                        View view = ttSplashAd.getSplashView();
                        container.addView(view);

                        // The listener is attached after the view has been added to the screen.
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            // A click reports adClick and then empties the whole container,
                            // removing the splash and any banner beneath it.
                            @Override
                            public void onAdClicked(View view, int type) {
                                LogUtil.log(TAG, "onAdClicked");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adClick");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());

                                // The callback is sent before the views are removed, so the
                                // receiver is told about the click while the splash is still
                                // attached.
                                sContainer.removeAllViews();
                            }

                            // Show only reports adShow. The splash stays until it is clicked,
                            // skipped or runs out of time.
                            @Override
                            public void onAdShow(View view, int type) {
                                LogUtil.log(TAG, "onAdShow");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adShow");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // A skip reports adSkip and then empties the container, like a click.
                            @Override
                            public void onAdSkip() {
                                LogUtil.log(TAG, "onAdSkip");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adSkip");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());

                                sContainer.removeAllViews();
                            }

                            // The display time ran out. It is reported as adTimeOver and the
                            // container is cleared, in the same order as skip and click.
                            @Override
                            public void onAdTimeOver() {
                                LogUtil.log(TAG, "onAdTimeOver");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adTimeOver");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());

                                sContainer.removeAllViews();
                            }
                        });
                    }
                }, timeout);
            }
        });
    }

    /**
     * Loads a reward video for codeId and shows it as soon as it is delivered. rewardName,
     * rewardAmount, userId and mediaExtra go into the AdSlot unchanged, and the reward result
     * returns later through onRewardVerify.
     */
    public static void loadRewardVideoAd(final String codeId, final String rewardName, final int rewardAmount, final String userId, final String mediaExtra) {
        AppActivity.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = AppActivity.INSTANCE;
                float expressViewWidth = 500;
                float expressViewHeight = 500;

                // Asks for two ads, but the SDK's load callback delivers a single TTRewardVideoAd,
                // and that is what gets shown.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(2) //请求广告数量
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size
                        .setRewardName(rewardName) // 奖励的名称
                        .setRewardAmount(rewardAmount)  //奖励的数量
                        .setUserID(userId)//用户id
                        .setOrientation(1) //设置期望视频播放的方向：竖屏
                        .setMediaExtra(mediaExtra) //用户透传的信息
                        .build();

                sTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    // Load failure, reported with the SDK's code and message. No video is shown.
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(TAG, "onError: " + message);

                        JSONObject json = new JSONObject();
                        try {
                            json.put("error_no", code);
                            json.put("error_message", message);
                        } catch (JSONException e) {
                        }

                        JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                    }

                    // The same pattern as the full-screen path: null is ignored silently,
                    // otherwise the listener is attached and the video is shown at once.
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        LogUtil.log(TAG, "onRewardVideoAdLoad");

                        if (ttRewardVideoAd == null) {
                            return;
                        }

                        // Events from this listener are reported with error_no 0 under the names
                        // adShow, adVideoBarClick, adClose, videoComplete, onRewardVerify and
                        // skippedVideo. onVideoError is the exception and is reported as an error.
                        // None of these callbacks changes sContainer.
                        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                LogUtil.log(TAG, "onAdShow");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adShow");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                LogUtil.log(TAG, "onAdVideoBarClick");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adVideoBarClick");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onAdClose() {
                                LogUtil.log(TAG, "onAdClose");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "adClose");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtil.log(TAG, "onVideoComplete");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "videoComplete");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // A playback error is reported with the fixed code 80002 and the
                            // message onVideoError, both set here rather than by the SDK.
                            @Override
                            public void onVideoError() {
                                LogUtil.log(TAG, "onError: onVideoError");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 80002);
                                    json.put("error_message", "onVideoError");
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            // Forwards the SDK's reward decision and amounts unchanged. The
                            // rewardAmount and rewardName parameters here shadow the method
                            // arguments of the same names, so the values sent are the ones the SDK
                            // reports.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                LogUtil.log(TAG, "onRewardVerify");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "onRewardVerify");
                                    // The receiver gets the boolean as is and decides whether to
                                    // grant the reward. This code does not check it.
                                    data.put("reward_verify", rewardVerify);
                                    data.put("reward_amount", rewardAmount);
                                    data.put("reward_name", rewardName);

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }

                            @Override
                            public void onSkippedVideo() {
                                LogUtil.log(TAG, "onSkippedVideo");

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("error_no", 0);

                                    JSONObject data = new JSONObject();
                                    data.put("event", "skippedVideo");

                                    json.put("data", data);
                                } catch (JSONException e) {
                                }

                                JsbUtil.invoke("ChuanShanJiaUtil", "callback", codeId, json.toString());
                            }
                        });

                        // Shown right after the listener is attached, so reward and close events
                        // reach it.
                        ttRewardVideoAd.showRewardVideoAd(activity);
                    }

                    // Only logged. Playback starts from onRewardVideoAdLoad, not here.
                    @Override
                    public void onRewardVideoCached() {
                        LogUtil.log(TAG, "onRewardVideoCached");
                    }
                });
            }
        });
    }

    /**
     * Converts dp to pixels using the application's display density, rounding to the nearest
     * integer by adding 0.5 before the int cast truncates. Example: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, which becomes 28. This is an instance method, so it needs a
     * TTAdManagerHolder object to be called.
     */
    private int dp2px(float dpValue) {
        final float scale = IdiomApplication.INSTANCE.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds only for non-negative results. For a negative
        // product, truncation moves toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts pixels to dp using the system Resources' display density instead of the
     * application's. Example: 300 px at density 2.0 gives 150 + 0.5 = 150.5, which truncates to
     * 150.
     */
    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // The same round-half-up trick as dp2px. For example, 301 px at density 2.0 gives 150.5 +
        // 0.5 = 151.0, which becomes 151.
        return (int) (pxValue / scale + 0.5f);
    }
}
