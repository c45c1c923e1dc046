/*
 * Registers on RxBus for the onLocationResult tag in onSubscibe and calls the view's switchCity
 * for every event, ignoring the event's contents. onDestroy unregisters with the same tag and
 * observable, so onSubscibe must have run first for registerLocation to be set.
 */
package com.lanlatix.app.fragment.classify;

import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;

import rx.Observable;

class ClassifyPresenter extends BaseSubscription<ClassifyConstract.View> implements ClassifyConstract.Presenter {


    ClassifyPresenter(ClassifyConstract.View view) {
        super(view);
    }

    private Observable<Event> registerLocation;

    @Override
    public void onSubscibe() {
        registerLocation = RxBus.get().register("onLocationResult", new EventSubscriber<Event>() {

            @Override
            public void onEvent(Event tEvent) {
                view.switchCity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("onLocationResult", registerLocation);
    }
}
