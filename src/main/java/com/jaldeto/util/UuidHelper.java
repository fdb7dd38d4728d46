/*
 * Keeps one device UUID per install and tries to make it outlive data clearing. On first use it
 * looks in three places in order: private SharedPreferences, a file on external storage, then a
 * system setting. When none of them holds a valid UUID, it generates a new one. Whichever UUID
 * wins is written back to all three places. Callers reach the instance through a lazy holder, so
 * this work runs once, on the first getInstance call.
 */
package com.jaldeto.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.jaldeto.IdiomApplication;
import com.module.codec.Base64Util;
import com.module.codec.ByteStringConverter;
import com.module.common.codec.CipherUtil;
import com.module.device.DeviceIdUtil;
import com.module.device.FileUtil;
import com.module.permission.PermissionAgent;
import com.module.permission.PermissionOptions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.UUID;

public class UuidHelper {

    private UUID uuid;

    /**
     * Hidden file in the external storage root. Written only when the storage permission group is
     * granted.
     */
    private String DEVICE_UUID_FILE_NAME = ".dev_id.txt";

    private UuidHelper() {
        initUUID();
    }

    public static UuidHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }

    /**
     * Gives "" rather than null when no UUID could be built.
     */
    public String getUUIDValue() {
        return uuid != null ? uuid.toString() : "";
    }

    /**
     * A stored value that is not a valid UUID makes UUID.fromString throw. The catch below
     * swallows that, so the method falls through to generating a fresh ID.
     */
    private void initUUID() {
        SharedPreferences sharedPreferences = IdiomApplication.INSTANCE.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        String savedUuid = sharedPreferences.getString("device_id", null);
        try {
            if (!TextUtils.isEmpty(savedUuid)) {
                uuid = UUID.fromString(savedUuid);
            } else {
                // 尝试从SD中恢复UUID
                savedUuid = recoverDeviceUuidFromSD();
                if (!TextUtils.isEmpty(savedUuid)) {
                    uuid = UUID.fromString(savedUuid);
                } else {
                    // 再尝试从Settings中恢复
                    savedUuid = Settings.System.getString(IdiomApplication.INSTANCE.
                            getContentResolver(), "device_id");
                    if (!TextUtils.isEmpty(savedUuid)) {
                        uuid = UUID.fromString(savedUuid);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (uuid == null) {
            String androidId = DeviceIdUtil.getAndroidId();
            String imei = DeviceIdUtil.getImei();
            try {
                // An empty Android ID, or one equal to this fixed value, is treated as unusable.
                // The IMEI hash is tried next, and a purely random UUID is used last.
                if (TextUtils.isEmpty(androidId) || TextUtils.equals(androidId, "9774d56d682e549c")) {
                    if (TextUtils.isEmpty(imei)) {
                        // 无法获取到deviceId 则用无规则的uuid 备份方案
                        uuid = UUID.randomUUID();
                    } else {
                        // The name-based UUID hashes buildString's output, which mixes in the
                        // current time and random characters. The same IMEI therefore yields a
                        // different UUID on each generation, and only the stored copies keep the
                        // ID stable.
                        uuid = UUID.nameUUIDFromBytes(buildString(imei).getBytes("utf8"));
                    }
                } else {
                    uuid = UUID.nameUUIDFromBytes(buildString(androidId).getBytes("utf8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Runs on every init, even when the UUID came from storage, so all three stores are
        // refreshed with the same value.
        sharedPreferences.edit().putString("device_id", uuid.toString()).apply();
        saveDeviceUuidToSD(uuid.toString());
        try {
            // Writing system settings can throw when the app lacks permission to do so. The
            // failure is swallowed, and the other two stores still hold the ID.
            Settings.System.putString(IdiomApplication.INSTANCE.getContentResolver(), "device_id", uuid.toString());
        } catch (Exception e) {
        }
    }

    private String buildString(String value) {
        // The result looks like "id_1700000000000_aB3…", with 128 random characters at the end,
        // before it is passed to CipherUtil. When encryption fails, the raw bytes are encoded with
        // ByteStringConverter instead.
        String info = value + "_" + System.currentTimeMillis() + "_" + createRandomCharData(128);
        try {
            byte[] data = CipherUtil.encrypt(info.getBytes());
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            return ByteStringConverter.encode(info.getBytes());
        }
    }

    /**
     * Each position picks one of three kinds with equal odds: a digit 0–9, an uppercase letter, or
     * a lowercase letter. 65 is 'A' and 97 is 'a', so nextInt(26) returning 2 gives 'C' or 'c'.
     */
    private String createRandomCharData(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        Random randomData = new Random();
        for (int i = 0; i < length; i++) {
            int type = random.nextInt(3);
            switch (type) {
                case 0:
                    stringBuilder.append(randomData.nextInt(10));
                    break;
                case 1:
                    stringBuilder.append((char) (randomData.nextInt(26) + 65));
                    break;
                case 2:
                    stringBuilder.append((char) (randomData.nextInt(26) + 97));
                    break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 将UUID保存到SD卡中
     */
    private void saveDeviceUuidToSD(String uuid) {
        boolean can = PermissionAgent.hasPermissions(IdiomApplication.INSTANCE, PermissionOptions.Group.STORAGE);
        if (can) {
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(rootPath, DEVICE_UUID_FILE_NAME);
            // Stored form is the UUID text, Base64-encoded and then passed through
            // ByteStringConverter.encode. recoverDeviceUuidFromSD undoes these steps in reverse
            // order.
            byte[] result = Base64Util.encode(uuid.getBytes());
            try {
                FileUtil.writeText(file, ByteStringConverter.encode(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从SD卡中恢复UUID
     *
     * @return uuid字符串
     */
    private String recoverDeviceUuidFromSD() {
        // Without storage permission, or when the file is missing or empty, the method returns
        // null and initUUID moves on to the system setting.
        boolean can = PermissionAgent.hasPermissions(IdiomApplication.INSTANCE, PermissionOptions.Group.STORAGE);
        String result = null;
        if (can) {
            try {
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File file = new File(rootPath, DEVICE_UUID_FILE_NAME);
                if (!file.exists()) {
                    return null;
                }
                String textSD = FileUtil.readText(file);
                if (TextUtils.isEmpty(textSD)) {
                    return null;
                }
                byte[] depUuidSD = Base64Util.decode(ByteStringConverter.decode(textSD.toCharArray()));
                if (depUuidSD.length > 0) {
                    // Parsing and re-printing checks that the decoded text is a real UUID. Bad
                    // content throws, is ignored, and leads to null.
                    result = UUID.fromString(new String(depUuidSD)).toString();
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * The JVM initializes this class only on first access to INSTANCE, which gives lazy,
     * thread-safe creation without locking.
     */
    private static final class InstanceHolder {
        private static final UuidHelper INSTANCE = new UuidHelper();
    }
}
