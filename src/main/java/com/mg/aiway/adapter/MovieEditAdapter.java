/*
 * Lists rewritten versions of a MovieContentBean text, each titled with its 1-based place in the
 * list. Taps on a row's confirm, delete and edit views are reported through the adapter's child
 * click listener, so the screen that owns the adapter handles them.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.callback.ContextHelper;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.network.bean.MovieContentBean;

import androidx.annotation.NonNull;

public class MovieEditAdapter extends BaseQuickAdapter<MovieContentBean, MovieEditAdapter.MovieEditViewHolder> implements ToastHelper, ContextHelper {

    public MovieEditAdapter() {
        super(R.layout.item_movie_edit);
        // Only views registered here send child click events, so a new action button must also be
        // added to this call.
        addChildClickViewIds(R.id.confirmed_use_tv, R.id.del_tv, R.id.edit_tv);
    }

    @Override
    protected void convert(@NonNull MovieEditViewHolder holder, MovieContentBean movieContentBean) {

        int position = getItemPosition(movieContentBean);
        holder.contentView.setText(movieContentBean.getContent());

        // The index comes from the bean's place in the data list, so the first item is titled
        // "改写1", the second "改写2", and so on.
        holder.titleView.setText("改写" + (position + 1));
    }


    static class MovieEditViewHolder extends BaseViewHolder {


        private final TextView contentView;

        private final TextView titleView;


        public MovieEditViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.title_tv);
            contentView = (TextView) findView(R.id.content_tv);

        }
    }
}
