/*
 * Lists bill history records in a ListView, one row per Bills.HistoryBean, using the adapter_bill
 * layout. A caller supplies the list with setRecords; getView then parses each record's type
 * string to pick the label, whether the amount shows, and how the label is styled. The type label
 * reports clicks through handleItemClick to the listener set by setItemClickListener. The tip text
 * reports clicks directly to the listener set by setListener. Both listeners receive only the row
 * position.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiway.R;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.network.bean.Bills;

import java.util.List;

import logging.core.util.Logger;

public class BillAdapter extends BaseAdapter {

    Context context;

    List<Bills.HistoryBean> records;

    /**
     * Receives clicks on the type label, routed through handleItemClick; the next field receives
     * clicks on the tip text and is called without a null check.
     */
    ItemClickListener itemClickListener;
    ItemClickListener listener;

    public BillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Logs the position and the record's type, then forwards the position only if a listener was
     * set; with no listener the click is just logged.
     */
    private void handleItemClick(int position, View view) {
        Logger.log("position:" + position + ";getType = " + records.get(position).getType());
        if (itemClickListener != null) {
            itemClickListener.onItemsClick(position);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself and does not refresh the view, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setRecords(List<Bills.HistoryBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill, null);
            holder = new BillViewHolder();
            holder.descTv = (TextView) convertView.findViewById(R.id.desc);
            holder.tradeTv = (TextView) convertView.findViewById(R.id.trade);
            holder.coinsTv = (TextView) convertView.findViewById(R.id.coins);
            holder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
            holder.tipTv = (TextView) convertView.findViewById(R.id.m_tip_tv);
            // Captures the layout's own text colors and background once, at inflation, so each
            // later bind can undo the white-on-theme styling that invoice rows apply.
            holder.typeColors = holder.typeTv.getTextColors();
            holder.typeBg = holder.typeTv.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }
        // Integer.parseInt throws NumberFormatException if the type string is not a plain integer.
        int type = Integer.parseInt(records.get(position).getType());
        // Resets visibility, color and background before the switch, because a recycled row may
        // still have the amount hidden (type 15) or the invoice styling (types 12 to 14).
        holder.coinsTv.setVisibility(View.VISIBLE);
        holder.typeTv.setTextColor(holder.typeColors);
        holder.typeTv.setBackground(holder.typeBg);
        // The default branch sits in the middle but still matches only the values not listed. Type
        // 18 shows the fee with the yuan suffix; 15 hides the amount; 12, 13 and 14 show the fee
        // with the suffix plus white text on rect_theme_7; any other value, such as 7, shows the
        // raw fee with no suffix.
        switch (type) {
            case 18:
                holder.coinsTv.setText(records.get(position).getFee() + "元");
                holder.typeTv.setText("真人配音");
                break;
            case 15:
                holder.coinsTv.setVisibility(View.GONE);
                holder.typeTv.setText("会员导出");
                break;
            default:
                holder.coinsTv.setText(records.get(position).getFee());
                holder.typeTv.setText("客服更新");
                break;
            case 12:
            case 14:
                holder.coinsTv.setText(records.get(position).getFee() + "元");
                holder.typeTv.setText("开发票");
                holder.typeTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.typeTv.setBackgroundResource(R.drawable.rect_theme_7);
                break;
            case 13:
                holder.coinsTv.setText(records.get(position).getFee() + "元");
                holder.typeTv.setText("开发票");
                holder.typeTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.typeTv.setBackgroundResource(R.drawable.rect_theme_7);
                break;
        }
        holder.descTv.setText(records.get(position).getDescription());
        holder.tradeTv.setText("流水号:" + records.get(position).getTradeno() + "\n" + records.get(position).getTime());
        // Listeners are set again on every bind so the captured position matches the row now
        // shown, not the row the recycled view last held.
        holder.typeTv.setOnClickListener(view -> handleItemClick(position, view));
        holder.tipTv.setOnClickListener(view -> listener.onItemsClick(position));
        return convertView;
    }

    private static class BillViewHolder {
        TextView descTv;
        TextView tipTv;
        TextView tradeTv;
        TextView coinsTv;
        TextView typeTv;
        ColorStateList typeColors;
        Drawable typeBg;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
