/*
 * Both kinds of release share this one shape, so a single list can bind either kind from the same
 * object and read the demand-only fields just for demands. Only comment_volume, praise_volume and
 * praise_status have setters. They are the values code can change on a row it already holds, while
 * everything else stays as parsed. The writer is the nested UserInfoBean, which DemandDetailsModel
 * also reuses.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * One row of the release lists: a plaza post (release_type 1) or a demand (release_type 2). The
 * demand fields are empty for posts.
 */
public class DynamicModel {

    private int id;
    private int user_id;
    private UserInfoBean user_info;
    private String create_time;
    private String content;
    private int browse_volume;
    private int comment_volume;
    private int praise_volume;
    /**
     * praise_status and praise_volume are set separately, so code that flips the mark must also
     * move the count. For example, a row at 5 with praise_status false becomes 6 with
     * praise_status true.
     */
    private boolean praise_status;
    /**
     * Image references are kept as plain strings.
     */
    private List<String> img_arr;
    /** The demand's label name, shown as it is. */
    private String demand_type;
    private String site;
    /**
     * start_time and end_time are plain strings, not parsed dates.
     */
    private String start_time;
    private String end_time;
    /** 0 open, 1 resolved, 2 revoked. */
    private int demand_status;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public String getCreate_time() {
        return create_time;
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

    public int getPraise_volume() {
        return praise_volume;
    }

    public void setPraise_volume(int praise_volume) {
        this.praise_volume = praise_volume;
    }

    public boolean isPraise_status() {
        return praise_status;
    }

    public void setPraise_status(boolean praise_status) {
        this.praise_status = praise_status;
    }

    public List<String> getImg_arr() {
        return img_arr;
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

    public int getDemand_status() {
        return demand_status;
    }

    public static class UserInfoBean {
        private String avatar;
        private String nickname;
        private String profession;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfession() {
            return profession;
        }
    }
}
