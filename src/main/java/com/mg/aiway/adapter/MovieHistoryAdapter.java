/*
 * Shows RecordEntity entries as item_movie_history_records rows, using the same view ids as the
 * history list: record text plus timeStamp rendered as date and time. The delete view is
 * registered for child clicks, so taps on it reach the adapter's child-click listener.
 * LoadMoreModule adds load-more support.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.db.model.RecordEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MovieHistoryAdapter
        extends BaseQuickAdapter<RecordEntity, MovieHistoryAdapter.MovieHistoryHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * Shared across rows: each convert call overwrites the single Date with the item's millisecond
     * timestamp before formatting it in the default time zone, so no per-row objects are created.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    private Date date = new Date();

    public MovieHistoryAdapter() {
        super(R.layout.item_movie_history_records);

        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull MovieHistoryHolder holder, RecordEntity item) {
        TextView contentView = holder.getView(R.id.item_history_content);
        TextView timeView = holder.getView(R.id.item_history_time);

        contentView.setText(item.record);
        date.setTime(item.timeStamp);
        timeView.setText(dateFormat.format(date));
    }

    static class MovieHistoryHolder extends BaseViewHolder {

        public MovieHistoryHolder(@NonNull View view) {
            super(view);
        }
    }
}
