/*
 * Single-method callback that receives an int index for the implementer to act on.
 */
package com.lanlatix.app.utils;

public interface ChangeFragment {
    void changge(int index);
}
