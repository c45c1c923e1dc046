/*
 * Wraps the comment rows of one page under data. Each DataBean row holds the writer's id, nickname
 * and avatar, the text and time as strings, and comment_type, which tells a plain comment from a
 * reply.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * One page of a release's comments.
 */
public class CommentModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        /** 1 a comment, 2 a reply to to_nickname. */
        private int comment_type;
        private String to_nickname;
        private String comment_content;
        private String create_time;

        /**
         * user_id is the only writer identity in a row, so telling whether a given user wrote a
         * row means comparing this value.
         */
        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getComment_type() {
            return comment_type;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
