/*
 * Shows RecordEntity items as item_fav_records rows, writing each record's text into content_tv.
 * No child views are registered for clicks. Implementing LoadMoreModule lets the BaseQuickAdapter
 * library attach its load-more support to this adapter.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.db.model.RecordEntity;

public class FavRecordAdapter
        extends BaseQuickAdapter<RecordEntity, FavRecordAdapter.FavHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {


    public FavRecordAdapter() {
        super(R.layout.item_fav_records);
    }

    @Override
    protected void convert(@NonNull FavHolder holder, RecordEntity item) {
        TextView contentView = holder.getView(R.id.content_tv);
        contentView.setText(item.record);
    }

    static class FavHolder extends BaseViewHolder {

        public FavHolder(@NonNull View view) {
            super(view);
        }
    }
}
