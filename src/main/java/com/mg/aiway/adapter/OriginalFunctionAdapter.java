/*
 * Binds OriginalExtraInfo items as option buttons whose look follows each item's isSelect flag.
 * Selected items get white text over a gradient background image, and others get title_color text
 * over a plain rectangle background. Selection is read from the items themselves, so changing it
 * means updating the item and rebinding.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.OriginalExtraInfo;

public class OriginalFunctionAdapter extends BaseQuickAdapter<OriginalExtraInfo, OriginalFunctionAdapter.OriginalFunctionViewHolder> {
    public OriginalFunctionAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull OriginalFunctionViewHolder holder, OriginalExtraInfo item) {
        holder.functionButton.setText(item.getExtraText());
        // Both branches set the text color and the background, since a reused holder would
        // otherwise keep the previous item's look.
        if (item.isSelect()) {
            holder.functionButton.setTextColor(getContext().getResources().getColor(R.color.white));
            holder.bgImage.setImageResource(R.drawable.gradient_cf88293_cff677d_r7);
        } else {
            holder.functionButton.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.bgImage.setImageResource(R.drawable.rect_ce8efff_r7);
        }
    }

    /**
     * Views are looked up in field initializers, which run after super(view).
     */
    static class OriginalFunctionViewHolder extends BaseViewHolder {
        private final TextView functionButton = findView(R.id.original_function_btn);
        private final ConstraintLayout container = findView(R.id.item_cl);
        private final ImageView bgImage = findView(R.id.bg_iv);

        public OriginalFunctionViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
