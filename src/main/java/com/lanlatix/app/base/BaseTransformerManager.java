package com.lanlatix.app.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread, answers on it, and unwraps the envelope: its data on
 * success, an ApiException with the server's code and info otherwise.
 */
public class BaseTransformerManager {

    public static <T> Observable.Transformer<BaseResult<T>, T> defaultSchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> result.getCode() == BaseResult.SUCCESS
                        ? Observable.just(result.getData())
                        : Observable.<T>error(new BaseExceptionManager.ApiException(result.getCode(), result.getInfo())));
    }
}
