package com.jaldeto.wechat;

import com.jaldeto.AppActivity;
import com.jaldeto.util.JsbUtil;
import com.jaldeto.util.LogUtil;
import com.wechat.open.sdk.api.WeChatApi;
import com.wechat.open.sdk.api.WeChatApiFactory;
import com.wechat.open.sdk.auth.SendAuth;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatManager {

    private static final String TAG = "idiom";

    public static void authByWeChat() {
        LogUtil.log(TAG, "native WeChatManager authByWeChat");
        WeChatApi wxApi = WeChatApiFactory.createApi(AppActivity.INSTANCE, WeChatConstants.APP_ID);
        if (!wxApi.isWeChatInstalled()) {
            JSONObject object = new JSONObject();
            try {
                object.put("error_no", WeChatConstants.ERROR_NOT_INSTALL);
                object.put("error_message", "wechat not install");
            } catch (JSONException e) {
            }
            JsbUtil.invoke("WeChatUtil", "callback", object.toString());
        } else {
            SendAuth.Request req = new SendAuth.Request();
            req.scope = WeChatConstants.SCOPE_USERINFO;
            wxApi.sendRequest(req);
        }
    }
}
