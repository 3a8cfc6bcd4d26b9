/*
 * Receives stream events for one request, clearing the fragment's requesting flag on each event
 * and posting every response payload to the fragment as a ChatResponseTask, which reads this
 * object's message fields.
 */
package com.mg.aiway.aiui.fragment;

import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.network.bean.StreamInfo;

import okhttp3.sse.EventSource;

class ChatRequestCallback implements TaskEventListener {
    final StreamInfo assistantInfo;
    final StreamInfo userInfo;
    final ChatFragment fragment;

    ChatRequestCallback(ChatFragment fragment, StreamInfo replyInfo, StreamInfo userInfo) {
        this.fragment = fragment;
        this.assistantInfo = replyInfo;
        this.userInfo = userInfo;
    }

    /**
     * If the user pressed stop before the stream began, the adapter state is cleared again.
     */
    @Override
    public void onStart() {
        if (fragment.isInvisible()) {
            return;
        }
        fragment.requesting = false;
        fragment.chatAdapter.setStreamComplete(false);
        if (fragment.answerStopped) {
            fragment.chatAdapter.clearState();
        }
        fragment.updateClearButton();
    }

    @Override
    public void onComplete(EventSource call, String s, String s1, String response) {
        if (fragment.isInvisible()) {
            return;
        }
        fragment.requesting = false;
        fragment.post(new ChatResponseTask(this, response, call));
    }

    /**
     * Drops the loading placeholder if it is still shown and refreshes the list only when it was
     * removed.
     */
    @Override
    public void onCancel() {
        if (fragment.isInvisible()) {
            return;
        }
        fragment.requesting = false;
        fragment.chatAdapter.setStreamComplete(false);
        if (fragment.chatAdapter.getItems().remove(fragment.loadingInfo)) {
            fragment.chatAdapter.notifyDataSetChanged();
        }
    }
}
