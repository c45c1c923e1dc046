package com.lanlatix.app.ui.account;

/**
 * Contract for switching between login modes; the constants below are the only values passed as
 * way.
 */
public interface ActionLogin {

    //根据验证码登陆
    int LOGIN_BY_CODE = 1;
    //根据密码登陆
    int LOGIN_BY_PASSWORD = 2;

    /**切换登陆方式
     * @param way 登陆方式
     */
    void changeLoginWay(int way);
}
