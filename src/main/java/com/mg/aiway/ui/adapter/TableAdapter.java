/*
 * Shows an array of string labels in a list, highlighting the label whose position equals
 * checkedIndex. A positive itemHeight fixes each label's size. selectedIndex is kept apart from
 * the highlight and is only stored and returned. setItems stores the array, and a null array gives
 * zero rows.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiway.R;
import com.mg.aiway.utils.Utils;

public class TableAdapter extends BaseAdapter {

    Context context;

    /**
     * checkedIndex picks the highlighted position. itemHeight is in dp, and 0 leaves the layout's
     * own size.
     */
    public int checkedIndex = 0, itemHeight;
    /**
     * Separate from checkedIndex; changing it does not move the highlight.
     */
    private int selectedIndex = 0;

    String[] items;

    public TableAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TableViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            holder = new TableViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TableViewHolder) convertView.getTag();
        }
        // With itemHeight 40, the label gets fixed LinearLayout params 88dp wide and 40dp tall,
        // converted to pixels by Utils.dip2px. When itemHeight is 0, recycled labels keep whatever
        // params they already had.
        if (itemHeight > 0) {
            int h = Utils.dip2px(context, 88.0F);
            int height = Utils.dip2px(context, itemHeight);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(h, height);
            holder.label.setLayoutParams(params);
        }
        // Both branches set the background and the text color, so a recycled label never keeps a
        // highlight from a different position.
        if (checkedIndex == position) {
            holder.label.setBackgroundResource(R.drawable.stroke_cf1445d_cffeef0_r13);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.label.setBackgroundResource(R.drawable.stroke_ce8e8e8_cf8f8f8_r13);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        holder.label.setText(items[position]);
        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    static class TableViewHolder {
        TextView label;

        TableViewHolder(View view) {
            // Only the single label view is looked up and bound.
            label = (TextView) view.findViewById(R.id.m_name_tv);
        }
    }
}
