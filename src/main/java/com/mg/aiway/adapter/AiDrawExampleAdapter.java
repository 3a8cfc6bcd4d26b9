/*
 * Shows a list of plain strings, one per row, as the text of the item_ai_draw_example layout; rows
 * are created through the BaseListAdapter holder pattern and filled in bind from getItem.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;

public class AiDrawExampleAdapter extends BaseListAdapter<String> {

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiDrawExampleViewHolder();
    }

    /**
     * Field initializers run after the super constructor, so content_tv is looked up once the
     * holder has been built with its layout.
     */
    private final class AiDrawExampleViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView contentText = findViewById(R.id.content_tv);

        private AiDrawExampleViewHolder() {
            super(R.layout.item_ai_draw_example);
        }

        @Override
        public void bind(int position) {
            String bean = getItem(position);
            contentText.setText(bean);
        }
    }

    public AiDrawExampleAdapter(Context context) {
        super(context);
    }
}
