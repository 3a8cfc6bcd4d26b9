/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseQuickAdapter), which the registry does not serve: a RecyclerView adapter over a list of items, one layout per row bound by convert(), with item, child and long clicks, an empty view and an optional load-more row.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Shows a list of items in a RecyclerView, one row per item inflated from layoutResId and bound by
 * convert(), plus a single empty-view row while the data is empty and a trailing load-more row
 * when the subclass implements LoadMoreModule. getItemCount and getItemViewType decide which of
 * these rows exist. onCreateViewHolder builds each kind of row, and wires item, long and child
 * clicks only for item rows. onBindViewHolder then binds the load-more row through the module and
 * each item row through convert. Unlike the library's adapter, this stub keeps no header or footer
 * views and runs no item animations, so an adapter position is always the item's index in the
 * data.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** View type of the empty view row. */
    public static final int EMPTY_VIEW = 0x10000555;
    /** View type of the load-more row. */
    public static final int LOAD_MORE_VIEW = 0x10000222;

    private final int layoutResId;
    private List<T> data;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemChildClickListener onItemChildClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;

    @Nullable
    private FrameLayout emptyLayout;
    private boolean useEmpty = true;

    @Nullable
    private final BaseLoadMoreModule loadMoreModule;

    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private Context context;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** The given list is kept (not copied) as the adapter's data. */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        this.loadMoreModule = this instanceof LoadMoreModule
                ? ((LoadMoreModule) this).addLoadMoreModule(this) : null;
    }

    /** Binds one item to its row. */
    protected abstract void convert(@NonNull VH holder, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Index of the item in the data, or -1. */
    public int getItemPosition(@Nullable T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    /** Uses the given list itself as the data from now on. */
    public void setNewInstance(@Nullable List<T> list) {
        if (list == data) {
            notifyDataSetChanged();
            return;
        }
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    /** Replaces the data with a copy of the given items. */
    public void setList(@Nullable List<T> list) {
        if (list != data) {
            List<T> copy = new ArrayList<>();
            if (list != null) {
                copy.addAll(list);
            }
            data = copy;
        }
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    /** Appends the items after the current data. */
    public void addData(@NonNull Collection<? extends T> newData) {
        data.addAll(newData);
        if (data.size() == newData.size()) {
            // The list was empty, so an empty view may have been showing.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(data.size() - newData.size(), newData.size());
        }
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    // ---- empty view ----

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(@NonNull View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        useEmpty = true;
        notifyDataSetChanged();
    }

    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataSetChanged();
    }

    private boolean hasEmptyView() {
        return useEmpty && emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    // ---- load more ----

    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return loadMoreModule;
    }

    private boolean hasLoadMoreView() {
        return loadMoreModule != null && loadMoreModule.hasLoadMoreView();
    }

    // ---- clicks ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Taps on these child views of a row go to the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    protected void setOnItemClick(@NonNull View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    protected boolean setOnItemLongClick(@NonNull View v, int position) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, v, position);
    }

    protected void setOnItemChildClick(@NonNull View v, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, v, position);
        }
    }

    private void bindViewClickListener(@NonNull final VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                setOnItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return position != RecyclerView.NO_POSITION && setOnItemLongClick(v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setOnItemChildClick(v, position);
                }
            });
        }
    }

    // ---- context ----

    @NonNull
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not attached to a RecyclerView yet");
        }
        return context;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
        }
        return recyclerView;
    }

    @Nullable
    public RecyclerView getRecyclerViewOrNull() {
        return recyclerView;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            return 1;
        }
        return data.size() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position < data.size()) {
            return getDefItemViewType(position);
        }
        return LOAD_MORE_VIEW;
    }

    /** View type of an item row. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Item rows of this type take the whole width of a grid. */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (parent instanceof RecyclerView) {
            useFullSpanLookup((RecyclerView) parent);
        }
        if (viewType == EMPTY_VIEW && emptyLayout != null) {
            ViewParent old = emptyLayout.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(emptyLayout);
            }
            return createBaseViewHolder(emptyLayout);
        }
        if (viewType == LOAD_MORE_VIEW && loadMoreModule != null) {
            return createBaseViewHolder(loadMoreModule.createLoadMoreView(parent));
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    /** Holder of an item row of the given type. */
    @NonNull
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    @NonNull
    protected VH createBaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Makes the holder class named as VH by the adapter's class (for example ChatExpHolder in
     * "extends BaseQuickAdapter<TextBean, ChatExpHolder>"), or a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    protected VH createBaseViewHolder(@NonNull View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class
                || Modifier.isAbstract(holderClass.getModifiers())) {
            return (VH) new BaseViewHolder(view);
        }
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @Nullable
    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            return;
        }
        if (type == LOAD_MORE_VIEW) {
            if (loadMoreModule != null) {
                loadMoreModule.bindLoadMoreView(holder.itemView);
            }
            return;
        }
        bindItem(holder, getItem(position));
    }

    /** Binds an item row; BaseSectionQuickAdapter sends header rows to convertHeader. */
    void bindItem(@NonNull VH holder, T item) {
        convert(holder, item);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        useFullSpanLookup(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** In a grid, the empty view, the load-more row and fixed rows (section headers) span all columns. */
    private void useFullSpanLookup(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        if (current instanceof FullSpanLookup) {
            if (((FullSpanLookup) current).adapter == this) {
                return;
            }
            current = ((FullSpanLookup) current).inner;
        }
        grid.setSpanSizeLookup(new FullSpanLookup(this, grid, current));
    }

    private static final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final BaseQuickAdapter<?, ?> adapter;
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup inner;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.adapter = adapter;
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            if (position >= 0 && position < adapter.getItemCount()
                    && adapter.isFixedViewType(adapter.getItemViewType(position))) {
                return grid.getSpanCount();
            }
            return inner.getSpanSize(position);
        }
    }
}
