/*
 * Loads the customer-service data and launches the two contact channels for the activity. Each
 * load subscribes to a call on the shared API singleton and forwards either the result or the
 * error message to the view. The phone record it delivers is what the activity later passes back
 * into the dial prompt. Opening chat first runs a login check, then a storage-permission check,
 * and only then builds the chat intent with the client's phone and avatar.
 */
package com.lanlatix.app.activity.customerservices;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.api.CustomeServicesSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.dialog.MessageDialogBuilder;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.model.CustomerServicesBean;
import com.lanlatix.app.utils.MQGlideImageLoader4;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CustomeServicesPresenter extends BaseSubscription<CustomeServicesConstract.View> implements CustomeServicesConstract.Presenter {
    /**
     * Obtained once from the singleton and used by both load methods.
     */
    private CustomeServicesSingleApi customeServicesSingleApi = CustomeServicesSingleApi.getInstance();

    CustomeServicesPresenter(CustomeServicesConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getCommonQuestion() {
        customeServicesSingleApi.getCommonQuestion().subscribe(new BaseRequestResult<List<CustomerServicesBean>>(getContext()) {

            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                // A failure only reaches the user as a toast through the view, and any list
                // already shown stays as it was.
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<CustomerServicesBean> baseModel) {
                view.showCustomerServicesList(baseModel);
            }

            @Override
            protected void onCompletedListener() {

            }
        });

    }

    @Override
    public void getCustomeServicesMobile() {
        customeServicesSingleApi.getCustomeServicesMobile().subscribe(new BaseRequestResult<AboutModel>() {

            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(AboutModel baseModel) {
                // The activity only stores this model, and that stored model is what lets the
                // phone button open its dialog.
                view.showCustomerservicesModel(baseModel);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void dialogCustormerServicesMobile(CustomerServicesActivity activity,AboutModel aboutModel) {
        // Until the phone request succeeds, the activity still passes null here, so a tap on the
        // phone button shows nothing.
        if (aboutModel == null) {
            return;
        }
        new MessageDialogBuilder(activity)
                .setMessage("拨打电话：" + aboutModel.getMobile())
                .setSureListener(v -> {
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + aboutModel.getMobile()));
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call, so no call permission is needed.
                    activity.startActivity(intent);
                }).show();
    }

    /**
     * Request code handed back to the activity's permission-result callback for the storage
     * request below.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @Override
    public void startCustormerServices(CustomerServicesActivity activity) {
        // Stops here whenever shouldLogin reports true, so the chat screen is not opened for that
        // user.
        if (AccountHelper.shouldLogin(activity)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When storage access is missing, this branch only asks for it. The chat screen opens
            // on a later tap, once the permission has been granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            /*********************************可选设置************************************/
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("tel", AccountHelper.getPhone());
            // The phone number is always put, but the avatar only when that phone is non-empty, so
            // with no phone the map carries tel alone.
            if (!TextUtils.isEmpty(AccountHelper.getPhone())) {
                clientInfo.put("avatar", AccountHelper.getAvatar());
            }
            /*********************************可选设置************************************/

            // 打开美洽客服系统聊天界面
            Map customInfoMap = new HashMap();
            customInfoMap.put("name", "update name");
            // The image loader is set before the chat intent is started, so the chat screen
            // already has a loader when it shows images.
            MQImage.setImageLoader(new MQGlideImageLoader4());
            activity.startActivity(new MQIntentBuilder(activity)
                    .setClientInfo(clientInfo)  // 设置顾客信息
                    .build());
        }
    }

}
