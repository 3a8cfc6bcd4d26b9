/*
 * Lists SortInfo entries as title-plus-icon rows and filters them by title text. setNewInstance
 * keeps a copy of each list it receives in allSorts. filter rebuilds the displayed data from that
 * copy, keeping titles that contain the query case-insensitively, then redraws. Each row's icon
 * source is looked up in Utils.getWorkSortMap by promptId, with a placeholder chosen by the id.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SortInfoAdapter extends BaseQuickAdapter<SortInfo, SortInfoAdapter.SortHolder> {

    /**
     * Master copy that survives filtering, because filter empties getData() before refilling it.
     */
    List<SortInfo> allSorts = new ArrayList<>();

    public SortInfoAdapter() {
        super(R.layout.item_sort_work);
    }

    @Override
    protected void convert(@NonNull SortHolder holder, SortInfo item) {
        holder.titleView.setText(item.title);
        // Four specific promptId values each get their own placeholder drawable; any other id,
        // including null, falls to the last branch. Every branch loads from the same map entry
        // keyed by promptId.
        if ("151".equals(item.promptId)) {
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_gwxz)
                    .load(Utils.getWorkSortMap().get(item.promptId))
                    .into(holder.iconView);
        } else if ("152".equals(item.promptId)) {
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_xztz)
                    .load(Utils.getWorkSortMap().get(item.promptId))
                    .into(holder.iconView);
        } else if ("153".equals(item.promptId)) {
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_gzjh)
                    .load(Utils.getWorkSortMap().get(item.promptId))
                    .into(holder.iconView);
        } else if ("156".equals(item.promptId)) {
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_gzhb)
                    .load(Utils.getWorkSortMap().get(item.promptId))
                    .into(holder.iconView);
        } else {
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_xhsfg)
                    .load(Utils.getWorkSortMap().get(item.promptId))
                    .into(holder.iconView);
        }
    }

    static class SortHolder extends BaseViewHolder {
        private final TextView titleView = findView(R.id.title_tv);
        private final ImageView iconView = findView(R.id.iv);

        public SortHolder(@NonNull View view) {
            super(view);
        }
    }

    public void filter(String chatMessage) {
        if (!StringUtil.isEmpty(chatMessage)) {
            // Backslashes are stripped first, so a query a\b searches for ab.
            chatMessage = chatMessage.replaceAll("\\\\", "");
        }
        getData().clear();
        // Pattern.quote makes the query literal, so characters such as ( or . match themselves. An
        // empty query matches every title and restores the full list.
        Pattern regex = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(chatMessage)));
        for (int i = 0; i < allSorts.size(); i++) {

            if(regex.matcher(allSorts.get(i).title).find()) {
                getData().add(allSorts.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setNewInstance(@Nullable List<SortInfo> data) {
        super.setNewInstance(data);

        // allSorts is cleared before copying, so each call replaces the master list rather than
        // adding to it; a null list leaves it empty.
        allSorts.clear();
        if (data != null) {
            allSorts.addAll(data);
        }
    }
}
