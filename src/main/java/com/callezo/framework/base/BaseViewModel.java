package com.callezo.framework.base;

import android.arch.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the ui view models.
 */
public class BaseViewModel extends ViewModel {

    /**
     * An Observer that hands on only an answer that succeeded; a refused answer (one whose
     * isSuccess() fails), failures and the end are dropped.
     */
    public abstract static class SimpleObserver<T> implements Observer<T> {

        public abstract void onSuccess(T t);

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            // A refused envelope goes to onError, which drops it unless overridden, so onSuccess
            // sees only status 200 envelopes. Answers of any other type pass straight through.
            if (t instanceof ResponseBean && !((ResponseBean<?>) t).isSuccess()) {
                onError(new IllegalStateException("refused: status " + ((ResponseBean<?>) t).getStatus()));
                return;
            }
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
