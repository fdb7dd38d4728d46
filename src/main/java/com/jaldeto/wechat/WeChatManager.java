/*
 * Starts WeChat login. When WeChat is not installed, it reports back at once through the
 * JavaScript WeChatUtil.callback. Otherwise it sends an authorization request, whose answer later
 * reaches WXEntryActivity.onResp.
 */
package com.jaldeto.wechat;

import com.jaldeto.AppActivity;
import com.jaldeto.util.JsbUtil;
import com.jaldeto.util.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatManager {

    private static final String TAG = "idiom";

    public static void authByWeChat() {
        LogUtil.log(TAG, "native WeChatManager authByWeChat");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(AppActivity.INSTANCE, WeChatConstants.APP_ID);
        // Not installed gives {"error_no":-90001,"error_message":"wechat not install"}, with no
        // data field. JavaScript must therefore check error_no before reading data.token.
        if (!wxApi.isWXAppInstalled()) {
            JSONObject object = new JSONObject();
            try {
                object.put("error_no", WeChatConstants.ERROR_NOT_INSTALL);
                object.put("error_message", "wechat not install");
            } catch (JSONException e) {
            }
            JsbUtil.invoke("WeChatUtil", "callback", object.toString());
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = WeChatConstants.SCOPE_USERINFO;
            // Returns without waiting. The result comes back asynchronously, through the WeChat
            // app, to WXEntryActivity.
            wxApi.sendReq(req);
        }
    }
}
