/*
 * Lists sections by main name for single choice using BaseQuickAdapter. The choice is tracked both
 * as selectedPosition and as a flag on each item, which convert passes to the title view.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;

public class TextSelectAdapter extends BaseQuickAdapter<ArticleTypeSectionBean, TextSelectAdapter.TextSelectHolder> {

    public TextSelectAdapter() {
        super(R.layout.item_text_select3);
    }

    /**
     * Starts at 0 without flagging item 0, so getSelectedItem returns the first item before it is
     * shown as selected.
     */
    private int selectedPosition = 0;


    public void setSelectedPosition(int position) {
        // Selecting the current position again returns early; otherwise only the old and new rows
        // change flags and are notified.
        if (position == selectedPosition) {
            return;
        }

        // 取消之前的选中状态
        getItem(selectedPosition).setSelected(false);
        notifyItemChanged(selectedPosition);

        // 设置新的选中状态
        getItem(position).setSelected(true);
        notifyItemChanged(position);

        selectedPosition = position;
    }

    @Override
    protected void convert(@NonNull TextSelectHolder helper, ArticleTypeSectionBean item) {
        helper.titleView.setText(item.getMainName());
        helper.titleView.setSelected(item.isSelected());
    }


    static class TextSelectHolder extends BaseViewHolder {

        private final TextView titleView;

        public TextSelectHolder(@NonNull View context) {
            super(context);
            titleView = findView(R.id.content_tv);
        }

    }

    public ArticleTypeSectionBean getSelectedItem() {
        // Reads by index rather than by flag, returning null when the list is shorter than the
        // stored position.
        if (getItemCount() > selectedPosition) {
            return getItem(selectedPosition);
        }
        return null;
    }
}
