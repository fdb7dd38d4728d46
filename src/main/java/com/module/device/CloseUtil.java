/*
 * Closes a Closeable, doing nothing for null and swallowing IOException; runtime exceptions from
 * close still propagate.
 */
package com.module.device;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
