/*
 * Looks up the view holder at the saved position after the scroll and starts the typewriter loop
 * on its text view when it is an assistant message. A row with no bound holder gives null, so
 * nothing is typed for it.
 */
package com.mg.aiway.adapter;

import androidx.recyclerview.widget.RecyclerView;

class PositionRunnable implements Runnable {
    final ScrollRunnable scrollRunnable;

    PositionRunnable(ScrollRunnable scrollRunnable) {
        this.scrollRunnable = scrollRunnable;
    }

    @Override
    public void run() {
        // 获取 UI
        RecyclerView.ViewHolder holder = scrollRunnable.chatAdapter.getRecyclerView().findViewHolderForAdapterPosition(scrollRunnable.position);
        if (holder instanceof ChatAdapter.AssistantMessageHolder) {
            scrollRunnable.chatAdapter.typeText(scrollRunnable.position, ((ChatAdapter.AssistantMessageHolder) holder).contentView);
        }
        if (holder instanceof ChatAdapter.LoadingHolder) {
        }
        if (holder instanceof ChatAdapter.UserMessageHolder) {
        }
    }
}
