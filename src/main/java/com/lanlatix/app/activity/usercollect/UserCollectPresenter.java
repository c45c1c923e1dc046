/*
 * Presenter for the collections screen, holding only the view from its constructor. Its onSubscibe
 * does nothing, and the two pages load through their own fragments.
 */
package com.lanlatix.app.activity.usercollect;

import com.lanlatix.app.base.BaseSubscription;

class UserCollectPresenter extends BaseSubscription<UserCollectConstract.View> implements UserCollectConstract.Presenter {
    protected UserCollectPresenter(UserCollectConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }
}
