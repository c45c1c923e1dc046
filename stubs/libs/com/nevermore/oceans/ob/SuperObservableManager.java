// Stand-in for the maker's com.nevermore.oceans SuperObservableManager (not published anywhere): notify plus the register/unregister it needs.
package com.nevermore.oceans.ob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Observers registered per interface type; notify runs an action on each one of a type. */
public final class SuperObservableManager {

    private static final Map<Class<?>, List<Object>> OBSERVERS = new HashMap<>();

    private SuperObservableManager() {
    }

    public interface Action<T> {
        void call(T observer);
    }

    public static synchronized <T> void register(Class<T> type, T observer) {
        List<Object> list = OBSERVERS.get(type);
        if (list == null) {
            list = new ArrayList<>();
            OBSERVERS.put(type, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public static synchronized <T> void unregister(Class<T> type, T observer) {
        List<Object> list = OBSERVERS.get(type);
        if (list != null) {
            list.remove(observer);
        }
    }

    /** Calls the action with every observer registered for the type (none registered: nothing). */
    public static <T> void notify(Class<T> type, Action<T> action) {
        List<Object> snapshot;
        synchronized (SuperObservableManager.class) {
            List<Object> list = OBSERVERS.get(type);
            snapshot = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (Object observer : snapshot) {
            action.call(type.cast(observer));
        }
    }
}
