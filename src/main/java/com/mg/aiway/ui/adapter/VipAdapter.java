/*
 * Renders membership price options from a ChargeInfo list as rows and highlights the row at
 * selectedPosition. setChargeList only swaps the reference and does not notify, so the list
 * redraws only when the caller refreshes it. getView works out each row's colors, duration label,
 * per-day text and struck-through original price from the item's fields.
 */
package com.mg.aiway.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiway.R;
import com.mg.aiway.manager.bean.ChargeInfo;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.List;

public class VipAdapter extends BaseAdapter {
    Context context;
    List<ChargeInfo> chargeList;

    public VipAdapter(Context context) {
        this.context = context;
    }

    public void setChargeList(List<ChargeInfo> chargeList) {
        this.chargeList = chargeList;
    }

    @Override
    public int getCount() {
        return chargeList == null ? 0 : chargeList.size();
    }

    @Override
    public Object getItem(int position) {
        return chargeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index of the highlighted row, starting at the first row; nothing in this class changes it,
     * and getView reads it on each bind.
     */
    public int selectedPosition = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        VipViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip, null);
            holder = new VipViewHolder();
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.timeText = (TextView) convertView.findViewById(R.id.m_time_tv);
            holder.priceText = (TextView) convertView.findViewById(R.id.m_price_tv);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.m_old_price_tv);
            holder.unitText = (TextView) convertView.findViewById(R.id.m_unit_tv);
            holder.tipText = (TextView) convertView.findViewById(R.id.m_tip_tv);
            holder.discountIcon = convertView.findViewById(R.id.discounts_iv);
            convertView.setTag(holder);
        } else {
            holder = (VipViewHolder) convertView.getTag();
        }
        // Only the first row shows the discount badge, whichever row is selected.
        if (i == 0) {
            holder.discountIcon.setVisibility(View.VISIBLE);
        } else {
            holder.discountIcon.setVisibility(View.GONE);
        }
        // Product type 3 gets the title color for price and unit, and other types get the theme
        // color. Colors are set on every bind so recycled rows don't keep old ones, and the
        // selected row then overrides both with the vip color, so this order matters.
        if (chargeList.get(i).getProductType().equals("3")) {
            holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        } else {
            holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }

        if (selectedPosition == i) {
            holder.itemLayout.setBackgroundResource(R.drawable.rect_vip_r12);
            holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.vip));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.vip));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.rect_unvip_r12);
        }
        if (StringUtil.isEmpty(chargeList.get(i).getTitle())) {
            // Quantity must parse as an integer or parseInt throws. A quantity of 360 or more is
            // labelled lifetime membership with a fixed per-day text, whatever the price.
            if (Integer.parseInt(chargeList.get(i).getQuantity()) >= 360) {
                holder.timeText.setText("终身会员");
                holder.tipText.setText("0.1元/天");
            } else {
                holder.timeText.setText(chargeList.get(i).getQuantity() + "个月");
                // The per-day figure is the promotion price over quantity times 30 days, passed to
                // Utils.div as strings with 1 as the last argument; for quantity 3 the divisor is
                // the string 90.
                holder.tipText.setText("低至" + Utils.div(chargeList.get(i).getPromotionPrice(), (Integer.parseInt(chargeList.get(i).getQuantity()) * 30 + ""), 1) + "元/天");
            }
        } else {
            // With a title present, the title replaces the month label and the per-day text has no
            // leading prefix; the lifetime case matches the untitled branch.
            if (Integer.parseInt(chargeList.get(i).getQuantity()) >= 360) {
                holder.tipText.setText("0.1元/天");
                holder.timeText.setText("终身会员");
            } else {
                holder.timeText.setText(chargeList.get(i).getTitle());
                holder.tipText.setText(Utils.div(chargeList.get(i).getPromotionPrice(), (Integer.parseInt(chargeList.get(i).getQuantity()) * 30 + ""), 1) + "元/天");
            }
        }
        holder.priceText.setText(Utils.setFormat("#.##", chargeList.get(i).getPromotionPrice()));
        holder.originalPriceText.setText("原价" + Utils.setFormat("#.##", chargeList.get(i).getPrice()));
        // setFlags replaces all paint flags with strike-through alone, which is why anti-aliasing
        // is switched back on in the next line.
        holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPriceText.getPaint().setAntiAlias(true);
        return convertView;
    }

    private static class VipViewHolder {
        LinearLayout itemLayout;
        TextView timeText, priceText, originalPriceText, unitText, tipText;
        View discountIcon;
    }
}
