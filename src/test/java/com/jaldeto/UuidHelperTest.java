package com.jaldeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;

import com.jaldeto.util.NativeUtil;
import com.jaldeto.util.UuidHelper;
import com.module.permission.PermissionOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UuidHelperTest {

    private static final String PREFS_ID = "00000000-0000-0000-0000-00000000000a";
    private static final String SD_ID = "00000000-0000-0000-0000-00000000000b";
    private static final String SETTINGS_ID = "00000000-0000-0000-0000-00000000000c";

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final File sdCopy = new File(Environment.getExternalStorageDirectory(), ".dev_id.txt");

    /** A new UuidHelper, as at the app's next start. */
    private static String restored() throws Exception {
        Constructor<UuidHelper> constructor = UuidHelper.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance().getUUIDValue();
    }

    /** The SD copy's form: the hex of the id's Base64. */
    private static String sdText(String id) {
        byte[] base64 = Base64.encode(id.getBytes(), Base64.DEFAULT);
        return String.format("%0" + base64.length * 2 + "x", new BigInteger(1, base64));
    }

    private void writeSd(String text) throws IOException {
        Files.write(sdCopy.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String readSd() throws IOException {
        return new String(Files.readAllBytes(sdCopy.toPath()), StandardCharsets.UTF_8);
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionOptions.Group.STORAGE);
    }

    private void assertKeptEverywhere(String id) throws IOException {
        assertEquals(id, prefs.getString("device_id", null));
        assertEquals(id, Settings.System.getString(resolver, "device_id"));
        assertEquals(sdText(id), readSd());
    }

    @Test
    public void deviceIdIsMadeOnceAndKeptInAllThree() throws Exception {
        grantStorage();
        String id = NativeUtil.getDeviceId();

        assertEquals(id, NativeUtil.getDeviceId());
        assertKeptEverywhere(id);
        assertEquals(id, restored());
    }

    @Test
    public void restoresFromPreferencesThenSdCopyThenSettings() throws Exception {
        grantStorage();
        prefs.edit().putString("device_id", PREFS_ID).commit();
        writeSd(sdText(SD_ID));
        Settings.System.putString(resolver, "device_id", SETTINGS_ID);
        assertEquals(PREFS_ID, restored());
        assertKeptEverywhere(PREFS_ID);

        prefs.edit().clear().commit();
        writeSd(sdText(SD_ID));
        Settings.System.putString(resolver, "device_id", SETTINGS_ID);
        assertEquals(SD_ID, restored());
        assertKeptEverywhere(SD_ID);

        prefs.edit().clear().commit();
        sdCopy.delete();
        Settings.System.putString(resolver, "device_id", SETTINGS_ID);
        assertEquals(SETTINGS_ID, restored());
        assertKeptEverywhere(SETTINGS_ID);
    }

    @Test
    public void corruptSdCopyIsPassedOver() throws Exception {
        grantStorage();
        for (String corrupt : new String[]{"abc", "zz", sdText("not an id")}) {
            prefs.edit().clear().commit();
            writeSd(corrupt);
            Settings.System.putString(resolver, "device_id", SETTINGS_ID);
            assertEquals(SETTINGS_ID, restored());
        }
    }

    @Test
    public void sdCopyIsLeftAloneWithoutStorage() throws Exception {
        writeSd(sdText(SD_ID));
        Settings.System.putString(resolver, "device_id", SETTINGS_ID);

        assertEquals(SETTINGS_ID, restored());
        assertEquals(sdText(SD_ID), readSd());
        sdCopy.delete();
        restored();
        assertFalse(sdCopy.exists());
    }
}
