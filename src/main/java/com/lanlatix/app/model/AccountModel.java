/*
 * Mutable holder for one account record. Each private field has a plain getter and setter that
 * store and return the value as given, with no validation, copying or null handling. Field names
 * use underscores, so the accessor names follow them, as in getBrowser_token or getCredit_line.
 * Numeric fields read as 0 until set and reference fields read as null. The four *_photo/jobinfo
 * status ints also appear by the same names in CreditModel, but nothing here keeps the two in
 * step.
 */
package com.lanlatix.app.model;

public class AccountModel {

    private String id;
    private String number;
    private String mobile;
    private int gender;
    /**
     * browser_token and mobile_token are separate strings, so setting one leaves the other as it
     * was.
     */
    private String browser_token;
    private String mobile_token;
    private String nickname;
    /**
     * credit_line is kept as text, not a number, so any arithmetic needs the caller to parse it
     * and to handle a null or malformed value.
     */
    private String credit_line;
    private String avatar;
    /**
     * Declared as Object, like city_id, register_platform and the other Object fields below, so
     * the stored value keeps whatever runtime type it was given; callers must check for null and
     * for that type before casting.
     */
    private Object birthday;
    private String job;
    private Object city_id;
    private String city_name;
    /**
     * status is an int with no range check: any value set is returned as is, and an unset field
     * reads 0.
     */
    private int status;
    private String wx_id;
    private String wb_id;
    private String qq_id;
    /**
     * login_num changes only through setLogin_num; nothing in this class increments it.
     */
    private int login_num;
    private String register_ip;
    private String login_ip;
    /**
     * Times such as last_login_time and create_time are kept as raw strings, and no parsing or
     * format check happens here.
     */
    private String last_login_time;
    private String login_platform;
    private Object register_platform;
    private String create_time;
    /**
     * base_status through jobinfo_status are ints with no shared constants or checks here; 0 is
     * both the default and any meaning a caller gives it, so an unset value cannot be told apart
     * from a stored 0.
     */
    private int base_status;
    private int idphoto_status;
    private String pay_password;
    private int dgphoto_status;
    private int dlphoto_status;
    private int jobinfo_status;
    /**
     * supplier_id, black_id, invite_uid, idcard_name and idcard_number are Object too, so one id
     * may hold a String, a Number or null, depending on what was assigned.
     */
    private Object supplier_id;
    private Object black_id;
    private Object invite_uid;
    private Object idcard_name;
    private Object idcard_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBrowser_token() {
        return browser_token;
    }

    public void setBrowser_token(String browser_token) {
        this.browser_token = browser_token;
    }

    public String getMobile_token() {
        return mobile_token;
    }

    public void setMobile_token(String mobile_token) {
        this.mobile_token = mobile_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCredit_line() {
        return credit_line;
    }

    public void setCredit_line(String credit_line) {
        this.credit_line = credit_line;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored Object unchanged; a caller that expects a String must check for null and
     * cast, or call toString.
     */
    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Object getCity_id() {
        return city_id;
    }

    public void setCity_id(Object city_id) {
        this.city_id = city_id;
    }

    /**
     * city_name is independent of city_id, so updating one does not update the other.
     */
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public String getWb_id() {
        return wb_id;
    }

    public void setWb_id(String wb_id) {
        this.wb_id = wb_id;
    }

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public int getLogin_num() {
        return login_num;
    }

    public void setLogin_num(int login_num) {
        this.login_num = login_num;
    }

    public String getRegister_ip() {
        return register_ip;
    }

    public void setRegister_ip(String register_ip) {
        this.register_ip = register_ip;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getLogin_platform() {
        return login_platform;
    }

    public void setLogin_platform(String login_platform) {
        this.login_platform = login_platform;
    }

    public Object getRegister_platform() {
        return register_platform;
    }

    public void setRegister_platform(Object register_platform) {
        this.register_platform = register_platform;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getBase_status() {
        return base_status;
    }

    public void setBase_status(int base_status) {
        this.base_status = base_status;
    }

    public int getIdphoto_status() {
        return idphoto_status;
    }

    public void setIdphoto_status(int idphoto_status) {
        this.idphoto_status = idphoto_status;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public int getDgphoto_status() {
        return dgphoto_status;
    }

    public void setDgphoto_status(int dgphoto_status) {
        this.dgphoto_status = dgphoto_status;
    }

    public int getDlphoto_status() {
        return dlphoto_status;
    }

    public void setDlphoto_status(int dlphoto_status) {
        this.dlphoto_status = dlphoto_status;
    }

    public int getJobinfo_status() {
        return jobinfo_status;
    }

    public void setJobinfo_status(int jobinfo_status) {
        this.jobinfo_status = jobinfo_status;
    }

    public Object getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(Object supplier_id) {
        this.supplier_id = supplier_id;
    }

    public Object getBlack_id() {
        return black_id;
    }

    public void setBlack_id(Object black_id) {
        this.black_id = black_id;
    }

    public Object getInvite_uid() {
        return invite_uid;
    }

    public void setInvite_uid(Object invite_uid) {
        this.invite_uid = invite_uid;
    }

    public Object getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(Object idcard_name) {
        this.idcard_name = idcard_name;
    }

    public Object getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(Object idcard_number) {
        this.idcard_number = idcard_number;
    }
}
