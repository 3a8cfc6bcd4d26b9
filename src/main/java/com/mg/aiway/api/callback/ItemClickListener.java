package com.mg.aiway.api.callback;

/**
 * 通用点击监听器接口
 */
public interface ItemClickListener {
    /**
     * 处理项点击事件
     *
     * @param position 被点击的项
     */
    void onItemsClick(int position);
}
