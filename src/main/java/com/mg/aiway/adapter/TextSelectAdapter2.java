/*
 * Shows TextBean rows as a single-choice list. The row at selectedIndex gets the selected state,
 * theme_color text and the bean's imgId2 background. Every other row gets title_color text and its
 * imgId background. The index starts at 1, so the second row is highlighted until setSelectedIndex
 * is called.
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
import com.mg.aiway.network.bean.TextBean;

public class TextSelectAdapter2 extends BaseListAdapter<TextBean> {
    private int selectedIndex = 1;
    private int layoutResId = R.layout.item_orginal_extra;

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextSelectViewHolder();
    }

    private final class TextSelectViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView contentText = findViewById(R.id.content_tv);
        private final ImageView imageView = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private TextSelectViewHolder() {
            // layoutResId is read when each holder is created, after construction, so the
            // two-argument constructor's layout applies to all rows.
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            contentText.setText(bean.title);
            if (position == selectedIndex) {
                itemLayout.setSelected(true);
                contentText.setTextColor(TextSelectAdapter2.this.getColor(R.color.theme_color));
                imageView.setBackgroundResource(bean.imgId2);
            } else {
                itemLayout.setSelected(false);
                contentText.setTextColor(TextSelectAdapter2.this.getColor(R.color.title_color));
                imageView.setBackgroundResource(bean.imgId);
            }
        }
    }

    public TextSelectAdapter2(Context context) {
        super(context);
    }

    public TextSelectAdapter2(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }
}
