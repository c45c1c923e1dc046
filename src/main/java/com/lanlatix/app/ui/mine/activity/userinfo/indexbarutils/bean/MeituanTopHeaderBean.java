package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean;

/**
 * The top header row of the city list: one line of text.
 */
public class MeituanTopHeaderBean {

    /**
     * Plain text only. This type does not extend BaseIndexPinyinBean, so it is never indexed.
     */
    private String txt;

    public String getTxt() {
        return txt;
    }
}
