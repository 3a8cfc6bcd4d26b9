/*
 * Reports selection as a position-to-flag map plus ranges; inserts and removals pass start and
 * count, while range selection passes start and end indices.
 */
package com.mg.aiway.api.callback;

import java.util.HashMap;

public interface SelectionListener {
    void onSelectionChanged(HashMap<Integer, Boolean> selectedMap);
    void onRangeAdded(int startIndex, int count);  // 范围插入
    void onRangeRemoved(int startIndex, int count);// 范围删除
    void onRangeSelected(int startIdx, int endIdx);// 范围选中
}
