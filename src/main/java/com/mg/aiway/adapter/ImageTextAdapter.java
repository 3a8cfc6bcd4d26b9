/*
 * Binds TextBean rows to a title text and a drawable-resource image, using item_image_text unless
 * another layout id is passed to the second constructor.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;

public class ImageTextAdapter extends BaseListAdapter<TextBean> {
    private int layoutResId = R.layout.item_image_text;

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageTextViewHolder();
    }

    private final class ImageTextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView titleText = findViewById(R.id.content_tv);
        private final ImageView imageView = findViewById(R.id.iv);

        /**
         * layoutResId is read at holder creation in onCreateViewHolder, after the adapter
         * constructor has run, so an override from the second constructor applies to every row.
         */
        private ImageTextViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleText.setText(bean.title);
            // imgId is used directly as a drawable resource id.
            imageView.setImageResource(bean.imgId);
        }
    }


    public ImageTextAdapter(Context context) {
        super(context);
    }

    public ImageTextAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }
}
