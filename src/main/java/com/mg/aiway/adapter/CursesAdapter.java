/*
 * Shows a list of AiCursesBean titles and highlights the selected one with the theme colour, bold
 * text and a visible line image. Selection lives on each bean's selected flag: selectItem rewrites
 * the flags and notifies only the rows that changed, and bind reads the flag back when a row is
 * redrawn. The row layout defaults to item_ai_curses_left unless the second constructor passes
 * another, and it must contain title_tv and line_iv.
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

public class CursesAdapter extends BaseListAdapter<AiCursesBean> {

    /**
     * Layout that every holder inflates; both constructors overwrite the -1 before any holder can
     * be created.
     */
    private int layoutId=-1;

    public CursesAdapter(@NonNull Context context) {
        super(context);
        layoutId=R.layout.item_ai_curses_left;
    }
    /**
     * A layout passed here must still contain title_tv and line_iv, because the holder finds its
     * views by those ids.
     */
    public CursesAdapter(@NonNull Context context,int layoutId) {
        super(context);
        this.layoutId=layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder, so viewType is not used.
        return new CursesHolder();
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean> models) {
        super.setItems(models);
    }

    private final class CursesHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView titleTv;
        private final ImageView lineView;

        private CursesHolder() {
            super(CursesAdapter.this.layoutId);
            titleTv = (TextView) findViewById(R.id.title_tv);
            lineView = (ImageView) findViewById(R.id.line_iv);
        }

        @Override
        public void bind(int i) {
            AiCursesBean bean = CursesAdapter.this.getItem(i);
            titleTv.setText(bean.getTypeName());
            // Both branches set the colour, typeface and line visibility, so a recycled holder
            // keeps no styling from its previous row.
            if (bean.selected) {
                titleTv.setTextColor(CursesAdapter.this.getColor(R.color.theme_color));
                titleTv.setTypeface(null, Typeface.BOLD);
                lineView.setVisibility(View.VISIBLE);
            } else {
                titleTv.setTextColor(CursesAdapter.this.getColor(R.color.title_color));
                titleTv.setTypeface(null, Typeface.NORMAL);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Leaves only pos selected; a pos outside the list clears every flag. Example: with row 1
     * selected, selectItem(3) clears row 1 and sets row 3.
     */
    public void selectItem(int pos) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean bean = getItems().get(i);
            boolean select = pos == i;
            // Rows whose flag already matches are skipped, so at most the old row and the new row
            // are redrawn.
            if (bean.selected != select) {
                bean.selected =(pos==i);
                notifyItemChanged(i);
            }
        }
    }
}
