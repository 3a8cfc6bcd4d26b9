/*
 * Binds work-list entries to a task name, a cover image, a status label and the creation time. It
 * registers iv_more as a child click view so the BaseQuickAdapter child-click listener fires for
 * it. The cover and label follow getStatus(): 3 loads the cover URL with ic_work_df as placeholder
 * and hides the label. 2 shows ic_work_df with the label "失败". Any other value hides the label and
 * ends with ic_work_df2 as the cover.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.WorkVideoRemoveSubtitlesBean;
import com.mg.baseutils.util.DateUtil;
import com.mg.baseutils.image.ImageLoader;

public class WorkListAdapter extends BaseQuickAdapter<WorkVideoRemoveSubtitlesBean, WorkListAdapter.WorkListViewHolder> {
    public WorkListAdapter() {
        super(R.layout.item_work_list);
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    protected void convert(@NonNull WorkListViewHolder holder, WorkVideoRemoveSubtitlesBean item) {
        holder.nameText.setText(item.getTaskName());
        // Status 3 still sets the label text even though the label is hidden.
        if (item.getStatus() == 3) {
            holder.statusText.setVisibility(View.GONE);
            holder.statusText.setText("已完成");
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getCoverUrl()).into(holder.coverImage);
        } else {
            // For any status other than 3, the default cover is loaded first; in the final else
            // branch a second Glide load into the same view replaces it with ic_work_df2.
            Glide.with(getContext()).load(R.mipmap.ic_work_df)
                    .into(holder.coverImage);
            if (item.getStatus() == 2) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("失败");
            } else {
                holder.statusText.setVisibility(View.GONE);
                Glide.with(getContext()).load(R.mipmap.ic_work_df2)
                        .into(holder.coverImage);
            }
        }
        // createTime is divided by 1000 with long integer division (for example, 12345 becomes
        // "12"), and that decimal string is formatted with DateUtil.DEFAULT_PATTERN.
        holder.descText.setText(DateUtil.formatTimestamp("" + item.getCreateTime() / 1000L, DateUtil.DEFAULT_PATTERN));

    }

    public WorkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class WorkListViewHolder extends BaseViewHolder {
        private final TextView nameText = findView(R.id.tv_name);
        private final TextView statusText = findView(R.id.tv_status);
        private final TextView descText = findView(R.id.tv_desc);
        private final ImageView coverImage = findView(R.id.iv);
        private final ImageView moreIcon = findView(R.id.iv_more);

        public WorkListViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
