/*
 * Keeps the signed-in user's session and profile (token, user id, gender, avatar, nickname, phone,
 * pay-password flag, supplier id, city) as strings in one named SharedPreferences store through
 * SPUtils. login writes the profile fields together, single setters update them one at a time, and
 * the getters read them back from the same store. isLogin and isBindingPhone derive state from the
 * stored token and phone. shouldLogin uses that state to decide whether to open the login screen.
 */
package com.callezo.framework.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class AccountHelper {

    /**
     * Every accessor opens the store by this one name, so values written by login or a setter are
     * the ones the getters return.
     */
    private static final String SP_NAME = "AccountHelper";
    private static final String SP_ISPAYPWD = "isPayPWD";
    private static final String SP_TOKEN = "token";
    private static final String SP_USERID = "userid";
    private static final String SP_GENDER = "gender";
    private static final String SP_AVATAR = "avatar";
    private static final String SP_NICKNAME = "nickname";
    private static final String SP_PHONE = "phone";
    private static final String SP_CITY = "city";
    private static final String SP_SUPPLIERID = "supplierid";

    private static final AccountHelper INSTANCE = new AccountHelper();

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Logged in means only that the stored token is non-empty; TextUtils.isEmpty treats null and
     * "" the same way.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isBindingPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    /**
     * Each of the seven keys is overwritten, so a null argument replaces the earlier value.
     * Supplier id and city are not written here and keep their values across a new login.
     */
    public static void login(String token, String userid, String gender, String avatar, String nickname, String phone, String isPayPWD) {
        SPUtils.getInstance(SP_NAME).put(SP_TOKEN, token);
        SPUtils.getInstance(SP_NAME).put(SP_USERID, userid);
        SPUtils.getInstance(SP_NAME).put(SP_GENDER, gender);
        SPUtils.getInstance(SP_NAME).put(SP_AVATAR, avatar);
        SPUtils.getInstance(SP_NAME).put(SP_NICKNAME, nickname);
        SPUtils.getInstance(SP_NAME).put(SP_PHONE, phone);
        SPUtils.getInstance(SP_NAME).put(SP_ISPAYPWD, isPayPWD);
    }

    public static String getIsPayPwd() {
        return SPUtils.getInstance(SP_NAME).getString(SP_ISPAYPWD);
    }

    public static void setIsPayPwd(String isPayPWD) {
        SPUtils.getInstance(SP_NAME).put(SP_ISPAYPWD, isPayPWD);
    }

    public static String getPhone() {
        return SPUtils.getInstance(SP_NAME).getString(SP_PHONE);
    }

    public static void setPhone(String phone) {
        SPUtils.getInstance(SP_NAME).put(SP_PHONE, phone);
    }

    public static String getToken() {
        return SPUtils.getInstance(SP_NAME).getString(SP_TOKEN);
    }

    public static String getUserId() {
        return SPUtils.getInstance(SP_NAME).getString(SP_USERID);
    }

    public static String getGender() {
        return SPUtils.getInstance(SP_NAME).getString(SP_GENDER);
    }

    public static String getAvatar() {
        return SPUtils.getInstance(SP_NAME).getString(SP_AVATAR);
    }

    public static void setAvatar(String avatar) {
        SPUtils.getInstance(SP_NAME).put(SP_AVATAR, avatar);
    }

    public static String getNickname() {
        return SPUtils.getInstance(SP_NAME).getString(SP_NICKNAME);
    }

    public static void setNickname(String nickname) {
        SPUtils.getInstance(SP_NAME).put(SP_NICKNAME, nickname);
    }

    public static void setSupplierId(String supplierid) {
        SPUtils.getInstance(SP_NAME).put(SP_SUPPLIERID, supplierid);
    }

    public static String getSupplierId() {
        return SPUtils.getInstance(SP_NAME).getString(SP_SUPPLIERID);
    }

    public static void setCityName(String name) {
        SPUtils.getInstance(SP_NAME).put(SP_CITY, name);
    }
    public static String getCityName() {
        return SPUtils.getInstance(SP_NAME).getString(SP_CITY);
    }
    /**
     * Passes null to login for its seven keys, then clears supplier id and city separately because
     * login leaves them alone. After this, isLogin returns false.
     */
    public static void logout() {
        login(null, null, null, null, null, null,null);
        setSupplierId(null);
        setCityName(null);
    }

    /**
     * Returns true after launching the login screen, so callers can stop. The action is built from
     * the package name: for package "com.example.app" it is "com.example.app.com.action.newLogin".
     */
    public static boolean shouldLogin(Context context) {
        if (!AccountHelper.isLogin()) {
            Intent intent = new Intent(context.getPackageName() + ".com.action.newLogin");
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
