/*
 * Shows the left-hand menu of TextBean entries, each with an icon and a title, and highlights the
 * one whose selected flag is set. selectItem moves the highlight by rewriting the flags in the
 * adapter's data and refreshing only the rows whose flag changed. convert then reads each flag to
 * choose the row background.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreateLeftAdapter extends BaseQuickAdapter<TextBean, CreateLeftAdapter.CreateLeftViewHolder> {

    private int selectedPosition = 0;

    public CreateLeftAdapter() {
        super(R.layout.item_create_left);
    }

    public CreateLeftAdapter(int layoutResId, @Nullable List<TextBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull CreateLeftViewHolder holder, TextBean data) {
        holder.titleView.setText(data.title);
        holder.iconView.setImageResource(data.imgId);

        // Both branches set a background, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (data.selected) {
            holder.bgView.setBackgroundResource(R.drawable.rect_cfff6f8_r0_9_9_0);
        } else {
            holder.bgView.setBackgroundResource(R.color.transparent);
        }
    }


    public void selectItem(int position) {

        for (int i = 0; i < getItemCount(); i++) {
            TextBean data = getData().get(i);
            // Only rows whose flag actually flips are notified. For example, with row 0 selected,
            // selectItem(2) clears row 0, sets row 2, and refreshes just those two rows. A
            // position outside the list clears every row.
            if (data.selected != (position == i)) {
                data.selected = (position == i);
                notifyItemChanged(i);
            }
        }

        selectedPosition = position;
    }


    static class CreateLeftViewHolder extends BaseViewHolder {

        private final ImageView bgView;

        private final ImageView iconView;
        private final TextView titleView;


        public CreateLeftViewHolder(@NonNull View itemView) {
            super(itemView);

            bgView = (ImageView) findView(R.id.bg_iv);
            iconView = (ImageView) findView(R.id.create_iv);
            titleView = (TextView) findView(R.id.tv);


        }
    }
}
