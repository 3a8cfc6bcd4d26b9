/*
 * Shows a list of article sections as tabs with one section highlighted, and keeps the selection
 * as a flag on each item rather than as an index. setSelectedPosition rewrites those flags and
 * refreshes only the rows that changed, and getSelectedItem reads them back. TitleHolder turns
 * each flag into large bold text with a visible underline, or small grey text with a hidden one.
 */
package com.mg.aiway.adapter;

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
import com.mg.aiway.network.bean.ArticleTypeSectionBean;

import java.util.List;

public class ArticleTypeAdapter extends BaseListAdapter<ArticleTypeSectionBean> {

    /**
     * Layout inflated by every TitleHolder. The one-argument constructor sets the tools-left item
     * layout; the two-argument one accepts any layout that has title_tv and line_iv views.
     */
    private int layoutRes = -1;
    private int unselectedColor = Color.parseColor("#828282");

    public ArticleTypeAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_tools_left;
    }

    /**
     * Only rows whose flag differs from the target are notified, so moving from 2 to 3 rebinds
     * exactly two rows. Passing -1 or a position past the end clears every flag.
     */
    public void setSelectedPosition(int selectedPosition) {
        for (int i = 0; i < getItemCount(); i++) {
            ArticleTypeSectionBean articleTypeSectionBean = getItems().get(i);
            if (articleTypeSectionBean.isSelected() != (selectedPosition == i)) {
                articleTypeSectionBean.setSelected(selectedPosition == i);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setItems(@Nullable List<ArticleTypeSectionBean> items) {
        super.setItems(items);
    }

    /**
     * Returns the first flagged item in list order, or null when none is flagged.
     */
    public ArticleTypeSectionBean getSelectedItem() {
        for (int i = 0; i < getItemCount(); i++) {
            ArticleTypeSectionBean articleTypeSectionBean = getItems().get(i);
            if (articleTypeSectionBean.isSelected()) {
                return articleTypeSectionBean;
            }
        }
        return null;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder();
    }

    public ArticleTypeAdapter(@NonNull Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }


    private final class TitleHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView titleView;
        private final ImageView lineView;

        private TitleHolder() {
            super(layoutRes);
            titleView = findViewById(R.id.title_tv);
            lineView = findViewById(R.id.line_iv);
        }

        @Override
        public void bind(int position) {
            // Selected rows use the title colour, bold and 22sp; the others use grey, normal
            // weight and 15sp, with the typeface reset so a recycled bold view does not stay bold.
            ArticleTypeSectionBean sectionBean = getItem(position);
            titleView.setText(sectionBean.getSubName());
            if (sectionBean.isSelected()) {
                titleView.setTextColor(getColor(R.color.title_color));
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setTextSize(22);
                lineView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(unselectedColor);
                titleView.setTextSize(15);
                titleView.setTypeface(null, Typeface.NORMAL);
                // INVISIBLE rather than GONE keeps the underline's space reserved when the row is
                // not selected.
                lineView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
