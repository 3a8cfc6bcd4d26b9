/*
 * A ListView adapter that shows an array of strings as bordered labels, with one label
 * highlighted. Callers set the array with setItems and choose the highlighted row by writing
 * selectedPosition. getView reuses rows through a ButterKnife-bound ViewHolder kept in the row's
 * tag, and it restyles every row on each call. headerWidth is only stored and returned here.
 */
package com.mg.aiway.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aiway.R;
import com.mg.aiway.utils.Utils;

public class TableAdapter extends BaseAdapter {

    Context context;
    String[] items;
    /**
     * Row height in dp. Zero or below keeps the layout's own height.
     */
    public int itemHeight;
    private int headerWidth = 0;
    public int selectedPosition = 0;

    public TableAdapter(Context context) {
        this.context = context;
    }

    public int getHeaderWidth() {
        return headerWidth;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list can be shown before setItems is called.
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
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The label gets a fixed width of 88 and a height of itemHeight, both passed through
        // Utils.dip2px. For example, itemHeight 40 gives an 88 by 40 label.
        if (itemHeight > 0) {
            mViewHolder.mNameTv.setLayoutParams(new LinearLayout.LayoutParams(Utils.dip2px(context, 88.0F), Utils.dip2px(context, itemHeight)));
        }
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the look of a previously selected row.
        if (selectedPosition == position) {
            mViewHolder.mNameTv.setBackgroundResource(R.drawable.stroke_cf1445d_cffeef0_r13);
            mViewHolder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            mViewHolder.mNameTv.setBackgroundResource(R.drawable.stroke_ce8e8e8_cf8f8f8_r13);
            mViewHolder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        mViewHolder.mNameTv.setText(items[position]);
        return convertView;
    }

    public void setHeaderWidth(int width) {
        headerWidth = width;
    }

    /**
     * Only stores the array and does not call notifyDataSetChanged, so a list already on screen
     * redraws only when that is called.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    static class ViewHolder {
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
