/*
 * Response envelope for a bill history: status and descinfo describe the outcome, and history
 * holds HistoryBean records. Each record is a flat group of twenty-three string fields plus the
 * boolean isExpanded, which starts false and changes only through setExpanded. Nothing is parsed
 * or checked, so amounts, times and states stay as raw strings and absent values stay null.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class Bills {
    private String descinfo;
    private String status;
    /**
     * Null until set, which is distinct from an empty history list.
     */
    private List<HistoryBean> history;

    public String getDescinfo() {
        return descinfo;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public String getStatus() {
        return status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One bill record; every field except the expanded flag is a plain string.
     */
    public static class HistoryBean {
        /**
         * The field is named isExpanded while its accessors are isExpanded() and setExpanded, so a
         * JavaBeans-based tool sees a property "expanded" while a field-based mapper sees the key
         * "isExpanded".
         */
        private boolean isExpanded=false;
        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
        private String name;
        private String phone;
        private String email;
        /**
         * The type is a String here while the BillType codes are ints, so any comparison with them
         * needs parsing first.
         */
        private String type;
        private String description;
        private String lvl;
        private String sourceid;
        /**
         * Cash and fee are kept as received; they must be parsed before any sum, since joining
         * cash "10" and fee "2" as strings gives "102" rather than 12.
         */
        private String cash;
        private String tradeno;
        /**
         * State and state_msg are stored side by side, and this class does not derive either one
         * from the other.
         */
        private String state;
        private String state_msg;
        private String bank_account;
        private String open_bank;
        private String id_card;
        private String tax_id;
        private String enterprise_address;
        private String enterprise_phone;
        private String header_title;
        private String header_type;
        private String bill_id;
        private String fee;
        /**
         * Raw time string; no format or time zone is applied here.
         */
        private String time;
        private String userid;
        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getLvl() {
            return lvl;
        }

        public String getSourceid() {
            return sourceid;
        }

        public String getFee() {
            return fee;
        }
        public String getCash() {
            return cash;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getState() {
            return state;
        }

        public String getState_msg() {
            return state_msg;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getId_card() {
            return id_card;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public String getHeader_title() {
            return header_title;
        }

        public String getHeader_type() {
            return header_type;
        }

        public String getBill_id() {
            return bill_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLvl(String lvl) {
            this.lvl = lvl;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setState_msg(String state_msg) {
            this.state_msg = state_msg;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setOpen_bank(String open_bank) {
            this.open_bank = open_bank;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setTax_id(String tax_id) {
            this.tax_id = tax_id;
        }

        public void setEnterprise_address(String enterprise_address) {
            this.enterprise_address = enterprise_address;
        }

        public void setEnterprise_phone(String enterprise_phone) {
            this.enterprise_phone = enterprise_phone;
        }

        public void setHeader_title(String header_title) {
            this.header_title = header_title;
        }

        public void setHeader_type(String header_type) {
            this.header_type = header_type;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
