package com.lanlatix.app.utils;

import java.util.List;

/**
 * Helpers that treat a null list the same as an empty one.
 */
public class ArrayUtils {

    /** A null list counts as empty. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
