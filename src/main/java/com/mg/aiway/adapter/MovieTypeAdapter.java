/*
 * Single-choice list of movie types built on BaseQuickAdapter, where each row's TextView takes its
 * selected state from the item's flag. selectedPosition records which item holds the flag:
 * setSelectedPosition moves the flag and redraws the old and new rows, and getSelectedItem reads
 * the item back.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.MovieTypeBean;

public class MovieTypeAdapter extends BaseQuickAdapter<MovieTypeBean, MovieTypeAdapter.TypeHolder> {

    /**
     * Starts at 0, so item 0 is treated as the selection until setSelectedPosition is called.
     */
    private int selectedPosition=0;

    public MovieTypeAdapter() {
        super(R.layout.item_text_select2);
    }

    public void setSelectedPosition(int pos){
        // Reselecting the current position does nothing and redraws nothing.
        if(pos==selectedPosition){
            return;
        }
        getItem(selectedPosition).setSelected(false);
        notifyItemChanged(selectedPosition);

        getItem(pos).setSelected(true);
        notifyItemChanged(pos);
        selectedPosition=pos;
    }

    @Override
    protected void convert(@NonNull TypeHolder holder, MovieTypeBean item) {
        holder.textView.setText(item.getMovieType());
        // Sets the view's selected state, so any state-dependent styling follows the item's flag.
        holder.textView.setSelected(item.isSelected());
    }


    public MovieTypeBean getSelectedItem(){
        // Returns null when the list is too short to hold selectedPosition, for example an empty
        // list with position 0.
        if(getItemCount()>selectedPosition){
            return getItem(selectedPosition);
        }
        return null;
    }

    static class TypeHolder extends BaseViewHolder{
        private final TextView textView;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            textView=(TextView) findView(R.id.content_tv);
        }
    }
}
