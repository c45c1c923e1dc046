package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean;

import com.lanlatix.app.utils.widget.BaseIndexPinyinBean;

/**
 * One city of the index-bar list, indexed by its name.
 */
public class IndexBarBean extends BaseIndexPinyinBean {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The index is built from the city, so changing city moves the row to another letter.
     */
    @Override
    public String getTarget() {
        return city;
    }
}
