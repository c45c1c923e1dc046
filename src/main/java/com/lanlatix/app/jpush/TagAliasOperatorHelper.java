/*
 * Maps one TagAliasBean to a single push service call and passes the caller's sequence number
 * through unchanged. The helper holds no state, and one shared instance serves every caller.
 */
package com.lanlatix.app.jpush;

import android.content.Context;

import com.lanlatix.app.utils.Constant;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands alias and tag operations to the push service.
 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Alias beans with ACTION_DELETE delete the alias, and with any other action they set
     * bean.alias. Tag beans act only on ACTION_SET; every other tag action does nothing.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction) {
            if (bean.action == Constant.Jpush.ACTION_DELETE) {
                JPushInterface.deleteAlias(context, sequence);
            } else {
                JPushInterface.setAlias(context, sequence, bean.alias);
            }
        } else if (bean.action == Constant.Jpush.ACTION_SET) {
            JPushInterface.setTags(context, sequence, bean.tags);
        }
    }
}
