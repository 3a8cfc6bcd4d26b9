/*
 * Supplies AdapterView rows from three parallel arrays: icon resource ids, titles and
 * descriptions. The row count comes from titles alone. Callers must set all three arrays before
 * display, and icons and descriptions must each be at least as long as titles. selectedPosition is
 * public and starts at -1, but getView never reads it.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiway.R;

public class OptionAdapter2 extends BaseAdapter {
    Context context;
    String[] titles,descriptions;
    int[] icons;
    /**
     * -1 stands for no selection and is only set or read by code outside this class.
     */
    public int selectedPosition=-1;
    public OptionAdapter2(Context context) {
        this.context=context;
    }

    public void setDescriptions(String[] descriptions){
        this.descriptions=descriptions;
    }

    @Override
    public int getCount() {
        // Only titles decides the count, so a shorter icons or descriptions array fails at its
        // first missing index.
        return titles==null?0:titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder = null;
        if (convertView == null) {
            // Views are looked up only on first inflation and kept in the holder on the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            holder = new OptionViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.m_pic_iv);
            holder.nameView=(TextView)convertView.findViewById(R.id.m_name_tv);
            holder.hintView=(TextView)convertView.findViewById(R.id.m_hint_tv);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }

        // The same position indexes all three arrays, which keeps icon, title and description
        // aligned.
        holder.iconView.setImageResource(icons[position]);
        holder.nameView.setText(titles[position]);
        holder.hintView.setText(descriptions[position]);
        return convertView;
    }

    public void setTitles(String[] titles){
        this.titles=titles;
    }
    public void setIcons(int[] icons){
        this.icons=icons;
    }

    private static class OptionViewHolder {
        ImageView iconView;
        TextView nameView,hintView;
    }
}
