/*
 * Serializable holder for a user's credit figures: two top-level strings and one nested DetailBean
 * with a per-source breakdown, timestamps and a status. No method computes anything: every value
 * is stored and returned as set, and the amounts stay strings, so callers must parse them.
 */
package com.lanlatix.app.ui.deposit.bean;

import java.io.Serializable;

public class MyCreditBean implements Serializable {

    /**
     * Can be null when no detail was set; getDetail returns it as is, so callers check before
     * reading from it.
     */
    private DetailBean detail;
    private String total_line;
    private String credit_line;

    /**
     * Reads only this object's own total_line; it does not fall back to the field of the same name
     * inside detail, and the two can differ.
     */
    public String getTotal_line() {
        return total_line;
    }

    public void setTotal_line(String total_line) {
        this.total_line = total_line;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }



    /**
     * Returns the raw string; a value such as "1500.00" has to be parsed by the caller before any
     * arithmetic.
     */
    public String getCredit_line() {
        return credit_line;
    }

    public void setCredit_line(String credit_line) {
        this.credit_line = credit_line;
    }

    /**
     * Static so it can be created and deserialized without an outer MyCreditBean. It implements
     * Serializable itself because a non-serializable field would make serializing the outer bean
     * throw NotSerializableException whenever detail is set.
     */
    public static class DetailBean  implements Serializable{

        private String id;
        private String user_id;
        /**
         * The *_improve, give_friend, invite_line, use_line and unused_line amounts are kept as
         * separate strings; nothing here checks that they add up to total_line.
         */
        private String base_line;
        private String idphoto_improve;
        private String dgphoto_improve;
        private String dlphoto_improve;
        private String jobinfo_improve;
        private String friend_improve;
        private String give_friend;
        private String use_line;
        private String total_line;
        /**
         * sort and status are ints that read 0 until set, so a 0 cannot be told apart from a
         * missing value.
         */
        private int sort;
        private int status;
        /**
         * Timestamps are kept as raw strings; no format or time zone is applied.
         */
        private String create_time;
        private String update_time;
        private String delete_time;
        private String invite_line;
        private String unused_line;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getBase_line() {
            return base_line;
        }

        public void setBase_line(String base_line) {
            this.base_line = base_line;
        }

        public String getIdphoto_improve() {
            return idphoto_improve;
        }

        public void setIdphoto_improve(String idphoto_improve) {
            this.idphoto_improve = idphoto_improve;
        }

        public String getDgphoto_improve() {
            return dgphoto_improve;
        }

        public void setDgphoto_improve(String dgphoto_improve) {
            this.dgphoto_improve = dgphoto_improve;
        }

        public String getDlphoto_improve() {
            return dlphoto_improve;
        }

        public void setDlphoto_improve(String dlphoto_improve) {
            this.dlphoto_improve = dlphoto_improve;
        }

        public String getJobinfo_improve() {
            return jobinfo_improve;
        }

        public void setJobinfo_improve(String jobinfo_improve) {
            this.jobinfo_improve = jobinfo_improve;
        }

        public String getFriend_improve() {
            return friend_improve;
        }

        public void setFriend_improve(String friend_improve) {
            this.friend_improve = friend_improve;
        }

        public String getGive_friend() {
            return give_friend;
        }

        public void setGive_friend(String give_friend) {
            this.give_friend = give_friend;
        }

        public String getUse_line() {
            return use_line;
        }

        public void setUse_line(String use_line) {
            this.use_line = use_line;
        }

        public String getTotal_line() {
            return total_line;
        }

        public void setTotal_line(String total_line) {
            this.total_line = total_line;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public String getInvite_line() {
            return invite_line;
        }

        public void setInvite_line(String invite_line) {
            this.invite_line = invite_line;
        }

        /**
         * Like every accessor in this class, returns the stored string without conversion.
         */
        public String getUnused_line() {
            return unused_line;
        }

        public void setUnused_line(String unused_line) {
            this.unused_line = unused_line;
        }
    }
}
