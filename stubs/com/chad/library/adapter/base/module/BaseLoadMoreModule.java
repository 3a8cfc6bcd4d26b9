/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseLoadMoreModule), which the registry does not serve: adds a load-more row after the items and calls the OnLoadMoreListener when that row comes into view.
 */
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    private static final int STATUS_COMPLETE = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_END = 2;

    private final BaseQuickAdapter<?, ?> adapter;
    @Nullable
    private OnLoadMoreListener listener;
    private boolean enableLoadMore = false;
    private int status = STATUS_COMPLETE;
    /** With loadMoreEnd(true) the row is removed instead of showing the end text. */
    private boolean endGone = false;

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** Sets the listener and turns loading more on. */
    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            status = STATUS_COMPLETE;
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** The page asked for has been added; the row waits to come into view again. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        status = STATUS_COMPLETE;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** There is nothing more to load; gone = true removes the row instead of showing the end text. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        int position = getLoadMoreViewPosition();
        status = STATUS_END;
        endGone = gone;
        if (gone) {
            adapter.notifyItemRemoved(position);
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /** Whether the adapter shows the load-more row (used by BaseQuickAdapter). */
    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore || adapter.getData().isEmpty()) {
            return false;
        }
        return !(status == STATUS_END && endGone);
    }

    /** A new list was set: loading more starts over (used by BaseQuickAdapter). */
    public void reset() {
        if (listener == null) {
            return;
        }
        enableLoadMore = true;
        status = STATUS_COMPLETE;
        endGone = false;
    }

    /** The view of the load-more row (used by BaseQuickAdapter). */
    @NonNull
    public View createLoadMoreView(@NonNull ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows the state; a row coming into view while idle asks the listener for the next page (used by BaseQuickAdapter). */
    public void bindLoadMoreView(@NonNull View view) {
        if (status == STATUS_COMPLETE) {
            status = STATUS_LOADING;
            final OnLoadMoreListener target = listener;
            if (target != null) {
                Runnable load = target::onLoadMore;
                RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
                if (recyclerView != null) {
                    recyclerView.post(load);
                } else {
                    load.run();
                }
            }
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(status == STATUS_END ? "没有更多数据了" : "正在加载...");
        }
    }

    private int getLoadMoreViewPosition() {
        return adapter.getData().size();
    }
}
