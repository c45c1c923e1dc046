/*
 * Keeps the consignee's name, phone, area and detailed address as observable fields for data
 * binding, plus a plain city id that updates no view when it is set.
 */
package com.lanlatix.app.ui.business.viewmodel;

import android.databinding.ObservableField;

import com.callezo.framework.base.BaseViewModel;

public class ConsumerInfoViewModel extends BaseViewModel {
    public final ObservableField<String> consignee = new ObservableField<>();
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableField<String> area = new ObservableField<>();
    public final ObservableField<String> detailAddress = new ObservableField<>();
    /**
     * Not observable; read and written only through the getter and setter below.
     */
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
