/*
 * Application subclass that stores itself statically and passes itself to AppContext.init when the
 * process starts.
 */
package com.jaldeto;

import android.app.Application;

import com.module.common.AppContext;

public class IdiomApplication extends Application {

    public static IdiomApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        AppContext.init(this);
    }
}
