/*
 * Renders each MovieContentBean as text followed by a tappable icon, with the text color chosen by
 * whether the item is in edit mode. The content gets a trailing space, and that last character is
 * covered by both an image span showing ic_intelligent_rewriting and a clickable span. As a result
 * only the icon reacts to taps. A tap reports the item's position to the ItemClickListener, if one
 * is set.
 */
package com.mg.aiway.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.callback.ContextHelper;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.network.bean.MovieContentBean;

public class MovieInfoAdapter extends BaseQuickAdapter<MovieContentBean, MovieInfoAdapter.MovieInfoViewHolder> implements ToastHelper, ContextHelper {
    /**
     * Text color for items whose isEdit() is true; other items use title_color.
     */
    private int editColor = Color.parseColor("#3B95FF");
    private ItemClickListener itemClickListener = null;


    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MovieInfoAdapter() {
        super(R.layout.item_movie_info);
    }

    @Override
    protected void convert(@NonNull MovieInfoViewHolder holder, MovieContentBean item) {
        if (item.isEdit()) {
            holder.contentText.setTextColor(editColor);
        } else {
            holder.contentText.setTextColor(getColor(R.color.title_color));
        }
        // The position is looked up once at bind time and captured by the click span below.
        int position = getItemPosition(item);
        String text = item.getContent();
        // The extra space is the single character the icon replaces; for example, content "abc"
        // becomes "abc " with length 4, and both spans cover index 3 to 4.
        SpannableString spannableString = new SpannableString(text + " ");
        int length = spannableString.length();

        Drawable icon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_intelligent_rewriting);
        // An ImageSpan draws only within its drawable's bounds, so the icon is given its intrinsic
        // width and height.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With no listener set, a tap on the icon does nothing.
                if (MovieInfoAdapter.this.itemClickListener != null){
                    MovieInfoAdapter.this.itemClickListener.onItemsClick(position);
                }
            }
        };
        spannableString.setSpan(clickableSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.contentText.setText(spannableString);
        // 设置 TextView 可点击
        holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // 防止点击时背景色闪烁
        holder.contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    static class MovieInfoViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private final TextView contentText = findView(R.id.content_tv);

        public MovieInfoViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
