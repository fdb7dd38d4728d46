package com.jaldeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.jaldeto.wechat.WXEntryActivity;
import com.jaldeto.wechat.WeChatManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private static final String WECHAT = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    private Activity game;

    @Before
    public void launch() throws Exception {
        game = AppStart.launch().get();
    }

    /** WeChat, signed with the certificate that the SDK checks it against. */
    private void installWeChat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        shadowOf(game.getPackageManager()).installPackage(weChat);
    }

    /** WeChat sends its answer through the SDK's channel to the app's wxapi.WXEntryActivity. */
    private Activity answer(SendAuth.Resp resp) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = game.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(game.createPackageContext(WECHAT, 0), args);
        Intent intent = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(),
                game.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void loginAsksWeChatAndHandsItsCodeToTheGame() throws Exception {
        WeChatManager.authByWeChat();
        assertEquals(Collections.singletonList(
                "WeChatUtil.callback({\"error_no\":-90001,\"error_message\":\"wechat not install\"})"), Game.scripts());

        installWeChat();
        WeChatManager.authByWeChat();
        Intent request = shadowOf(game).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "CODE";
        Activity entry = answer(resp);
        assertTrue(entry.isFinishing());
        assertEquals("WeChatUtil.callback({\"error_no\":0,\"data\":{\"token\":\"CODE\"}})", Game.scripts().get(1));
    }

    @Test
    public void deniedLoginReachesTheGameAsAnError() throws Exception {
        installWeChat();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        resp.errStr = "auth denied";
        Activity entry = answer(resp);

        assertTrue(entry.isFinishing());
        assertEquals(Collections.singletonList(
                "WeChatUtil.callback({\"error_no\":-4,\"error_message\":\"auth denied\",\"data\":{}})"), Game.scripts());
    }
}
