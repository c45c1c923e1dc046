/*
 * Presenter for the address form: it validates the entered fields, sends either an add or an
 * update request, opens the region picker and turns a picked or preloaded region into display
 * text. Region ids are kept in three string fields. settingUserAddressModel fills them from an
 * existing address, or onOptionsSelected fills them from the picker, and submitAddressInfo refuses
 * to send until all three are non-empty. Each request's subscription joins the inherited
 * subscriptions collection, and results reach the screen through the view interface.
 */
package com.lanlatix.app.activity.adduseraddress;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.api.UserAddressSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.CityPickerDialog;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.utils.GsonUtils;

import java.util.List;

import rx.Subscription;

class AddUserAddressPresenter extends BaseSubscription<AddUserAddressConstract.View> implements AddUserAddressConstract.Presenter, CityPickerDialog.OnOptionsSelectedListener{

    private UserAddressSingleApi userAddressSingleApi = UserAddressSingleApi.getInstance();
    /**
     * Address being edited; set only by settingUserAddressModel and read by the update branch for
     * its id and status.
     */
    private UserAddressModel userAddressModel;

    /**
     * Region ids sent with the request; they are null until a region is preloaded or picked.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    AddUserAddressPresenter(AddUserAddressConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void submitAddressInfo(String consignee, String phone, String detail_address,String type) {
        // Checks run in order and stop at the first failure, so one tap shows one message; an
        // empty phone with no region picked reports only the phone.
        if (TextUtils.isEmpty(consignee)){
            view.showErrorMessage("请填写收件人！");
        }else if (TextUtils.isEmpty(phone)){
            view.showErrorMessage("请填写收件人手机号码！");
        }else if (TextUtils.isEmpty(detail_address)){
            view.showErrorMessage("请填写收件人详细地址！");
        }else if (TextUtils.isEmpty(provinceId)){
            view.showErrorMessage("请选择省份");
        }else if (TextUtils.isEmpty(cityId)){
            view.showErrorMessage("请选择城市");
        }else if (TextUtils.isEmpty(districtId)) {
            view.showErrorMessage("请选择区域");
        }else {
                // Only "0" sends a new address; any other type sends an update, which needs
                // userAddressModel to have been set by settingUserAddressModel first.
                if ("0".equals(type)){
                    Subscription subscription = userAddressSingleApi.addUserAddress(consignee,phone,detail_address,provinceId,cityId,districtId).subscribe(new BaseRequestResult<Object>() {
                        @Override
                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                            view.showErrorMessage(e.getErrorMessage());
                        }

                        @Override
                        protected void onNextListener(Object object) {
                            view.showAddCity();
                        }

                        @Override
                        protected void onCompletedListener() {

                        }
                    });
                    subscriptions.add(subscription);
                }else {
                    // Region ids come from the current form state, while id and status are carried
                    // over from the address being edited.
                    Subscription subscription = userAddressSingleApi.updateUserAddress(consignee,phone,detail_address,provinceId,cityId,districtId,userAddressModel.getId(),userAddressModel.getStatus()).subscribe(new BaseRequestResult<Object>() {
                        @Override
                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                            view.showErrorMessage(e.getErrorMessage());
                        }

                        @Override
                        protected void onNextListener(Object object) {
                            view.showUpdateCity();
                        }

                        @Override
                        protected void onCompletedListener() {

                        }
                    });
                    subscriptions.add(subscription);
                }

        }
    }

    @Override
    public void dialogCity(AddUserAddressActivity addUserAddressActivity) {
        ToastUtils.showShort("选择城市");
        CityPickerDialog cityPickerDialog = new CityPickerDialog();
        cityPickerDialog.show(addUserAddressActivity.getSupportFragmentManager(),"CityPickerDialog");
        // With this presenter as the listener, the picked province, city and district arrive in
        // onOptionsSelected.
        cityPickerDialog.setListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void settingUserAddressModel(EditText activityAddUserAddressEdtConsignee, EditText activityAddUserAddressEdtPhone, TextView activityAddUserAddressEdtCity, EditText activityAddUserAddressEdtDetailAddress, UserAddressModel userAddressModel) {
        this.userAddressModel = userAddressModel;

        // Preloading the ids lets an edit be submitted without reopening the picker; a later pick
        // overwrites them.
        provinceId = String.valueOf(userAddressModel.getProvince_id());
        cityId = String.valueOf(userAddressModel.getCity_id());
        districtId = String.valueOf(userAddressModel.getDistrict_id());

        activityAddUserAddressEdtConsignee.setText(userAddressModel.getConsignee());
        activityAddUserAddressEdtPhone.setText(userAddressModel.getMobile());
        activityAddUserAddressEdtDetailAddress.setText(userAddressModel.getAddress());
        // Municipalities are shown without a province prefix
        switch (userAddressModel.getProvince_name()){
            case "北京":
            case "天津":
            case "重庆":
            case "上海":
                // For province 上海, city 上海 and district 浦东 this shows 上海市浦东.
                activityAddUserAddressEdtCity.setText(userAddressModel.getCity_name()+"市"+userAddressModel.getDistrict_name());
                break;
                default:
                    // Any other province gets the full form, so 广东, 广州 and 天河 become 广东省广州市天河; a
                    // null province name throws here, since switching on a null string raises
                    // NullPointerException.
                    activityAddUserAddressEdtCity.setText(userAddressModel.getProvince_name()+"省"+userAddressModel.getCity_name()+"市"+userAddressModel.getDistrict_name());
        }
    }

    @Override
    public void getCity() {
        // Downloads the region list and caches it as JSON under key "city" in the "city"
        // preferences file; a failed request writes nothing.
        Subscription subscription = userAddressSingleApi.getCity().subscribe(new BaseRequestResult<List<CityBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {

            }

            @Override
            protected void onNextListener(List<CityBean> cityBeans) {
                SPUtils.getInstance("city").put("city", GsonUtils.toJson(cityBeans));
            }

            @Override
            protected void onCompletedListener() {

            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void onOptionsSelected(CityBean provinceBean, CityBean cityBean, CityBean districtBean) {
        // Municipalities are shown without a province prefix
        switch (provinceBean.getName()){
            case "北京":
            case "天津":
            case "重庆":
            case "上海":
                // Uses the same text rules as settingUserAddressModel, so a preloaded region and a
                // picked region read alike.
                view.showCityName(cityBean.getName()+"市"+districtBean.getName());
                break;
                default:
                    view.showCityName(provinceBean.getName()+"省"+cityBean.getName()+"市"+districtBean.getName());
        }
        // Ids are stored after the label is shown; submitAddressInfo validates and sends these
        // ids, so the label text alone does not count as a choice.
        provinceId = provinceBean.getId();
        cityId = cityBean.getId();
        districtId = districtBean.getId();
    }
}
