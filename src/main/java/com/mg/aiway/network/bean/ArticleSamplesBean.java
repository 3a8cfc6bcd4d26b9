/*
 * Response envelope for an article sample list: status and descinfo describe the outcome, and
 * articles holds the ArticleSampleInfo items, which stay null until set.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class ArticleSamplesBean {

    private String status;
    private String descinfo;
    private List<ArticleSampleInfo> articles;


    public List<ArticleSampleInfo> getArticles() {
        return articles;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setArticles(List<ArticleSampleInfo> articles) {
        this.articles = articles;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
