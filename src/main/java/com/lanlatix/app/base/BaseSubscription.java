package com.lanlatix.app.base;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the view, the context it was built with, and the requests still
 * running, which are cancelled when the screen goes away.
 */
public abstract class BaseSubscription<V> implements BasePresenter {

    protected V view;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private Context context;

    public BaseSubscription(V view) {
        this.view = view;
    }

    /**
     * Keeps the context and hands this presenter to its view.
     */
    @SuppressWarnings("unchecked")
    public BaseSubscription<V> bulider(Context context) {
        this.context = context;
        ((BaseView<Object>) view).setPresenter(this);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public void onDestroy() {
        // clear, not unsubscribe: the running requests end, but the set still takes new ones
        // afterwards.
        subscriptions.clear();
    }
}
