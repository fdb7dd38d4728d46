/*
 * Stand-in for WeChat's open SDK (a sign-in service, not part of this project): only what the project calls.
 */
package com.wechat.open.sdk.api;

import android.content.Context;

public class WeChatApiFactory {

    public static WeChatApi createApi(Context context, String appId) {
        return new WeChatApi(context, appId);
    }
}
