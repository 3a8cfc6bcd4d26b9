/*
 * One main category from the article type listing: an id and mainName with its list of
 * ArticleTypeSubcategorys, which stays null until set.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class ArticleTypeItems {

    private int id;
    private String mainName;
    private List<ArticleTypeSubcategorys> subCategorys;

    public int getId() {
        return id;
    }

    public String getMainName() {
        return mainName;
    }

    public List<ArticleTypeSubcategorys> getSubCategorys() {
        return subCategorys;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setSubCategorys(List<ArticleTypeSubcategorys> subCategorys) {
        this.subCategorys = subCategorys;
    }

}
