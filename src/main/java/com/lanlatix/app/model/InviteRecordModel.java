/*
 * Holds one invite entry: the invite time as text, an int authentication flag and a nested bean
 * with the invited account's mobile and avatar. Nothing in the class writes these fields, so any
 * field left unfilled reads 0 or null.
 */
package com.lanlatix.app.model;

/**
 * One friend the user invited, with the invited account.
 */
public class InviteRecordModel {

    private String create_time;
    private int is_authentication;
    /**
     * Null when the answer carries no account object; check it before calling getMobile or
     * getAvatar.
     */
    private UserInviteInfoBean user_invite_info;

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_authentication() {
        return is_authentication;
    }

    public UserInviteInfoBean getUser_invite_info() {
        return user_invite_info;
    }

    public static class UserInviteInfoBean {
        private String mobile;
        private String avatar;

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
