/*
 * Pairs the address form screen with its presenter. The View side shows the chosen region and the
 * outcome of an add or update. The Presenter side validates and submits the form, opens the region
 * picker and fills the form from an existing address.
 */
package com.lanlatix.app.activity.adduseraddress;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.UserAddressModel;

interface AddUserAddressConstract {

    interface View extends BaseView<Presenter> {
        void showCityName(String name);

        void showAddCity();

        void showUpdateCity();
    }

    interface Presenter extends BasePresenter {
        /**
         * A type of "0" asks for a new address; the shown presenter treats any other value as an
         * update of the address given to settingUserAddressModel.
         */
        void submitAddressInfo(String consignee,String phone,String detail_address,String type);

        void dialogCity(AddUserAddressActivity addUserAddressActivity);

        void settingUserAddressModel(EditText activityAddUserAddressEdtConsignee, EditText activityAddUserAddressEdtPhone, TextView activityAddUserAddressEdtCity, EditText activityAddUserAddressEdtDetailAddress, UserAddressModel userAddressModel);

        void getCity();
    }
}
