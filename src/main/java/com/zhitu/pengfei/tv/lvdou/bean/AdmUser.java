/*
 * Gson model of a user reply from the API: a code and a message wrapped around data.userinfo,
 * which holds username, token, vip and money. UserSession saves it as JSON and reads it back
 * through objectFromData.
 */
package com.zhitu.pengfei.tv.lvdou.bean;

import com.google.gson.Gson;

/** A user reply of the API: {code, msg, data{userinfo{username, token, vip, money}}}. */
public class AdmUser {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Returns null when the text is not valid JSON for this shape, so UserSession.isLogin treats
     * that case as no user.
     */
    public static AdmUser objectFromData(String str) {
        try {
            return new Gson().fromJson(str, AdmUser.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes mirror the JSON nesting, and Gson matches the private fields by name.
     */
    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }
    }

    public static class UserinfoBean {
        private String username;
        private String token;
        private int vip;
        private String money;

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public int getVip() {
            return vip;
        }

        public String getMoney() {
            return money;
        }
    }
}
