/*
 * Holds one plaza post with its author, text, images and counters, plus a CommentModel for its
 * comments. Three setters let a screen change the comment count, the praise count and the praise
 * flag in place after a local action, without fetching the post again.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * A plaza post with the first page of its comments.
 */
public class PlazaDetailsModel {

    private int id;
    private int user_id;
    /**
     * Reuses the nested author type of DynamicModel, so changing that type changes this one too.
     */
    private DynamicModel.UserInfoBean user_info;
    private String create_time;
    private String content;
    private List<String> img_arr;
    private int browse_volume;
    private int comment_volume;
    private int praise_volume;
    private boolean praise_status;
    private CommentModel comment_list;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public DynamicModel.UserInfoBean getUser_info() {
        return user_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg_arr() {
        return img_arr;
    }

    public int getBrowse_volume() {
        return browse_volume;
    }

    public int getComment_volume() {
        return comment_volume;
    }

    /**
     * Only updates this object; the server's count is unchanged until the next fetch.
     */
    public void setComment_volume(int comment_volume) {
        this.comment_volume = comment_volume;
    }

    public int getPraise_volume() {
        return praise_volume;
    }

    /**
     * The class does not tie this to praise_status, so set both together. For example, praising a
     * post with a count of 5 means calling setPraise_status(true) and setPraise_volume(6).
     */
    public void setPraise_volume(int praise_volume) {
        this.praise_volume = praise_volume;
    }

    public boolean isPraise_status() {
        return praise_status;
    }

    public void setPraise_status(boolean praise_status) {
        this.praise_status = praise_status;
    }

    public CommentModel getComment_list() {
        return comment_list;
    }
}
