/*
 * Keeps a map from tag to a list of PublishSubjects, one per register call. Each subject delivers
 * to its subscriber on the Android main thread, so onEvent runs after post returns, even when post
 * is called on the main thread. Every public method except post(String) is synchronized on the
 * single instance. A post reaches only subjects registered at that moment, because PublishSubject
 * replays nothing to later subscribers.
 */
package com.lanlatix.app.rxbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Posts events by tag to every subscriber registered under that tag, on the main thread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    private final Map<String, List<PublishSubject<Event>>> subjects = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * Each call adds a new subject, so registering the same subscriber twice under one tag
     * delivers every event twice. Keep the returned Observable, because unregister needs it
     * together with the same tag.
     */
    public synchronized Observable<Event> register(String tag, EventSubscriber<Event> subscriber) {
        PublishSubject<Event> subject = PublishSubject.create();
        subject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber::onEvent);
        List<PublishSubject<Event>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        list.add(subject);
        return subject;
    }

    /**
     * Does nothing if the tag or observable is unknown. A tag's list stays in the map even when it
     * becomes empty.
     */
    public synchronized void unregister(String tag, Observable<Event> observable) {
        List<PublishSubject<Event>> list = subjects.get(tag);
        if (list != null && list.remove(observable)) {
            ((PublishSubject<Event>) observable).onCompleted();
        }
    }

    public void post(String tag) {
        post(tag, new Event());
    }

    /**
     * A tag with no list drops the event. Every subscriber receives the same Event instance, so
     * one that changes it changes it for the rest.
     */
    public synchronized void post(String tag, Event event) {
        List<PublishSubject<Event>> list = subjects.get(tag);
        if (list != null) {
            // Loops over a copy, so changes made to the list during the loop do not disturb it.
            for (PublishSubject<Event> subject : new ArrayList<>(list)) {
                subject.onNext(event);
            }
        }
    }
}
