/*
 * A ListView adapter that shows SortInfo entries as rows with a title and a content line.
 * setSortInfos keeps the caller's list as the shown data and also copies its elements into
 * sortInfoCache at that moment, so later changes to the list reach the rows but not the cache.
 * getView reuses rows through a ButterKnife-bound ViewHolder kept in the view tag.
 */
package com.mg.aiway.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.SortInfo;

import java.util.ArrayList;
import java.util.List;

public class YearEndSortAdapter extends BaseAdapter {
    Context context;
    List<SortInfo> sortInfos;
    List<SortInfo> sortInfoCache = new ArrayList<>();

    public YearEndSortAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list must be non-null, because addAll is called on it.
     */
    public void setSortInfos(List<SortInfo> sortInfos) {
        this.sortInfos = sortInfos;
        sortInfoCache.clear();
        sortInfoCache.addAll(sortInfos);
    }

    @Override
    public int getCount() {
        // Returns zero until setSortInfos has been called.
        return sortInfos == null ? 0 : sortInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return sortInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_year_end, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are overwritten on every call, so recycled rows never show the previous
        // entry.
        mViewHolder.mTitleTv.setText(sortInfos.get(position).title);
        mViewHolder.mContentTv.setText(sortInfos.get(position).content);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_sort_ll)
        LinearLayout mSortLl;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
