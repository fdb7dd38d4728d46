/*
 * Stand-in for WeChat's open SDK (a sign-in service, not part of this project): only what the project calls.
 */
package com.wechat.open.sdk.auth;

import com.wechat.open.sdk.base.BaseRequest;
import com.wechat.open.sdk.base.BaseResponse;

public final class SendAuth {

    /** The kind of an auth request and of its answer. */
    public static final int TYPE = 1;

    public static class Request extends BaseRequest {

        public String scope;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Response extends BaseResponse {

        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
