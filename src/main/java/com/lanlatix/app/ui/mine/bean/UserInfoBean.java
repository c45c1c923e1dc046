/*
 * Holds the user's profile as read-only text fields with getters only. Any field that was not
 * filled reads null, so the screens that show these values must allow for null.
 */
package com.lanlatix.app.ui.mine.bean;

/**
 * A server answer read by the screens.
 */
public class UserInfoBean {

    private String nickname;
    private String job;
    private String city_names;
    private String avatar;
    private String mobile;

    public String getNickname() {
        return nickname;
    }

    public String getJob() {
        return job;
    }

    public String getCity_names() {
        return city_names;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }
}
