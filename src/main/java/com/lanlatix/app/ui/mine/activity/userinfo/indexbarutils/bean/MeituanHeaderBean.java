package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean;

import com.lanlatix.app.utils.widget.BaseIndexPinyinBean;

import java.util.List;

/**
 * A header row of the city list holding a grid of cities under its own title.
 */
public class MeituanHeaderBean extends BaseIndexPinyinBean {

    /**
     * The cities shown in the header's grid. They take no part in the index.
     */
    private List<String> cityList;
    private String suspensionTag;

    public List<String> getCityList() {
        return cityList;
    }

    /**
     * The header indexes under its own title tag, not under any city in cityList.
     */
    @Override
    public String getTarget() {
        return suspensionTag;
    }
}
