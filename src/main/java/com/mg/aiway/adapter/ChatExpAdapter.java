/*
 * Binds TextBean items to item_chat_exp rows by writing each item's content into the tv text view.
 * That view is also registered as a clickable child, so taps on it reach the adapter's child-click
 * listener.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

public class ChatExpAdapter extends BaseQuickAdapter<TextBean, ChatExpAdapter.ChatExpHolder> {

    public ChatExpAdapter() {
        super(R.layout.item_chat_exp);

        addChildClickViewIds(R.id.tv);
    }

    @Override
    protected void convert(@NonNull ChatExpHolder holder, TextBean item) {
        holder.contentView.setText(item.content);
    }

    static class ChatExpHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(view), so findView can already search the item view
         * here.
         */
        private final TextView contentView = findView(R.id.tv);
        public ChatExpHolder(@NonNull View view) {
            super(view);
        }
    }
}
