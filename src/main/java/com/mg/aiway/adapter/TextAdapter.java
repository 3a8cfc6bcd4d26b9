/*
 * Binds a list of strings, one per row, into the content_tv TextView of item_text or of a layout
 * passed to the second constructor.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;

public class TextAdapter extends BaseListAdapter<String> {

    /**
     * Default row layout; the second constructor replaces it, and any replacement must contain
     * content_tv.
     */
    private int layoutId=R.layout.item_text;

    public TextAdapter(Context context) {
        super(context);
    }
    public TextAdapter(Context context,int layoutId) {
        super(context);
        this.layoutId=layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextHolder();
    }

    private final class TextHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView textView;

        private TextHolder() {
            // Each holder inflates the layout chosen when the adapter was built.
            super(TextAdapter.this.layoutId);
            textView=(TextView) findViewById(R.id.content_tv);
        }

        @Override
        public void bind(int i) {
            // The row shows the string at position i unchanged.
            textView.setText(TextAdapter.this.getItem(i));
        }
    }
}
