package com.jaldeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaldeto.chuanshanjia.TTAdManagerHolder;
import com.jaldeto.util.JsbUtil;
import com.jaldeto.util.NativeUtil;
import com.module.common.network.NetworkUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startLaysTheAdContainerOverTheGame() throws Exception {
        Activity activity = Game.activity();

        assertSame(RuntimeEnvironment.getApplication(), IdiomApplication.INSTANCE);
        assertSame(activity, AppActivity.INSTANCE);
        assertNotNull(TTAdManagerHolder.get());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void commonParamsDescribeTheRunningApp() throws Exception {
        JSONObject params = new JSONObject(NativeUtil.getCommonParams());

        assertTrue(params.getString("DeviceName").startsWith(Build.MANUFACTURER + "_" + Build.MODEL + "_"));
        assertEquals(NetworkUtil.getNetworkType().name(), params.getString("Network"));
        assertEquals("1.0.0", params.getString("AppVersion"));
        assertEquals("com.jaldeto", params.getString("PackageName"));
        assertEquals(UUID.fromString(params.getString("DeviceId")).toString(), NativeUtil.getDeviceId());
        assertEquals("official", params.getString("Channel"));
    }

    @Test
    public void channelIsTheOneTheAppWasPackedFor() {
        assertEquals("official", NativeUtil.getChannel());
    }

    @Test
    public void networkTypeFollowsTheActiveConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetworkUtil.NetworkType.NONE, NetworkUtil.getNetworkType());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtil.NetworkType.WIFI, NetworkUtil.getNetworkType());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtil.NetworkType.NET_4G, NetworkUtil.getNetworkType());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtil.NetworkType.NET_3G, NetworkUtil.getNetworkType());
    }

    @Test
    public void jsbScriptsCallTheGameWithTheirArguments() throws Exception {
        Game.activity();
        JsbUtil.invoke("A", "b");
        JsbUtil.invoke("A", "b", "1", "{}");

        assertEquals(Arrays.asList("A.b()", "A.b(1,{})"), Game.scripts());
    }
}
