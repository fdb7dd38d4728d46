/*
 * Turns a class name, method name and argument strings into one JavaScript call expression. That
 * expression is evaluated through the Cocos2d-x bridge on the GL thread of the AppActivity
 * singleton.
 */
package com.jaldeto.util;

import com.jaldeto.AppActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JsbUtil {

    private static final String TAG = "idiom";

    /**
     * Arguments are inserted verbatim, so each must already be a JavaScript expression, such as a
     * JSON object or a quoted string. The call is queued, and this method returns before the
     * script runs.
     */
    public static void invoke(final String className, final String methodName, final String... args) {
        AppActivity.INSTANCE.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append(className);
                builder.append(".");
                builder.append(methodName);
                builder.append("(");
                if (args != null) {
                    for (String arg : args) {
                        builder.append(arg);
                        builder.append(",");
                    }
                }
                // Each argument is followed by a comma, so the last comma is the trailing one. For
                // example, invoke("WeChatUtil", "callback", "{}") gives "WeChatUtil.callback({})".
                int index = builder.lastIndexOf(",");
                if (index != -1) {
                    builder.deleteCharAt(index);
                }
                builder.append(")");
                // 参数中可能带有登录凭证，只输出调用的方法名
                LogUtil.log(TAG, "native JsbUtil: " + className + "." + methodName);
                Cocos2dxJavascriptJavaBridge.evalString(builder.toString());
            }
        });
    }
}
