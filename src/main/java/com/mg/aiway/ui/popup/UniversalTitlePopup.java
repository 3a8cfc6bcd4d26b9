/*
 * Builds a popup that lists sections in a three-column grid through TextSelectAdapter and closes
 * when either the more area or the outer container is tapped. Tapping an item marks it selected
 * and passes the click on to the listener given to setItemClickListener. The constructor binds the
 * adapter to the sections list itself, so setSections refills that same list instead of replacing
 * it.
 */
package com.mg.aiway.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;
import com.mg.aiway.adapter.TextSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public final class UniversalTitlePopup {
    public static final class Builder
            extends BasePopup.Builder<Builder> {

        TextSelectAdapter adapter = new TextSelectAdapter();

        private List<ArticleTypeSectionBean> sections = new ArrayList<>();

        OnItemClickListener itemClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_universal_title);
            findViewById(R.id.more_cl).setOnClickListener(this::onMoreClick);
            findViewById(R.id.popup_cl).setOnClickListener(this::onCloseClick);

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                    // Selection changes only when a listener is set; without one, taps on items do
                    // nothing.
                    if (itemClickListener != null) {
                        adapter.setSelectedPosition(position);
                        itemClickListener.onItemClick(quickAdapter, view, position);
                    }
                }
            });
            adapter.setNewInstance(sections);
            recyclerView.setAdapter(adapter);
            // Three columns per row, so seven sections fill three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        }

        private void onMoreClick(View view) {
            dismiss();
        }

        private void onCloseClick(View view) {
            dismiss();
        }

        /**
         * Refills the list the adapter already holds; the adapter is not notified here, so call
         * this before the popup is shown.
         */
        public Builder setSections(List<ArticleTypeSectionBean> sections) {
            this.sections.clear();
            this.sections.addAll(sections);
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }
    }

}
