/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseSectionQuickAdapter), which the registry does not serve: a BaseQuickAdapter whose header rows (isHeader()) use their own layout, are bound by convertHeader() and span the whole width of a grid.
 */
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final int sectionHeadResId;
    private final int layoutResId;

    public BaseSectionQuickAdapter(@LayoutRes int sectionHeadResId, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
        this.layoutResId = layoutResId;
    }

    /** Binds a header row. */
    protected abstract void convertHeader(@NonNull VH helper, @NonNull T item);

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == SectionEntity.HEADER_TYPE;
    }

    @NonNull
    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == SectionEntity.HEADER_TYPE ? sectionHeadResId : layoutResId);
    }

    @Override
    void bindItem(@NonNull VH holder, T item) {
        if (holder.getItemViewType() == SectionEntity.HEADER_TYPE) {
            convertHeader(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
