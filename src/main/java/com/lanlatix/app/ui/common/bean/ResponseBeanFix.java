/*
 * Overrides the success test so that a response counts as successful only when its status is zero.
 */
package com.lanlatix.app.ui.common.bean;

import com.callezo.framework.base.ResponseBean;

public class ResponseBeanFix<T> extends ResponseBean<T> {
    @Override
    public boolean isSuccess() {
        return getStatus() == 0;
    }
}
