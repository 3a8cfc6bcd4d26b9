/*
 * Response envelope for the article type listing: status and descinfo report the outcome, and
 * items holds the ArticleTypeItems main categories, which stay null until set.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class ArticleTypesBean {

    private String status;
    private String descinfo;
    private List<ArticleTypeItems> items;

    public String getDescinfo() {
        return descinfo;
    }

    public List<ArticleTypeItems> getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setItems(List<ArticleTypeItems> items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
