/*
 * Backs a selectable list where each TextBean row shows a title and selection icon and, when the
 * bean carries a nested mTextBean, a second title and icon beside it. selectItem routes a tap
 * either to selectSingle, which clears every flag in both columns before setting one, or to
 * toggleItem, which flips one flag. Both redraw the whole list. getSelectedItems and
 * getSelectedTitles then read those flags back in row order.
 */
package com.mg.aiway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectTextAdapter extends BaseListAdapter<TextBean>{

    // 0: single selection, otherwise multiple selection
    private int selectMode;

    public MultiSelectTextAdapter(Context context) {
        super(context);
        selectMode = 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void toggleItem(int position, int iconPosition) {
        if (iconPosition == 2) {
            getItems().get(position).mTextBean.toggleSelected();
        }else {
            getItems().get(position).toggleSelected();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectSingle(int position, int iconPosition) {

        // Clears both columns of every row, so after the assignment below exactly one flag is set.
        // Every row must be redrawn because the previous selection may sit in any row or column.
        for (int i = 0, size = getItems().size(); i < size; i++) {
            TextBean textBean = getItems().get(i);
            textBean.selected = false;
            if (textBean.mTextBean != null) {
                textBean.mTextBean.selected = false;
            }
        }
        if (iconPosition == 2) {
            getItems().get(position).mTextBean.selected = true;
        }else {
            getItems().get(position).selected = true;
        }

        notifyDataSetChanged();
    }

    /**
     * Walks rows in order, checking a row's own item before its nested one, so the result follows
     * screen order. In single mode the loop stops at the first selected item, returning at most
     * one bean.
     */
    public List<TextBean> getSelectedItems() {
        List<TextBean> list = new ArrayList<>();
        for (int i = 0, size = getItems().size(); i < size; i++) {
            TextBean textBean = getItems().get(i);
            if (textBean.selected) {
                list.add(textBean);
                if (selectMode == 0) {
                    break;
                }
            }
            if (textBean.mTextBean != null) {
                if(textBean.mTextBean.selected) {
                    list.add(textBean.mTextBean);
                    if (selectMode == 0) {
                        break;
                    }
                }
            }
        }
        return list;
    }

    public String getSelectedTitles() {
        StringBuilder textBuilder = new StringBuilder();
        List<TextBean> list = getSelectedItems();
        for (int i = 0, size = list.size(); i < size; i++) {
            textBuilder.append(list.get(i).title);
            textBuilder.append("、");
        }
        if (textBuilder.length() == 0) {
            return "";
        }
        // Each title is followed by the one-character separator 、, and this drops the last one:
        // titles A and B build A、B、 and return A、B. With nothing selected the builder stays empty,
        // and the empty string was returned above.
        return textBuilder.deleteCharAt(textBuilder.length() - 1).toString();
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void selectItem(int position, int iconPosition) {
        if (selectMode == 0) {
            selectSingle(position, iconPosition);
        }else {
            toggleItem(position, iconPosition);

        }

    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoubleTextHolder();
    }

    /**
     * Only changes how later taps are handled. Flags already set stay, and in mode 0
     * getSelectedItems reports only the first of them.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    private final class DoubleTextHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final TextView contentView2 = findViewById(R.id.content_tv2);
        private final ImageView iconView = findViewById(R.id.iv);
        private final ImageView iconView2 = findViewById(R.id.iv2);

        private DoubleTextHolder() {
            super(R.layout.item_text_select_double);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            contentView.setText(item.title);
            iconView.setSelected(item.selected);

            // Holders are recycled, so the second column must be hidden again when the bean has no
            // nested item; otherwise a previous row's text and icon would remain. GONE also frees
            // its space.
            if(item.mTextBean != null) {
                contentView2.setVisibility(View.VISIBLE);
                iconView2.setVisibility(View.VISIBLE);

                contentView2.setText(item.mTextBean.title);
                // Only the second icon takes its image from the bean; the first keeps whatever the
                // layout gives it.
                iconView2.setImageResource(item.mTextBean.imgId);
                iconView2.setSelected(item.mTextBean.selected);
            }else {
                contentView2.setVisibility(View.GONE);
                iconView2.setVisibility(View.GONE);
            }
        }
    }
}
