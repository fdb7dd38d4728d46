/*
 * Offers a null-or-empty check for any CharSequence and a pattern that accepts strings made only
 * of digits and hyphens.
 */
package com.module.device;

import java.util.regex.Pattern;

/**
 * 字符串操作类
 */
public final class StringUtil {

    public static Pattern NUMERIC_PATTERN = Pattern.compile("^[0-9\\-]+$");

    /**
     * 某字符串是否为null或空
     */
    public static boolean isEmpty(CharSequence what) {
        return (what == null || what.length() == 0);
    }
}
