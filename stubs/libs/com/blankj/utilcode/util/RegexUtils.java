// Stand-in for Blankj utilcode's RegexUtils: the checks this app calls.
package com.blankj.utilcode.util;

/**
 * Looser than Blankj's checks, which also test carrier prefixes and ID-card birth dates; these
 * test only digit counts.
 */
public final class RegexUtils {
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.toString().matches("^1[3-9]\\d{9}$");
    }

    public static boolean isIDCard15(CharSequence input) {
        return input != null && input.toString().matches("^\\d{15}$");
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && input.toString().matches("^\\d{17}[\\dXx]$");
    }
}
