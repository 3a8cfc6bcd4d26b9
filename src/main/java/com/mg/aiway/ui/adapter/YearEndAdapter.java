/*
 * Shows SortInfo entries in a ListView, one title and one content line per row from
 * adapter_year_end. setSorts keeps the caller's list for display and also copies its elements into
 * allSorts, an owned list. getView reuses a holder created from the inflated view and kept in its
 * tag.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.SortInfo;

import java.util.ArrayList;
import java.util.List;

public class YearEndAdapter extends BaseAdapter {

    Context context;
    List<SortInfo> sorts;
    /**
     * Holds a copy of the elements taken at each setSorts call, so later edits to the caller's
     * list do not reach it.
     */
    List<SortInfo> allSorts = new ArrayList<>();

    public YearEndAdapter(Context context) {
        this.context = context;
    }

    /**
     * The display list is assigned first, so a null argument still sets it before addAll throws.
     */
    public void setSorts(List<SortInfo> sorts) {
        this.sorts = sorts;
        // Clears before copying so each call holds only the newest set.
        allSorts.clear();
        allSorts.addAll(sorts);
    }

    @Override
    public int getCount() {
        return sorts == null ? 0 : sorts.size();
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        YearEndViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_year_end, null);
            holder = new YearEndViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (YearEndViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(sorts.get(position).title);
        holder.contentTv.setText(sorts.get(position).content);
        return convertView;
    }

    static class YearEndViewHolder {

        TextView titleTv, contentTv;
        LinearLayout sortLayout;

        YearEndViewHolder(View view) {
            // sortLayout is looked up with the two text views, but getView binds only the title
            // and content.
            sortLayout = (LinearLayout) view.findViewById(R.id.m_sort_ll);
            titleTv = (TextView) view.findViewById(R.id.m_title_tv);
            contentTv = (TextView) view.findViewById(R.id.m_content_tv);
        }
    }
}
