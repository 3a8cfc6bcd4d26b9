package com.mg.aiway.aiui.fragment;

import com.mg.aiway.api.ApiCallbacks;
import com.mg.aiway.network.bean.StreamInfo;

import o0oO0o0.o88o0ou30070.u30070u3007oO08;

/**
 * Carries one request's user message and reply into the fragment. Every handler returns early once
 * the fragment is invisible.
 */
class ChatRequestCallback implements ApiCallbacks.TaskEventListener {
    final StreamInfo assistantInfo;
    final StreamInfo userInfo;
    final ChatFragment fragment;

    ChatRequestCallback(ChatFragment fragment, StreamInfo replyInfo, StreamInfo userInfo) {
        this.fragment = fragment;
        this.assistantInfo = replyInfo;
        this.userInfo = userInfo;
    }

    @Override
    public void onStart() {
        if (fragment.isInvisible()) {
            return;
        }
        // Clears the busy flag when streaming starts. While the text is typing, sending is still
        // blocked by chatAdapter.isTyping.
        fragment.requesting = false;
        fragment.chatAdapter.setStreamComplete(false);
        if (fragment.answerStopped) {
            fragment.chatAdapter.clearState();
        }
        fragment.updateClearButton();
    }

    @Override
    public void onComplete(u30070u3007oO08 call, String s, String s1, String response) {
        if (fragment.isInvisible()) {
            return;
        }
        fragment.requesting = false;
        // Parsing is posted to the fragment rather than done inside this callback.
        fragment.post(new ChatResponseTask(this, response, call));
    }

    @Override
    public void onCancel() {
        if (fragment.isInvisible()) {
            return;
        }
        fragment.requesting = false;
        fragment.chatAdapter.setStreamComplete(false);
        fragment.chatAdapter.getItems().remove(fragment.loadingInfo);
    }
}
