/*
 * Stand-in for WeChat's open SDK (a sign-in service, not part of this project): only what the project calls.
 */
package com.wechat.open.sdk.base;

public abstract class BaseResponse {

    public int errorCode;
    public String errorMessage;

    public abstract int getType();
}
