/*
 * Small file helpers that report failure through return values instead of exceptions. Writing
 * first makes sure the parent directory and the file exist, then writes text in overwrite or
 * append mode. Reading returns the whole file as one string with lines rejoined by the platform
 * line separator, or null when the file is missing or unreadable.
 */
package com.module.device;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtil {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Replaces any existing content.
     */
    public static boolean writeText(File file, String text) {
        return writeTextAppendable(file, text, false);
    }

    /**
     * remainHead true appends to the file; false truncates it first. Returns false for null
     * arguments, for a path that cannot be created as a regular file, or when an IOException
     * occurs.
     */
    public static boolean writeTextAppendable(File file, String text, boolean remainHead) {
        if (file == null || text == null) {
            return false;
        }
        if (!ensureFileExists(file)) {
            return false;
        }

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, remainHead));
            bw.write(text);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the writer also flushes the buffered text to disk. It runs in finally, so
            // the handle is released after a failed write too.
            CloseUtil.closeQuietly(bw);
        }
    }

    /**
     * With no charset, the platform default charset decodes the bytes.
     */
    public static String readText(File file) {
        return readTextWithCharset(file, null);
    }

    public static String readTextWithCharset(File file, String charsetName) {
        if (!fileExists(file)) {
            return null;
        }

        BufferedReader br = null;
        try {
            StringBuilder sb = new StringBuilder();

            if (isBlank(charsetName)) {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
            }
            // Line breaks are normalized and the final newline is dropped. For example, "a\r\nb\n"
            // reads back as "a" + LINE_SEPARATOR + "b". An empty file gives "", not null.
            String line = br.readLine();
            if (line != null) {
                sb.append(line);
                while ((line = br.readLine()) != null) {
                    sb.append(LINE_SEPARATOR).append(line);
                }
            }

            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseUtil.closeQuietly(br);
        }
    }

    /**
     * An existing directory at this path counts as failure. Parent directories are created before
     * the file itself.
     */
    private static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }

        if (file.exists()) {
            return file.isFile();
        }

        boolean dirExist = ensureDirExists(file.getParentFile());
        if (!dirExist) {
            return false;
        }

        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * mkdirs also creates missing ancestors. A non-directory already at the path gives false.
     */
    private static boolean ensureDirExists(File dir) {
        if (dir == null) {
            return false;
        }

        if (dir.exists()) {
            return dir.isDirectory();
        }

        return dir.mkdirs();
    }

    private static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Null, "" and strings made only of whitespace count as blank, and blank means the default
     * charset is used.
     */
    private static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0, n = text.length(); i < n; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
