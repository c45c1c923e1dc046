package com.lanlatix.app.ui.account.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A city offered by the shop city picker; the wheel shows its name.
 */
public class ShopCitySelectBean implements IPickerViewData {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The wheel labels entries with this text, so two cities with one name look alike; tell them
     * apart by id.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
