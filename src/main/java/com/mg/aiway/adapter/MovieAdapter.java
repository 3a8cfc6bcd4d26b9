/*
 * Shows movie rows with BaseQuickAdapter, filling title, director, area and year from each item
 * and building a horizontal tag list from its slash-separated movie type. Each bind creates a
 * fresh tag adapter whose item clicks are re-reported as a child click on the row's item_sl view,
 * so tag taps and item_sl taps reach the same child-click listener with the row's position.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.utils.StringUtil;

import java.util.Arrays;

public class MovieAdapter extends  BaseQuickAdapter< MovieTextSampleResult.ImgmovietextsDTO, MovieAdapter.MovieViewHolder> {

    public MovieAdapter() {
        super(R.layout.item_movie);
        // Registers these ids for BaseQuickAdapter's child-click dispatch on every row.
        addChildClickViewIds(R.id.recycler_view, R.id.item_sl);

    }

    // forwards a tag click to the enclosing item's item_sl view
    private  void onSubItemClick(MovieViewHolder holder, int position, BaseQuickAdapter<?, ?> adapter, View view, int i) {
            // Reports the tap as a child click on item_sl at the row position rather than the
            // tag's own index.
            setOnItemChildClick(holder.getView(R.id.item_sl),position);
    }

    @Override
    protected void convert(@NonNull MovieViewHolder viewHolder, MovieTextSampleResult.ImgmovietextsDTO movieBean) {

        // Row position is looked up from the item and captured by the tag click lambda below.
        int position = getItemPosition(movieBean);
        viewHolder.titleView.setText(movieBean.getTitle());
        viewHolder.directorView.setText(String.format("导演:%s", movieBean.getDirector()));
        viewHolder.areaView.setText(String.format("地区:%s", movieBean.getArea()));
        viewHolder.yearView.setText(String.format("上映时间:%s", movieBean.getYear()));

        String type = movieBean.getMovieType();

        // INVISIBLE keeps the row height; returning here skips building a tag adapter for this
        // bind.
        if (StringUtil.isEmpty(type)){
            viewHolder.tagList.setVisibility(View.INVISIBLE);
            return;
        }

        // Example: "Drama/Comedy" becomes two tags, "Drama" and "Comedy".
        String [] typeArray = type.split("/");

        viewHolder.tagList.setVisibility(View.VISIBLE);
        // A new tag adapter is made on every bind, replacing whatever a recycled holder carried.
        BaseQuickAdapter<String, BaseViewHolder> tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text4) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
                TextView textView = baseViewHolder.findView(R.id.content_tv);
                textView.setText(item);
            }
        };
        tagAdapter.setOnItemClickListener((adapter,view,i) -> {
            onSubItemClick(viewHolder,position,adapter,view,i);
        });
        // Suppresses layout and scrolling on the tag list and stops it scrolling with the parent.
        viewHolder.tagList.suppressLayout(true);
        viewHolder.tagList.setNestedScrollingEnabled(false);
        tagAdapter.setNewInstance(Arrays.asList(typeArray));
        viewHolder.tagList.setAdapter(tagAdapter);
        viewHolder.tagList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

    }

    /**
     * Looks views up once per holder so convert only sets text and visibility.
     */
    static class MovieViewHolder extends BaseViewHolder {

        private final TextView titleView, directorView, creatorView, areaView;

        private final RecyclerView tagList;
        private final TextView yearView;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = findView(R.id.title_tv);
            tagList = findView(R.id.recycler_view);
            directorView = findView(R.id.director_tv);
            creatorView = findView(R.id.creation_tv);
            areaView = findView(R.id.area_tv);
            yearView = findView(R.id.year_tv);
        }
    }
}
