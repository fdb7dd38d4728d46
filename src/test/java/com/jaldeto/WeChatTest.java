package com.jaldeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.jaldeto.wechat.WXEntryActivity;
import com.jaldeto.wechat.WeChatManager;
import com.wechat.open.sdk.api.WeChatApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private Activity game;

    @Before
    public void launch() throws Exception {
        game = AppStart.launch().get();
    }

    /** WeChat opens WXEntryActivity with its answer. */
    private static Activity answer(int errorCode, String errorMessage, String code) {
        Intent intent = new Intent().putExtra(WeChatApi.EXTRA_ERROR_CODE, errorCode)
                .putExtra(WeChatApi.EXTRA_ERROR_MESSAGE, errorMessage)
                .putExtra(WeChatApi.EXTRA_CODE, code);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void loginAsksWeChatAndHandsItsCodeToTheGame() {
        WeChatManager.authByWeChat();
        assertEquals(Collections.singletonList(
                "WeChatUtil.callback({\"error_no\":-90001,\"error_message\":\"wechat not install\"})"), Game.scripts());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WeChatApi.WECHAT_PACKAGE;
        shadowOf(game.getPackageManager()).installPackage(weChat);
        WeChatManager.authByWeChat();
        Intent request = shadowOf(game).getNextStartedActivity();
        assertEquals(WeChatApi.WECHAT_PACKAGE, request.getPackage());
        assertEquals("snsapi_userinfo", request.getStringExtra(WeChatApi.EXTRA_SCOPE));

        Activity entry = answer(0, null, "CODE");
        assertTrue(entry.isFinishing());
        assertEquals("WeChatUtil.callback({\"error_no\":0,\"data\":{\"token\":\"CODE\"}})", Game.scripts().get(1));
    }

    @Test
    public void deniedLoginReachesTheGameAsAnError() {
        Activity entry = answer(-4, "auth denied", null);

        assertTrue(entry.isFinishing());
        assertEquals(Collections.singletonList(
                "WeChatUtil.callback({\"error_no\":-4,\"error_message\":\"auth denied\",\"data\":{}})"), Game.scripts());
    }
}
