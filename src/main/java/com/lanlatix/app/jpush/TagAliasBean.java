package com.lanlatix.app.jpush;

import java.util.Set;

/**
 * One alias or tag operation for the push service; action is one of Constant.Jpush's actions.
 */
public class TagAliasBean {
    int action;
    Set<String> tags;
    String alias;
    /**
     * Picks the branch in TagAliasOperatorHelper: alias is ignored when false, and tags when true.
     */
    boolean isAliasAction;

    public TagAliasBean(int action, Set<String> tags, String alias, boolean isAliasAction) {
        this.action = action;
        this.tags = tags;
        this.alias = alias;
        this.isAliasAction = isAliasAction;
    }
}
