/*
 * Stand-in for WeChat's open SDK (a sign-in service, not part of this project): only what the project calls.
 * A request goes to the WeChat app as an Intent for its package; WeChat's answer comes back in an Intent's
 * extras under the keys below.
 */
package com.wechat.open.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wechat.open.sdk.auth.SendAuth;
import com.wechat.open.sdk.base.BaseRequest;

public class WeChatApi {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String EXTRA_APP_ID = "wechat.app_id";
    public static final String EXTRA_TYPE = "wechat.type";
    public static final String EXTRA_SCOPE = "wechat.scope";
    public static final String EXTRA_ERROR_CODE = "wechat.error_code";
    public static final String EXTRA_ERROR_MESSAGE = "wechat.error_message";
    public static final String EXTRA_CODE = "wechat.code";

    private final Context context;
    private final String appId;

    WeChatApi(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean isWeChatInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean sendRequest(BaseRequest request) {
        if (!isWeChatInstalled()) {
            return false;
        }
        Intent intent = new Intent().setPackage(WECHAT_PACKAGE)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_TYPE, request.getType());
        if (request instanceof SendAuth.Request) {
            intent.putExtra(EXTRA_SCOPE, ((SendAuth.Request) request).scope);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, WeChatEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return false;
        }
        if (extras.containsKey(EXTRA_ERROR_CODE)) {
            SendAuth.Response response = new SendAuth.Response();
            response.errorCode = extras.getInt(EXTRA_ERROR_CODE);
            response.errorMessage = extras.getString(EXTRA_ERROR_MESSAGE);
            response.code = extras.getString(EXTRA_CODE);
            handler.onResp(response);
            return true;
        }
        if (extras.containsKey(EXTRA_TYPE)) {
            SendAuth.Request request = new SendAuth.Request();
            request.scope = extras.getString(EXTRA_SCOPE);
            handler.onReq(request);
            return true;
        }
        return false;
    }
}
