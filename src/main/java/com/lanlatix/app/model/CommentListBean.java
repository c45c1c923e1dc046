/*
 * Holds one parsed comment: its id, its text, its creation time as the server's string, and a
 * nested writer record with nickname and avatar. Every field has only a getter, so nothing here
 * changes after parsing.
 */
package com.lanlatix.app.model;

/**
 * One comment on a goods, with its writer.
 */
public class CommentListBean {

    private int id;
    private String content;
    private String create_time;
    private UserInfoBean user_info;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
