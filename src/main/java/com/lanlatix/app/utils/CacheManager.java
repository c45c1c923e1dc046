/*
 * Measures and empties the internal cache folder and, when one exists, the external one. Both
 * public methods run the same two folders through recursive helpers: one sums file lengths, the
 * other deletes the contents while the folders themselves stay.
 */
package com.lanlatix.app.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal cache folder and, where there is one, the
 * external cache folder.
 */
public class CacheManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can be null when no external storage is mounted, and getFolderSize
        // then counts 0 for it.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before their own delete, since a folder that still holds files
            // cannot be deleted.
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // A null list means a plain file, or a folder that cannot be listed, so its own length
        // counts.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** Bytes as B, KB, MB or GB with two decimals ("0B" when empty). */
    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides until the value is below 1024 or the unit is GB: 1536 bytes gives 1.50KB, and 3
        // TB stays as 3072.00GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
