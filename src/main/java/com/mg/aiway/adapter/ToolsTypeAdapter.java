/*
 * Shows the tool categories as a vertical tab list, where the selected entry is drawn in the title
 * colour, bold and larger, with its underline visible. Selection is kept in each ToolsTypeBean's
 * selected flag. selectItem rewrites the flags and refreshes only the rows that changed, and bind
 * reads each flag to choose the style.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.ToolsTypeBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolsTypeAdapter extends BaseListAdapter<ToolsTypeBean> {
    private int layoutId = -1;
    /**
     * This is the fixed text colour for rows that are not selected.
     */
    private int unselectedColor = Color.parseColor("#828282");

    public ToolsTypeAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_tools_left;
    }

    @Override
    public void setItems(@Nullable List<ToolsTypeBean> items) {
        super.setItems(items);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsViewHolder();
    }

    private final class ToolsViewHolder extends BaseItemViewHolder {
        private final ImageView lineView;
        private final TextView titleView;

        private ToolsViewHolder() {
            super(layoutId);
            this.titleView = (TextView) findViewById(R.id.title_tv);
            this.lineView = (ImageView) findViewById(R.id.line_iv);
        }

        @Override
        public void bind(int index) {
            ToolsTypeBean data = ToolsTypeAdapter.this.getItem(index);
            titleView.setText(data.getName());
            // Each branch sets the colour, typeface, size and line visibility, so a recycled row
            // never keeps the previous row's style. The sizes go through
            // TextView.setTextSize(float), which treats the value as sp.
            if (data.selected) {
                titleView.setTextColor(ToolsTypeAdapter.this.getColor(R.color.title_color));
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setTextSize(18);
                lineView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(unselectedColor);
                titleView.setTextSize(15);
                titleView.setTypeface(null, Typeface.NORMAL);
                // INVISIBLE still keeps the line's space, so the title does not shift when the
                // selection changes.
                lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public ToolsTypeAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public void selectItem(int position) {

        // When no list is set, getItemCount is 0 and the loop does not run. Otherwise only rows
        // whose flag flips are notified. For example, moving the selection from 1 to 3 refreshes
        // rows 1 and 3.
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean data = getItems().get(i);
            if (data.selected != (position == i)) {
                data.selected = (position == i);
                notifyItemChanged(i);
            }
        }
    }
}
