/*
 * Screen for entering a shipping address, opened from the shipping address list either to add a
 * new address or to edit an existing one. The caller chooses the mode with a "type" extra. In edit
 * mode the passed address model goes to the presenter, which fills the fields and keeps the region
 * ids. Region picking and submission are both handed to the presenter. It reports back through
 * showCityName, showErrorMessage, showAddCity and showUpdateCity, and the last two close the
 * screen.
 */
package com.lanlatix.app.activity.adduseraddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.shippingaddress.ShippingAddressActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.utils.TitleBuilder;

public class AddUserAddressActivity extends BaseActivity<AddUserAddressPresenter> implements AddUserAddressConstract.View{

    @BindView(R.id.activity_add_user_address_edt_consignee)
    EditText activityAddUserAddressEdtConsignee;
    @BindView(R.id.activity_add_user_address_edt_phone)
    EditText activityAddUserAddressEdtPhone;
    @BindView(R.id.activity_add_user_address_edt_city)
    TextView activityAddUserAddressEdtCity;
    @BindView(R.id.btn_select_address)
    LinearLayout btnSelectAddress;
    @BindView(R.id.activity_add_user_address_edt_detail_address)
    EditText activityAddUserAddressEdtDetailAddress;
    @BindView(R.id.activity_add_user_address_tv_submit)
    TextView activityAddUserAddressTvSubmit;


    /**
     * Address being edited, read from the intent only when type is "1"; it stays null in add mode.
     */
    private UserAddressModel userAddressModel;
    /**
     * Mode flag from the intent, passed unchanged to submitAddressInfo, where "0" means add.
     */
    private String type;

    /**
     * Opens the screen with an address model; the model travels under "address_model" and initData
     * reads it back with getSerializableExtra when type is "1".
     */
    public static void startActivity(ShippingAddressActivity startActivity, Class<AddUserAddressActivity> activityClass, String type, UserAddressModel userAddressModel){
        Intent intent = new Intent(startActivity,activityClass);
        intent.putExtra("type",type);
        intent.putExtra("address_model",userAddressModel);
        startActivity.startActivity(intent);
    }

    /**
     * Opens the screen without an address model, which initData treats as add mode unless type is
     * "1".
     */
    public static void startActivity(ShippingAddressActivity startActivity, Class<AddUserAddressActivity> activityClass, String type){
        Intent intent = new Intent(startActivity,activityClass);
        intent.putExtra("type",type);
        startActivity.startActivity(intent);
    }


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("地址信息");
    }

    @Override
    protected AddUserAddressPresenter createPresenter() throws RuntimeException {
        return (AddUserAddressPresenter) new AddUserAddressPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle bundle) throws RuntimeException {

        mPresenter.onSubscibe();

        // Only "1" selects edit mode here, and edit mode needs the address_model extra, because
        // the presenter reads fields off the model straight away.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            activityAddUserAddressTvSubmit.setText("编辑收货地址");
            userAddressModel= (UserAddressModel) getIntent().getSerializableExtra("address_model");
            mPresenter.settingUserAddressModel(activityAddUserAddressEdtConsignee,activityAddUserAddressEdtPhone,activityAddUserAddressEdtCity,activityAddUserAddressEdtDetailAddress,userAddressModel);
        }else {
            activityAddUserAddressTvSubmit.setText("添加收货地址");
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void addListener() throws RuntimeException {
        activityAddUserAddressTvSubmit.setOnClickListener(this::onClickDoubleListener);
        activityAddUserAddressEdtCity.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()){
            case R.id.activity_add_user_address_edt_city:
                mPresenter.dialogCity(this);
                break;

            case R.id.activity_add_user_address_tv_submit:
                // Inputs are trimmed first, so a field holding only spaces fails the presenter's
                // empty checks.
                mPresenter.submitAddressInfo(activityAddUserAddressEdtConsignee.getText().toString().trim(),activityAddUserAddressEdtPhone.getText().toString().trim(),activityAddUserAddressEdtDetailAddress.getText().toString().trim(),type);
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_add_user_address;
    }

    @Override
    public void setPresenter(AddUserAddressConstract.Presenter presenter) {
        mPresenter = (AddUserAddressPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showCityName(String name) {
        activityAddUserAddressEdtCity.setText(name);
    }

    @Override
    public void showAddCity() {
        ToastUtils.showShort("地址添加成功");
        // Finishing returns the user to the activity that launched this screen, as it does after
        // an update.
        finish();
    }

    @Override
    public void showUpdateCity() {
        ToastUtils.showShort("地址修改成功");
        finish();
    }
}
