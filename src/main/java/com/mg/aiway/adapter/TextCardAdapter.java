/*
 * Displays option cards with a title, text and icon, where selection is a flag on each bean and on
 * its optional nested mTextBean. setSelectedPosition clears flags at both levels and sets only the
 * top-level one, and getSelectedItem searches both levels. CardHolder draws a selected card with
 * white text and with its icon and background views in the selected state.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

public class TextCardAdapter extends BaseListAdapter<TextBean> {

    public TextCardAdapter(Context context) {
        super(context);
    }

    /**
     * Each item is checked before its nested bean, so the first flagged bean in list order wins;
     * returns null when nothing is flagged.
     */
    public TextBean getSelectedItem() {
        int itemCount = getItems().size();
        for (int j = 0; j < itemCount; j++) {
            TextBean textBean = getItems().get(j);

            if (textBean.selected) {
                return textBean;
            }
            if (textBean.mTextBean != null) {
                if (textBean.mTextBean.selected) {
                    return textBean.mTextBean;
                }
            }

        }
        return null;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder();
    }

    public void setSelectedPosition(int position) {
        // Nested beans are cleared here but never set, so after this call only a top-level item is
        // selected. A position outside the list throws IndexOutOfBoundsException from get.
        int itemCount = getItems().size();
        // 取消之前的选中状态
        for (int j = 0; j < itemCount; j++) {
            TextBean textBean = getItems().get(j);
            textBean.selected = false;
            if (textBean.mTextBean != null) {
                textBean.mTextBean.selected = false;
            }
        }

        // 设置新的选中状态
        getItems().get(position).selected = true;
        // A full refresh rebinds every card, since any of them may have lost its flag.
        notifyDataSetChanged();
    }

    private final class CardHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView titleView;
        private final TextView textView;
        private final ImageView iconView;
        private final ImageView bgView;

        private CardHolder() {
            super(R.layout.item_ai_draw_img_ratio);
            titleView = findViewById(R.id.title_tv);
            textView = findViewById(R.id.text_tv);
            iconView = findViewById(R.id.iv);
            bgView = findViewById(R.id.bg_iv);
        }

        @Override
        public void bind(int position) {
            // 绑定数据
            TextBean data = getItem(position);
            titleView.setText(data.title);
            textView.setText(data.text);
            iconView.setImageResource(data.imgId);
            // The icon and background receive the flag as their view selected state, and text
            // colour switches between white and the title colour to match.
            iconView.setSelected(data.selected);
            bgView.setSelected(data.selected);
            if (data.selected) {
                titleView.setTextColor(getColor(R.color.white));
                textView.setTextColor(getColor(R.color.white));
            } else {
                titleView.setTextColor(getColor(R.color.title_color));
                textView.setTextColor(getColor(R.color.title_color));
            }
        }
    }
}
