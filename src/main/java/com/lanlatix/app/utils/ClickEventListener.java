/*
 * Generic click callback that passes the clicked view together with an associated item of type T.
 */
package com.lanlatix.app.utils;

import android.view.View;

/**
 * @Describe:事件监听器
 */

public interface ClickEventListener<T> {

    void onClickEvent(View view,T t);
}
