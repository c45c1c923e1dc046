/*
 * Presenter shared by SplashActivity and WelcomeActivity; its onSubscibe has an empty body, so it
 * holds no logic.
 */
package com.lanlatix.app.activity.splash;

import com.lanlatix.app.base.BaseSubscription;

class SplashPresenter extends BaseSubscription<SplashConstract.View> implements SplashConstract.Presenter {

    protected SplashPresenter(SplashConstract.View mView) {
        super(mView);
    }

    @Override
    public void onSubscibe() {


    }

}
