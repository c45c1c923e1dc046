/*
 * A node of a region tree. child holds the regions one level down, each another CityBean, and
 * getPickerViewText gives name to the picker library as the shown text.
 */
package com.lanlatix.app.ui.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A server answer read by the screens: a region with the regions under it.
 */
public class CityBean implements IPickerViewData {

    private String id;
    private String name;
    private List<CityBean> child;
    /**
     * selector is client-side selection state. Unlike id and name it can be changed, through
     * setSelector, and it starts false.
     */
    private boolean selector;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getChild() {
        return child;
    }

    /**
     * Replaces the whole child list with the one passed in, so the node then holds the caller's
     * list rather than the parsed one.
     */
    public void setChild(List<CityBean> child) {
        this.child = child;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
