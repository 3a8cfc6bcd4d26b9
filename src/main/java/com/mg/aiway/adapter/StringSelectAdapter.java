/*
 * Shows a list of strings, each with a selection icon, where the selection is held either as an
 * index or, when the index is -1, as a text to match. setSelectedText switches to text matching,
 * and bind turns the first matching row it draws into an index. setSelectedIndex and
 * setDataAndSelect set the index directly. The row layout is fixed per adapter by the constructor
 * used.
 */
package com.mg.aiway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.utils.StringUtil;

import java.util.List;

public class StringSelectAdapter extends BaseListAdapter<String> {
    private int selectedIndex = -1;
    private String selectedText = null;
    private int layoutId = R.layout.item_text_select;

    public StringSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Reads by index only. A selection made through setSelectedText sets selectedIndex once the matching row is bound.
     */
    public String getSelectedText() {
        return getItem(selectedIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataAndSelect(List<String> data, int index) {
        // selectedText is left as it was but is ignored while the index is not -1.
        setItems(data);
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StringItemHolder();
    }

    private final class StringItemHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView selectIcon = findViewById(R.id.select_iv);
        private StringItemHolder() {
            // layoutId is read when each holder is created, so it must be set before any rows
            // exist; the two-argument constructor assigns it right after super.
            super(layoutId);
        }

        @Override
        public void bind(int position) {

            contentView.setText(getItem(position));
            // without a selected index, the selection is matched by text
            if (selectedIndex == -1) {
                if (StringUtil.isEmpty(selectedText)) {
                    selectIcon.setSelected(false);
                }else {
                    // Exact, case-sensitive match. Once a row matches, selectedIndex holds its
                    // position, so rows bound afterwards take the index branch; with duplicate
                    // strings only the first matching row drawn is marked.
                    if (selectedText.equals(getItem(position))) {
                        selectIcon.setSelected(true);
                        selectedIndex = position;
                    }else {
                        selectIcon.setSelected(false);
                    }
                }
            }else {
                selectIcon.setSelected(selectedIndex == position);
            }
        }


    }

    public StringSelectAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
