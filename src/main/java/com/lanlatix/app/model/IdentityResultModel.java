package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class IdentityResultModel {

    /** 0 not certified, 1 certified, 2 in progress. */
    private int identity_status;

    /**
     * Defaults to 0, not certified, when the answer omits the field.
     */
    public int getIdentity_status() {
        return identity_status;
    }
}
