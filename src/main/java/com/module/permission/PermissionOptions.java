/*
 * Groups of permission names for hasPermissions; STORAGE holds the external storage read and write
 * permissions.
 */
package com.module.permission;

import android.Manifest;

/**
 * 权限分组
 */
public final class PermissionOptions {

    public static final class Group {
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
