package com.lanlatix.app.utils.widget;

/**
 * An item of a list with a letter index: getTarget is the text it is sorted and indexed by; the
 * IndexBar's data helper fills in its pinyin and its index letter.
 */
public abstract class BaseIndexPinyinBean {

    /**
     * Null until the data helper's sortSourceDatas runs; IndexBar skips items whose tag is null.
     */
    private String baseIndexTag;
    /**
     * Holds getTarget's text itself, compared with the Chinese collator.
     */
    private String baseIndexPinyin;

    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
