package com.callezo.framework.api;

import java.util.HashMap;

/**
 * Builds a request's form fields. A null value is left out, since Retrofit refuses a null field.
 */
public class Params {

    private final HashMap<String, String> params = new HashMap<>();

    public static Params newParams() {
        return new Params();
    }

    /**
     * Returns this for chaining. A key put twice keeps the last non-null value, and a null never
     * removes an earlier one.
     */
    public Params put(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public HashMap<String, String> params() {
        return params;
    }
}
