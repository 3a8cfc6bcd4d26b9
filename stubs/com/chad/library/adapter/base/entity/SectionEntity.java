/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.entity.SectionEntity), which the registry does not serve: a row of a sectioned list that is either a header or an ordinary item.
 */
package com.chad.library.adapter.base.entity;

public interface SectionEntity {
    int HEADER_TYPE = -99;
    int NORMAL_TYPE = -100;

    boolean isHeader();

    /** The adapter view type of this row. */
    default int getItemType() {
        return isHeader() ? HEADER_TYPE : NORMAL_TYPE;
    }
}
