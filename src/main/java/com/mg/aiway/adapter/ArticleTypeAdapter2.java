/*
 * Displays ArticleTypeBean rows as a single-choice list where one position is highlighted. The
 * adapter keeps the selected index and the last highlighted index, and setSelectedPosition moves
 * the highlight by asking only those two rows to rebind. In bind, the selected row gets the
 * selected state, white text and the bean's select icon. Every other row gets title_color text and
 * the unselect icon. The row layout defaults to item_article_type and can be replaced through the
 * two-argument constructor.
 */
package com.mg.aiway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.ArticleTypeBean;
import com.mg.aiway.utils.GsonUtils;
import com.mg.baseutils.image.ImageLoader;
import logging.core.util.Logger;

public class ArticleTypeAdapter2 extends BaseListAdapter<ArticleTypeBean> {
    private int selectedPosition = 0;
    /**
     * Tracks which row currently shows the highlight so that row can be refreshed when the
     * selection moves.
     */
    private int previousPosition = 0;
    private int layoutResId = R.layout.item_article_type;

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleTypeViewHolder();
    }

    /**
     * Example: with the highlight on 2, a call with 5 rebinds row 2 as unselected, sets
     * previousPosition to 5, and rebinds row 5 as selected. A call with the current position
     * rebinds the same row twice.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(previousPosition = selectedPosition);
    }

    private final class ArticleTypeViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView contentText = findViewById(R.id.content_tv);
        private final ImageView iconView = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private ArticleTypeViewHolder() {
            // layoutResId is read when the holder is created, which is after the adapter
            // constructor has run, so a layout passed to the second constructor is used.
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            ArticleTypeBean bean = getItem(position);
            // Each bind logs the whole bean as JSON.
            Logger.json(GsonUtils.beanToJson(bean));
            contentText.setText(bean.getContent());
            if (position == selectedPosition) {
                itemLayout.setSelected(true);
                contentText.setTextColor(ArticleTypeAdapter2.this.getColor(R.color.white));
                // Both branches use ic_article_type_1 as placeholder and error image and differ
                // only in which icon URL they load.
                ImageLoader.with(ArticleTypeAdapter2.this.getContext())
                        .placeholderAndError(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "").load(bean.getSelectIcon())
                        .into(iconView);
            } else {
                itemLayout.setSelected(false);
                contentText.setTextColor(ArticleTypeAdapter2.this.getColor(R.color.title_color));
                ImageLoader.with(ArticleTypeAdapter2.this.getContext())
                        .placeholderAndError(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "").load(bean.getUnSelectIcon())
                        .into(iconView);
            }
        }
    }

    public ArticleTypeAdapter2(Context context) {
        super(context);
    }

    public ArticleTypeAdapter2(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }
}
