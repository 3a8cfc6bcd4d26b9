/*
 * Shows CompareInfos entries in a ListView, each row giving a word and its score as a percentage.
 * The caller supplies the list with setCompares and then refreshes; a null list gives zero rows.
 * getView inflates adapter_compare once per recycled view and keeps its two TextViews in a holder
 * stored as the view's tag.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.CompareInfos;
import com.mg.aiway.utils.Utils;

import java.util.List;

public class CompareAdapter extends BaseAdapter {

    Context context;
    List<CompareInfos> compares;

    public CompareAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list without refreshing the view.
     */
    public void setCompares(List<CompareInfos> compares) {
        this.compares = compares;
    }

    @Override
    public int getCount() {
        return compares == null ? 0 : compares.size();
    }

    @Override
    public Object getItem(int position) {
        return compares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompareViewHolder holder;
        // Looks the views up only when inflating; a reused view gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            holder = new CompareViewHolder();
            holder.wordTv = (TextView) convertView.findViewById(R.id.m_txt_tv);
            holder.rateTv = (TextView) convertView.findViewById(R.id.m_rate_tv);
            convertView.setTag(holder);
        } else {
            holder = (CompareViewHolder) convertView.getTag();
        }
        holder.wordTv.setText(compares.get(position).word);
        // Scales the score by 100 as a float and turns it into a string; for example 0.5 becomes
        // "50.0". Utils.setFormat reformats that string with the pattern "0.##", and "%" is
        // appended.
        holder.rateTv.setText(Utils.setFormat("0.##", compares.get(position).score * 100.0F + "") + "%");
        return convertView;
    }

    private static class CompareViewHolder {

        TextView wordTv, rateTv;
    }
}
