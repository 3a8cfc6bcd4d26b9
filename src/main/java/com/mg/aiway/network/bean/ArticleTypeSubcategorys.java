/*
 * Read-only subcategory entry: a numeric id and a display name, with getters only.
 */
package com.mg.aiway.network.bean;

/**
 * 范文小类（1138 items[].subCategorys）。
 */
public class ArticleTypeSubcategorys {
    private int id;
    private String subName;

    public int getId() {
        return id;
    }

    public String getSubName() {
        return subName;
    }
}
