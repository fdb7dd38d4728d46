/*
 * Reads the CPU model once from the first line of /proc/cpuinfo and caches it in a static field.
 */
package com.module.device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Cpu 信息
 */
public class CpuInfo {

    private static final String TAG = "c";

    private static String cpuModel;
    private static int cacheSize;

    private static long lastUpdateTime;
    private static long lastReadTime;

    public static String getCpuModel() {
        // The cache is used only after a successful read. When the first line has no colon,
        // cpuModel stays null and the next call reads the file again.
        if (!StringUtil.isEmpty(cpuModel)) {
            return cpuModel;
        }

        try {
            String text;

            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"), 8192);
            text = br.readLine();
            br.close();

            // Splits at the first colon followed by whitespace. For example, "Processor\t: ABC v8"
            // yields "ABC v8". Any later colons stay in the value.
            final String[] array = text.split(":\\s+", 2);
            if (array.length > 1) {
                cpuModel = array[1];
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return cpuModel;
    }

}
