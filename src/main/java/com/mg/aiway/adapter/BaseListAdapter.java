/*
 * Base for RecyclerView adapters that keep their rows in one plain List and send the matching
 * fine-grained change notifications for each edit. getItemCount comes from getSize, so a subclass
 * that overrides getSize controls how many rows are shown. The list starts as null and is created
 * the first time an item is inserted, appended or set. setItems keeps the caller's list object and
 * does not copy it. The span count, selectable flag and tag are stored here for callers.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder> {

    private List<T> items;
    private boolean selectable;
    private Object tag;
    private int spanCount = 1;

    public BaseListAdapter(@NonNull Context context) {
        super(context);
    }

    public void addAll(List<T> list) {
        // A null or empty list is ignored and triggers no notification.
        if (list == null || list.size() == 0) return;
        if (items == null || items.size() == 0) {
            // If there is nothing to append to, the caller's list itself becomes the backing list
            // and the whole view refreshes.
            setItems(list);
        } else {
            items.addAll(list);
            // The range starts at the old size. For example, with 5 items, adding 3 makes the size
            // 8 and notifies 3 inserts starting at 5.
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    public void insertItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // An index at or past the end becomes an append, and the notified index is corrected to
        // match. For example, with 4 items, index 10 inserts at 4 and notifies position 4.
        if (index >= items.size()) {
            items.add(item);
            index = items.size() - 1;
        } else {
            items.add(index, item);
        }

        notifyItemInserted(index);
    }

    public void setSpanCount(@IntRange(from = 0) int spanCount) {
        this.spanCount = spanCount;
    }

    public void setItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // List.set only replaces an existing slot, so index must be below the current size even
        // after the lazy creation above.
        items.set(index, item);
        notifyItemChanged(index);
    }

    public boolean hasItemAt(@IntRange(from = 0) int position) {
        // Returns false when the list is null, because getItem then gives null. An index beyond
        // the list throws from List.get.
        return contains(getItem(position));
    }

    @Override
    public int getItemCount() {
        return getSize();
    }

    public void setItems(@Nullable List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getSize() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }


    public int getSpanCount() {
        return spanCount;
    }

    public void removeItem(@NonNull T item) {
        // Requires the list to have been set already. The item is matched with equals, and only
        // its first occurrence is removed.
        int index = items.indexOf(item);
        if (index != -1) {
            removeAt(index);
        }
    }

    public void appendItem(@NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        insertItem(items.size(), item);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void removeAt(@IntRange(from = 0) int index) {
        // Removes by position, because the argument is an int.
        items.remove(index);
        notifyItemRemoved(index);
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    public T getItem(@IntRange(from = 0) int position) {
        return this.items == null ? null : this.items.get(position);
    }

    public void clear() {
        // A null or empty list sends no notification.
        if (items != null && items.size() != 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Nullable
    public List<T> getItems() {
        return items;
    }

    public boolean contains(T item) {
        return items != null && item != null && items.contains(item);
    }

    public final class ItemHolder extends BaseItemViewHolder {
        public ItemHolder(@LayoutRes int resource) {
            super(resource);
        }

        public ItemHolder(View item) {
            super(item);
        }

        @Override
        public void bind(int index) {
        }

    }
}
