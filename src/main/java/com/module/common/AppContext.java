/*
 * Holds one application Context statically; init must run before get, which otherwise returns
 * null.
 */
package com.module.common;

import android.content.Context;

/**
 * 全局的 Application Context
 */
public final class AppContext {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context get() {
        return sContext;
    }
}
