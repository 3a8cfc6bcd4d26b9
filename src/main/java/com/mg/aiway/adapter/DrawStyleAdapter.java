/*
 * Shows drawing-style choices in rows that each hold a TextBean plus an optional nested second
 * entry (mTextBean), drawn in a second text and image pair. Selection is kept on the beans at both
 * levels: selected entries are drawn at full opacity and the others at half. selectItem clears
 * every flag at both levels and then sets one entry, chosen by row and by the number argument.
 * getSelectedBean finds that entry again by scanning in the same row-then-nested order. Images
 * load from imgUrl through ImageLoader when it is non-empty, and otherwise come from the local
 * resource imgId.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.image.ImageLoader;

public class DrawStyleAdapter extends BaseListAdapter<TextBean> {

    public DrawStyleAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the first selected entry in row order, checking a row's own bean before its nested
     * one. It returns null when the list is empty or nothing is selected. Example: if row 0 is
     * unselected but its nested entry is selected, the nested bean is returned.
     */
    public TextBean getSelectedBean(){
        int count=getItems().size();
        for(int i=0;i<count;i++){
            TextBean bean=getItems().get(i);
           if(bean.selected){
               return bean;
           }
            if(bean.mTextBean!=null&&bean.mTextBean.selected){
                return bean.mTextBean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawStyleHolder();
    }

    private final class DrawStyleHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView contentTv, contentTv2;
        private final ImageView imageView, imageView2;

        private DrawStyleHolder() {
            super(R.layout.item_ai_draw_style);
            contentTv = (TextView) findViewById(R.id.content_tv);
            contentTv2 = (TextView) findViewById(R.id.content_tv2);
            imageView = (ImageView) findViewById(R.id.iv);
            imageView2 = (ImageView) findViewById(R.id.iv2);
        }

        @Override
        public void bind(int i) {
            TextBean bean = DrawStyleAdapter.this.getItem(i);
            contentTv.setText(bean.title);
            // An empty URL uses the bundled drawable imgId. Otherwise the image loads remotely,
            // with ic_ai_draw_example given as the placeholder.
            if (StringUtil.isEmpty(bean.imgUrl)) {
                imageView.setImageResource(bean.imgId);
            }else{
                ImageLoader.with(DrawStyleAdapter.this.getContext()).placeholder(R.mipmap.ic_ai_draw_example, R.mipmap.ic_ai_draw_example,"")
                        .load(bean.imgUrl).into(imageView);
            }
            // Image alpha uses a 0–255 scale, so 255 and 128 match the text alpha values 1.0 and
            // 0.5.
            if (bean.selected) {
                contentTv.setAlpha(1.0f);
                imageView.setImageAlpha(255);
            } else {
                contentTv.setAlpha(0.5f);
                imageView.setImageAlpha(128);
            }

            // The second slot is hidden with GONE when the row has no nested entry, so a holder
            // recycled from a two-entry row does not show stale content.
            if (bean.mTextBean != null) {
                contentTv2.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                contentTv2.setText(bean.mTextBean.title);
                if (StringUtil.isEmpty(bean.mTextBean.imgUrl)) {
                    imageView2.setImageResource(bean.mTextBean.imgId);
                }else {
                    ImageLoader.with(DrawStyleAdapter.this.getContext()).placeholder(R.mipmap.ic_ai_draw_example, R.mipmap.ic_ai_draw_example,"")
                            .load(bean.mTextBean.imgUrl).into(imageView2);
                }
                if (bean.mTextBean.selected) {
                    contentTv2.setAlpha(1.0f);
                    imageView2.setImageAlpha(255);
                } else {
                    contentTv2.setAlpha(0.5f);
                    imageView2.setImageAlpha(128);
                }
            } else {
                contentTv2.setVisibility(View.GONE);
                imageView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Notifies every row that loses a flag, then pos. Any number other than 2 selects the row's
     * own entry. Example: with row 1's own entry selected, selectItem(3, 2) clears row 1, sets row
     * 3's nested entry, and redraws rows 1 and 3.
     */
    public void selectItem(int pos,int number){
        int count=getItems().size();
        for(int i=0;i<count;i++){
            TextBean bean=getItems().get(i);
            if(bean.selected){
                bean.selected=false;
                notifyItemChanged(i);
            }
            // The nested flag is checked apart from the row flag, because the selection may sit at
            // either level.
            if(bean.mTextBean!=null&&bean.mTextBean.selected){
                bean.mTextBean.selected=false;
                notifyItemChanged(i);
            }
        }
        // number 2 selects the nested second entry of the row
        if(number==2){
            getItems().get(pos).mTextBean.selected=true;
        }else{
            getItems().get(pos).selected=true;
        }
        // The new row is notified after its flag is set, so the redraw shows it selected.
        notifyItemChanged(pos);
    }
}
