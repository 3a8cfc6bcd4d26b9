/*
 * Shows TextBean rows in adapter_year_end_hot, with a background picture from imgId and a name
 * text from title. Besides the list kept by BaseListAdapter, setItems also appends every passed
 * item to items2.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class YearEndHotAdapter extends BaseListAdapter<TextBean> {
    /**
     * Starts at -1 and is replaced in the constructor; holders read it only when they are created,
     * which is after construction.
     */
    private int layoutResId = -1;

    /**
     * Each setItems call appends rather than replaces, so items2 accumulates the items from all
     * calls, duplicates included.
     */
    List<TextBean> items2 = new ArrayList<>();

    @Override
    public void setItems(@Nullable List<TextBean> items) {
        super.setItems(items);
        items2.addAll(items);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YearEndHotViewHolder();
    }

    private final class YearEndHotViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final LinearLayout picLayout = findViewById(R.id.m_pic_ll);
        private final TextView nameText = findViewById(R.id.m_name_tv);

        private YearEndHotViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            picLayout.setBackgroundResource(bean.imgId);
            nameText.setText(bean.title);
        }
    }

    public YearEndHotAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.adapter_year_end_hot;
    }
}
