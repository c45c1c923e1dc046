package com.lanlatix.app.base;

import android.app.Activity;
import android.content.Context;

import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.LoadingDialogUtils;

import rx.Subscriber;

/**
 * Subscriber of one request. Built with a Context of an Activity, it shows the loading dialog
 * while the request runs. A failure arrives as an ApiException; a token failure is also posted on
 * RxBus so the main screen can log the user out.
 */
public abstract class BaseRequestResult<T> extends Subscriber<T> {

    private Context context;

    public BaseRequestResult() {
    }

    public BaseRequestResult(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // Only an Activity context gets the dialog; a null or other context shows none.
        if (context instanceof Activity) {
            LoadingDialogUtils.getInstance().init((Activity) context, "加载中...");
        }
    }

    /**
     * onNext leaves the dialog up; it closes in onCompleted or onError.
     */
    @Override
    public void onNext(T t) {
        onNextListener(t);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed first, so the dialog never stays up after a failure.
        dismiss();
        BaseExceptionManager.ApiException exception = BaseExceptionManager.handleException(e);
        if (exception.getCode() == BaseExceptionManager.TOKEN_ERROR) {
            // Posted before onErrorListener runs, for any request that ends in code 401, whether
            // it came from the server or from the HTTP status.
            RxBus.get().post(Constant.User.TOKEN);
        }
        onErrorListener(exception);
    }

    @Override
    public void onCompleted() {
        dismiss();
        onCompletedListener();
    }

    private void dismiss() {
        if (context instanceof Activity) {
            LoadingDialogUtils.getInstance().dismiss();
        }
    }

    protected abstract void onNextListener(T t);

    protected abstract void onErrorListener(BaseExceptionManager.ApiException e);

    protected abstract void onCompletedListener();
}
