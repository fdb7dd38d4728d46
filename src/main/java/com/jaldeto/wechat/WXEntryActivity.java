package com.jaldeto.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldeto.util.JsbUtil;
import com.jaldeto.util.LogUtil;
import com.wechat.open.sdk.api.WeChatApi;
import com.wechat.open.sdk.api.WeChatApiFactory;
import com.wechat.open.sdk.api.WeChatEventHandler;
import com.wechat.open.sdk.auth.SendAuth;
import com.wechat.open.sdk.base.BaseRequest;
import com.wechat.open.sdk.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements WeChatEventHandler {

    private static final String TAG = "idiom";

    private WeChatApi iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WeChatApiFactory.createApi(this, WeChatConstants.APP_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onReq(BaseRequest baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResponse baseResp) {
        // 1 为授权登录的回调
        if (baseResp.getType() == 1) {
            SendAuth.Response resp = (SendAuth.Response) baseResp;
            JSONObject object = new JSONObject();
            try {
                object.put("error_no", resp.errorCode);
                object.put("error_message", resp.errorMessage);
                JSONObject data = new JSONObject();
                data.put("token", resp.code);
                object.put("data", data);
            } catch (JSONException e) {
            }
            LogUtil.log(TAG, "native WxEntryActivity: error_no=" + resp.errorCode);
            JsbUtil.invoke("WeChatUtil", "callback", object.toString());
        }
        finish();
    }
}
