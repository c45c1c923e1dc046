package com.callezo.framework.base;

import android.arch.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the ui view models.
 */
public class BaseViewModel extends ViewModel {

    /**
     * An Observer that hands on only the answer; failures and the end are dropped.
     */
    public abstract static class SimpleObserver<T> implements Observer<T> {

        public abstract void onSuccess(T t);

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
