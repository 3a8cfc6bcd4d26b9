/*
 * Shows the second-level ListDTOX entries of an AiCursesBean as titles from getSencondName, with
 * the selected entry in the theme colour, bold and with its line image visible. Each entry's
 * selected flag holds the state: selectItem rewrites the flags across the list and notifies only
 * the rows that changed, and bind re-reads the flag on each redraw. The layout defaults to
 * item_ai_curses_left unless the second constructor supplies another, and it must provide title_tv
 * and line_iv.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.AiCursesBean;

import java.util.List;

public class SubCursesAdapter extends BaseListAdapter<AiCursesBean.ListDTOX> {

    /**
     * Layout that each holder inflates; both constructors replace the -1 before any holder exists.
     */
    private int layoutId=-1;

    public SubCursesAdapter(@NonNull Context context) {
        super(context);
        layoutId=R.layout.item_ai_curses_left;
    }
    /**
     * A custom layout must still contain title_tv and line_iv, because the holder looks them up by
     * those ids.
     */
    public SubCursesAdapter(@NonNull Context context,int layoutId) {
        super(context);
        this.layoutId=layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCursesHolder();
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean.ListDTOX> models) {
        super.setItems(models);
    }

    private final class SubCursesHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView titleView;
        private final ImageView lineView;

        private SubCursesHolder() {
            super(SubCursesAdapter.this.layoutId);
            titleView = (TextView) findViewById(R.id.title_tv);
            lineView = (ImageView) findViewById(R.id.line_iv);
        }

        @Override
        public void bind(int i) {
            AiCursesBean.ListDTOX bean = SubCursesAdapter.this.getItem(i);
            titleView.setText(bean.getSencondName());
            // Each branch sets colour, typeface and line visibility, so a recycled holder never
            // keeps the previous row's styling.
            if (bean.selected) {
                titleView.setTextColor(SubCursesAdapter.this.getColor(R.color.theme_color));
                titleView.setTypeface(null, Typeface.BOLD);
                lineView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(SubCursesAdapter.this.getColor(R.color.title_color));
                titleView.setTypeface(null, Typeface.NORMAL);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Afterwards only pos is selected, and a pos outside the list leaves none selected. Example:
     * with entry 0 selected, selectItem(2) clears 0, sets 2, and redraws just those two rows.
     */
    public void selectItem(int pos) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX bean = getItems().get(i);
            boolean select = pos == i;
            // Skipping entries whose flag already matches limits the redraw to the rows that
            // actually changed.
            if (bean.selected != select) {
                bean.selected = (pos == i);
                notifyItemChanged(i);
            }
        }
    }
}
