/*
 * A RecyclerView adapter for a column of tool categories where one entry is shown as selected. A
 * selected row has a bold 18sp title and a visible line image; an unselected row has a normal 15sp
 * grey title and a hidden line. The selection lives in each ToolsTypeBean's selected flag:
 * selectPosition rewrites the flags, and onBindView reads them back when a row is rebound. The row
 * layout is either item_tools_left or one the caller passes in.
 */
package com.mg.aiway.aiui.adapter.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.ToolsTypeBean;

import java.util.List;

public class ToolsLeftAdapter extends AppAdapter<ToolsTypeBean> {

    private int layoutRes = -1;
    private int unselectedColor = Color.parseColor("#828282");

    public ToolsLeftAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_tools_left;
    }

    public ToolsLeftAdapter(@NonNull Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    /**
     * Only rows whose flag actually changes are refreshed. For example, moving from row 2 to row 5
     * flips two flags and notifies just those two rows, while a position outside the range clears
     * every selection.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean toolsTypeBean = getData().get(i);
            if (toolsTypeBean.selected != (position == i)) {
                toolsTypeBean.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ItemViewHolder();
    }

    @Override
    public void setData(@Nullable List<ToolsTypeBean> list) {
        super.setData(list);
    }

    private final class ItemViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Java runs these initializers after super(layoutRes) returns, so any view setup done in
         * that constructor has happened before findViewById is called.
         */
        private final TextView titleTv = (TextView) findViewById(R.id.title_tv);
        private final ImageView lineIv = (ImageView) findViewById(R.id.line_iv);

        private ItemViewHolder() {
            super(layoutRes);
        }

        @Override
        public void onBindView(int position) {
            ToolsTypeBean item = getItem(position);
            titleTv.setText(item.getName());
            // Both branches set the colour, size, typeface and line visibility, because a recycled
            // holder may still carry the other state.
            if (item.selected) {
                titleTv.setTextColor(getColor(R.color.title_color));
                titleTv.setTypeface(null, Typeface.BOLD);
                titleTv.setTextSize(18f);
                lineIv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setTextColor(unselectedColor);
                titleTv.setTextSize(15f);
                titleTv.setTypeface(null, Typeface.NORMAL);
                lineIv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
