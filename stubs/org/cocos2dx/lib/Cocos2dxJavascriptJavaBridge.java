/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge (the engine is not part of this project).
 * There is no JavaScript engine here: the script the game's scripts would be handed is written,
 * whole, to the Android log under TAG.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJsb";

    /**
     * The engine evaluates the script natively and returns an int.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
