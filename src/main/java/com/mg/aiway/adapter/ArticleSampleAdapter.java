/*
 * Shows a list of ArticleSampleInfo entries, each row with a title and a description. The row
 * layout id is fixed when the adapter is built, and the inner view holder reads it each time
 * onCreateViewHolder makes a new row. Item storage and change notifications come from
 * BaseListAdapter.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.ArticleSampleInfo;

import androidx.annotation.NonNull;

/**
 * 通用文案列表
 */
public class ArticleSampleAdapter extends BaseListAdapter<ArticleSampleInfo> {
    /**
     * Read by ArticleSampleViewHolder's constructor, so it must hold a real layout before the
     * first row is created. Both constructors set it, so the -1 start value is always replaced.
     */
    private int layoutId = -1;

    public ArticleSampleAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_universal_text;
    }

    public ArticleSampleAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleSampleViewHolder();
    }

    private final class ArticleSampleViewHolder extends BaseItemViewHolder {
        private final TextView titleView, descView;
        private final LinearLayout bgLayout;

        private ArticleSampleViewHolder() {
            // The holder is an inner class, so it reads the enclosing adapter's layoutId at the
            // moment the row is created.
            super(layoutId);
            this.titleView = (TextView) findViewById(R.id.title_tv);
            this.descView = (TextView) findViewById(R.id.text_tv);
            this.bgLayout = (LinearLayout) findViewById(R.id.bg_ll);
        }

        @Override
        public void bind(int index) {
            // The item is looked up by index in BaseListAdapter's list on every bind, so a
            // recycled holder always shows the current item for its row.
            ArticleSampleInfo data = ArticleSampleAdapter.this.getItem(index);
            titleView.setText(data.getTitleName());
            descView.setText(data.getDescription());
        }
    }
}
