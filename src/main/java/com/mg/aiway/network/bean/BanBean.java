/*
 * Response envelope listing users, each held as a UsersDTO of string fields. The outer status and
 * descinfo describe the response, while each UsersDTO has its own separate status. Nothing here
 * fills in or validates fields, so absent values stay null.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class BanBean {

    private String status;
    private String descinfo;
    private List<UsersDTO> users;

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public List<UsersDTO> getUsers() {
        return users;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsers(List<UsersDTO> users) {
        this.users = users;
    }

    /**
     * One user record with account ids, auth type, name and contact channels (telephone, email,
     * weixin, qq), all kept as raw strings with no parsing or format checks.
     */
    public static class UsersDTO {

        private String authType;
        private String telephone;
        private String name;
        /**
         * The user id is a string here, so any numeric comparison needs parsing first.
         */
        private String userid;
        private String weixin;
        private String email;
        private String qq;
        private String appid;
        /**
         * Per-user status, separate from the envelope's response status.
         */
        private String status;
        private String df;

        public String getAppid() {
            return appid;
        }

        public String getAuthType() {
            return authType;
        }

        public String getDf() {
            return df;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getQq() {
            return qq;
        }

        public String getStatus() {
            return status;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUserid() {
            return userid;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
