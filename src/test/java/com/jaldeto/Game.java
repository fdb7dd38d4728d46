package com.jaldeto;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the game's scripts are handed through the engine's bridge. */
final class Game {

    /**
     * AppActivity, launched once for a test class: TTAdManagerHolder lays its container over the first
     * activity of the process only, as on a phone.
     */
    private static Activity activity;

    static Activity activity() throws Exception {
        if (activity == null) {
            activity = AppStart.launch().get();
        }
        return activity;
    }

    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    static String ad(String codeId, String json) {
        return "ChuanShanJiaUtil.callback(" + codeId + "," + json + ")";
    }

    static String adEvent(String codeId, String event) {
        return ad(codeId, "{\"error_no\":0,\"data\":{\"event\":\"" + event + "\"}}");
    }
}
