/*
 * Shows TextBean options in a ListView, each row with an icon, a title and a tip from
 * adapter_option2. The list starts as an empty ArrayList. setBeans replaces it, addBeans appends
 * to whatever list is current, and getBeans exposes that same list. The caller refreshes after any
 * change, and getView reuses a tagged holder.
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
import com.mg.aiway.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends BaseAdapter {

    Context context;
    private List<TextBean> beans = new ArrayList<>();

    /**
     * Public selection marker that starts at -1, meaning none chosen; getView does not read it.
     */
    public int selectedPosition = -1;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    public void setBeans(List<TextBean> beans) {
        // After this call, addBeans and getBeans work on the caller's list itself, and a null list
        // makes addBeans throw.
        this.beans = beans;
    }

    public void addBeans(List<TextBean> beans) {
        // Appends in place without refreshing the view.
        this.beans.addAll(beans);
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public TextBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option2, null);
            holder = new OptionViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.m_pic_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.m_name_tv);
            holder.tipTv = (TextView) convertView.findViewById(R.id.tip_tv);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        TextBean tb = beans.get(position);
        // imgId is used as a drawable resource id, and title and text fill the two labels.
        holder.icon.setImageResource(tb.imgId);
        holder.nameTv.setText(tb.title);
        holder.tipTv.setText(tb.text);
        return convertView;
    }

    private static class OptionViewHolder {
        ImageView icon;
        TextView nameTv, tipTv;
    }

    public List<TextBean> getBeans() {
        return beans;
    }
}
