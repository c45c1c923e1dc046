package com.lanlatix.app.ui.common.bean;

/**
 * A document from v2/document: its content is HTML.
 */
public class DocumentBean {

    /**
     * HTML markup, so render it rather than showing it as plain text.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
