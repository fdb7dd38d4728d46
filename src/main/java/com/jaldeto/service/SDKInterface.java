/*
 * Declares the calls an SDK implementation receives: a one-time init with a Context, the
 * GLSurfaceView the game renders into, and a set of hooks that mirror the host Activity's
 * lifecycle, intent, saved-state, configuration, result and back-press callbacks.
 */
package com.jaldeto.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {

    /**
     * 初始化 SDK
     */
    void init(Context context);

    /**
     * 设置游戏使用的 GLSurfaceView
     */
    void setGLSurfaceView(GLSurfaceView glSurfaceView);

    /**
     * The on… methods match the Activity callbacks of the same names and take the same parameters.
     */
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 对应 Activity 的 onBackPressed
     */
    void onBackPressed();
}
