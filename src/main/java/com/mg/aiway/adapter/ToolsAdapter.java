/*
 * Shows ToolsBean entries as rows with a title, a text and a head image looked up by name, and
 * filters them by title. Every list passed to setItems is also added to allTools. filter searches
 * allTools to rebuild the displayed items, keeping titles that contain the query
 * case-insensitively.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ToolsAdapter extends BaseListAdapter<ToolsBean> {
    /**
     * Holds -1 only until a constructor runs; both constructors assign a layout before any holder
     * can read it.
     */
    private int layoutId = -1;
    List<ToolsBean> allTools = new ArrayList<>();

    public ToolsAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_private_sort;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder();
    }

    public ToolsAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
    @Override
    public void setItems(@Nullable List<ToolsBean> items) {
        super.setItems(items);

        if (items != null) {
            allTools.addAll(items);
        }
    }

    private final class ToolHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);
        private final TextView textView = findViewById(R.id.text_tv);
        private final ImageView headView = findViewById(R.id.head_iv);


        private ToolHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            // Assignable to TextBean because ToolsBean is a subtype; only TextBean fields are read
            // here.
            TextBean item = getItem(position);

            titleView.setText(item.title);
            textView.setText(item.text);
            // imgIdKey is treated as a mipmap resource name in the app's package; getIdentifier
            // returns 0 when no such name exists.
            int resourceId = getResources().getIdentifier(item.imgIdKey, "mipmap", getContext().getPackageName());
            headView.setImageResource(resourceId);
        }
    }

    public void filter(String chatMessage) {
        if (!StringUtil.isEmpty(chatMessage)) {
            chatMessage = chatMessage.replaceAll("\\\\", "");
        }
        // Empties only the displayed list. allTools is its own ArrayList, so the master entries
        // survive. The quoted query matches literally after backslashes are removed, and an empty
        // query keeps every tool.
        getItems().clear();
        Pattern regex = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(chatMessage)));
        for (int i = 0; i < allTools.size(); i++) {

            if(regex.matcher(allTools.get(i).title).find()) {
                getItems().add(allTools.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
