// Plain stand-in for the push SDK (the push service cannot be had): keeps the alias and tags the
// app sets on this device; the alias can be read back. Nothing is sent anywhere.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {
    private static String alias;
    private static Set<String> tags;

    /**
     * The sequence is ignored here; the real SDK reports each operation's outcome under that
     * sequence to a JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags;
    }

    public static String getAlias() {
        return alias;
    }
}
