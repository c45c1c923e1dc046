/*
 * Holds the account fields returned on login as Strings: id, mobile, a mobile token, nickname and
 * avatar. All are read-only through getters.
 */
package com.lanlatix.app.ui.account.bean;

/**
 * The account a login answers with.
 */
public class UserInfoBean {

    /**
     * The id is a String here, unlike the int ids of most model classes.
     */
    private String id;
    private String mobile;
    private String mobile_token;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_token() {
        return mobile_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
