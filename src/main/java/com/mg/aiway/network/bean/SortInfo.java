/*
 * Template entry that also acts as its own container, through sorts, and as a row for a sectioned
 * list adapter.
 */
package com.mg.aiway.network.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 写作模板分类（assets 下 sort*.data）。文件本身是一个 SortInfo，sorts 为全部条目；type 为所属分类，
 * creaters 为创作页的输入项；type 为 -999 的条目是分类标题。两个条目的 promptId 相同即视为同一条目（收藏列表据此查找与删除）。
 */
public class SortInfo implements SectionEntity {
    public String promptId;
    public String title;
    public String content;
    public int type;
    public List<SortInfo> sorts;
    public List<CreaterInfo> creaters;
    private boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    @Override
    public boolean isHeader() {
        // The -999 marker makes a row a section header for SectionEntity adapters; any other type
        // is an ordinary item.
        return type == -999;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortInfo)) return false;
        String other = ((SortInfo) o).promptId;
        return promptId == null ? other == null : promptId.equals(other);
    }

    @Override
    public int hashCode() {
        return promptId == null ? 0 : promptId.hashCode();
    }
}
