/*
 * Scrolls the chat list to a row, then posts PositionRunnable so the holder lookup runs in a later
 * message, after the scroll request.
 */
package com.mg.aiway.adapter;

class ScrollRunnable implements Runnable {
    final ChatAdapter chatAdapter;
    final int position;

    ScrollRunnable(ChatAdapter chatAdapter, int position) {
        this.chatAdapter = chatAdapter;
        this.position = position;
    }

    @Override
    public void run() {
        chatAdapter.getRecyclerView().scrollToPosition(position);
        // 播放打字机动画
        chatAdapter.getRecyclerView().post(
                new PositionRunnable(this));
    }
}
