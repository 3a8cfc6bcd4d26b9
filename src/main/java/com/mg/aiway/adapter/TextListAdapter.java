/*
 * Shows TextBean examples with a title and a body text, and can show either all of them or only
 * the first three. getSize is overridden to return count, so BaseListAdapter's getItemCount
 * reports count instead of the list size. Because count starts at 0, no rows appear until setCount
 * or toggleExpanded is called.
 */
package com.mg.aiway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

import androidx.annotation.NonNull;

public class TextListAdapter extends BaseListAdapter<TextBean> {
    private int layoutId = R.layout.item_create_example;

    public TextListAdapter(Context context) {
        super(context);
    }

    public TextListAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }
    /**
     * This is the number of rows shown. It must not exceed the list size, because bind reads each
     * index from the list.
     */
    int count = 0;
    @SuppressLint("NotifyDataSetChanged")
    public void toggleExpanded() {
        // It switches between showing everything and showing three. For example, with 10 items, a
        // count of 10 becomes 3, and a count of 3 becomes 10.
        if (count==getItems().size()) {
            count = 3;
        }else{
            count= getItems().size();
        }
        notifyDataSetChanged();

    }

    @Override
    public int getSize() {
        return count;
    }
    public void setCount(int count){
        this.count=count;
    }

    private final class TextViewHolder extends BaseItemViewHolder {
        private final TextView titleView, contentView;

        private TextViewHolder() {
            super(layoutId);
            this.titleView = (TextView) findViewById(R.id.title_tv);
            this.contentView = (TextView) findViewById(R.id.content_tv);
        }

        @Override
        public void bind(int index) {
            TextBean data = TextListAdapter.this.getItem(index);
            titleView.setText(data.title);
            contentView.setText(data.text);
        }
    }
}
