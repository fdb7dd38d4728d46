/*
 * Stand-in for WeChat's open SDK (a sign-in service, not part of this project): only what the project calls.
 */
package com.wechat.open.sdk.api;

import com.wechat.open.sdk.base.BaseRequest;
import com.wechat.open.sdk.base.BaseResponse;

public interface WeChatEventHandler {

    void onReq(BaseRequest request);

    void onResp(BaseResponse response);
}
