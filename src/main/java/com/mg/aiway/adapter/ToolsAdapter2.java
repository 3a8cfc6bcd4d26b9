/*
 * Lists tools as cards with a title, subtitle and a background picked by position, using a layout
 * chosen at construction. Items given to setItems are also kept in a separate full list, and
 * filter rebuilds the displayed list from it with a case-insensitive literal name match. Holders
 * are inner classes that inflate the adapter's layout themselves.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ToolsAdapter2 extends BaseListAdapter<ToolsBean> {

    /**
     * Layout for every item; the first constructor uses item_tools, the second the given id.
     */
    private int layoutId = -1;

    /**
     * Full unfiltered copy that filter searches; the displayed list comes from getItems.
     */
    List<ToolsBean> tools = new ArrayList<>();


    public ToolsAdapter2(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_tools;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder inflates layoutId in its own constructor, so viewType is not consulted.
        return new ToolsViewHolder();
    }


    @Override
    public void setItems(@Nullable List<ToolsBean> items) {
        super.setItems(items);
        // Appends rather than replaces, so each setItems call adds to the full copy.
        tools.addAll(items);
    }

    public void filter(String text) {
        if (!StringUtil.isEmpty(text)) {
            // Backslashes are removed from the search text before matching.
            text = text.replaceAll("\\\\", "");
        }
        // Empties the displayed list only; the full copy in tools is untouched.
        getItems().clear();

        // case-insensitive literal match of the search text
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(text)));

        for (int i = 0; i < tools.size(); i++) {
            // Tools with an empty name are never shown by filter.
            if (StringUtil.isEmpty(tools.get(i).getName())) {
                //如果当前的值为null 就过滤不加
                continue;
            }
            ToolsBean toolsBean = tools.get(i);
            // Example: text "ai" matches the name "Chat AI" but the tool is still left out when
            // its type is -1; empty text matches every name.
            if (pattern.matcher(toolsBean.getName()).find() && toolsBean.type != -1) {
                getItems().add(toolsBean);
            }
        }
        notifyDataSetChanged();

    }


    public ToolsAdapter2(@NonNull Context context, int type) {
        super(context);
        layoutId = type;
    }

    /**
     * Non-static so the constructor can read the adapter's layoutId.
     */
    private final class ToolsViewHolder extends BaseItemViewHolder {

        private final TextView titleView, subtitleView;
        private final LinearLayout bgLayout;

        private ToolsViewHolder() {
            super(layoutId);
            titleView = findViewById(R.id.title_tv);
            subtitleView = findViewById(R.id.text_tv);
            // May be null when the chosen layout has no bg_ll, which bind checks.
            bgLayout = findViewById(R.id.bg_ll);
        }

        @Override
        public void bind(int position) {
            ToolsBean item = getItem(position);
            titleView.setText(item.getName());
            subtitleView.setText(item.getSubName());

            if (bgLayout != null) {
                // Seven backgrounds repeat by position: position 9 gives 9 % 7 = 2, the third
                // background.
                if (position % 7 == 0) {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_1);
                } else if (position % 7 == 1) {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_2);
                } else if (position % 7 == 2) {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_3);
                } else if (position % 7 == 3) {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_4);
                } else if (position % 7 == 4) {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_5);
                } else if (position % 7 == 5) {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_6);
                } else {
                    bgLayout.setBackgroundResource(R.mipmap.bg_tools_right_7);
                }
            }

        }
    }
}
