package com.lanlatix.app.ui.consumer.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One refund reason of the reason picker: its id and the text shown and sent.
 */
public class CauseListBean implements IPickerViewData {

    private int causeid;
    private String cause;

    /**
     * The caller supplies the id and the text. There are no setters, so an entry never changes
     * after it is built.
     */
    public CauseListBean(int causeid, String cause) {
        this.causeid = causeid;
        this.cause = cause;
    }

    public int getCauseid() {
        return causeid;
    }

    public String getCause() {
        return cause;
    }

    @Override
    public String getPickerViewText() {
        return cause;
    }
}
