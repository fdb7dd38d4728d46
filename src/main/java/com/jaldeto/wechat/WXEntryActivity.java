/*
 * Activity that the WeChat SDK launches to deliver results back to the app. It hands each incoming
 * Intent to the SDK, which calls back onReq or onResp. For a login authorization response, it
 * packs the error code, message and auth code into JSON and passes it to the JavaScript
 * WeChatUtil.callback. It then finishes in every case, so the Activity never stays on screen.
 */
package com.jaldeto.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldeto.util.JsbUtil;
import com.jaldeto.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "idiom";

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built from the same APP_ID that WeChatManager used for the request.
        iwxapi = WXAPIFactory.createWXAPI(this, WeChatConstants.APP_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles results delivered to an already running instance the same way as those delivered
        // at creation.
        iwxapi.handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the Activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 授权登录的回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            JSONObject object = new JSONObject();
            try {
                // Payload shape is
                // {"error_no":code,"error_message":msg,"data":{"token":authCode}}. This matches
                // the not-installed payload from WeChatManager, except that it also carries data.
                object.put("error_no", resp.errCode);
                object.put("error_message", resp.errStr);
                JSONObject data = new JSONObject();
                data.put("token", resp.code);
                object.put("data", data);
            } catch (JSONException e) {
            }
            // Logs only the error number, leaving the auth code out of the log.
            LogUtil.log(TAG, "native WxEntryActivity: error_no=" + resp.errCode);
            JsbUtil.invoke("WeChatUtil", "callback", object.toString());
        }
        finish();
    }
}
