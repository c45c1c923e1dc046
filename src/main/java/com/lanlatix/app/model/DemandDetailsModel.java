/*
 * Holds one demand as parsed for its details screen. It reuses DynamicModel.UserInfoBean for the
 * writer and CommentModel for the embedded comments, so those parts read the same as in the
 * release list and on the comment page. comment_volume is the only field with a setter, so the
 * comment count is the one value code can change after parsing.
 */
package com.lanlatix.app.model;

/**
 * A demand with the first page of its comments.
 */
public class DemandDetailsModel {

    private int id;
    private int user_id;
    private DynamicModel.UserInfoBean user_info;
    /**
     * Times and the demand's label come as server strings and are not parsed here.
     */
    private String create_time;
    private String demand_type;
    private String site;
    private String start_time;
    private String end_time;
    private String contact_phone;
    private String content;
    private int browse_volume;
    private int comment_volume;
    /** 0 open, 1 resolved, 2 revoked. */
    private int demand_status;
    /**
     * Embedded rows keep comment_type and to_nickname, so replies show here the same way as on
     * later comment pages.
     */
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

    public String getDemand_type() {
        return demand_type;
    }

    public String getSite() {
        return site;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContent() {
        return content;
    }

    public int getBrowse_volume() {
        return browse_volume;
    }

    public int getComment_volume() {
        return comment_volume;
    }

    public void setComment_volume(int comment_volume) {
        this.comment_volume = comment_volume;
    }

    public int getDemand_status() {
        return demand_status;
    }

    public CommentModel getComment_list() {
        return comment_list;
    }
}
