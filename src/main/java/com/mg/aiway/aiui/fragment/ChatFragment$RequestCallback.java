/*
 * Receives the stream callbacks for one question and answer pair and passes them to the chat
 * fragment. Each event is handed, with its data and EventSource, to a handler that runs on the UI
 * thread. Completion and failure clear the requesting flag and hide the stop-typing control, and
 * failure also removes the loading row.
 */
package com.mg.aiway.aiui.fragment;

import com.mg.aiway.network.bean.StreamInfo;
import com.mg.aiway.service.callback.ViewFinder;

import okhttp3.sse.EventSource;

class ChatFragment$RequestCallback implements ViewFinder {
    final ChatFragment fragment;
    final StreamInfo answerInfo;
    final StreamInfo questionInfo;

    ChatFragment$RequestCallback(ChatFragment fragment, StreamInfo answerInfo, StreamInfo questionInfo) {
        this.fragment = fragment;
        this.answerInfo = answerInfo;
        this.questionInfo = questionInfo;
    }

    @Override
    public void onComplete() {
        fragment.isRequesting = false;
        fragment.chatAdapter.setTyping(false);//控制 停止打字显隐
        // finishTyping runs only when the fragment's answerStopped flag is set.
        if (fragment.answerStopped) {
            fragment.chatAdapter.finishTyping();
        }
        fragment.refreshResetButton();
    }

    @Override
    public void onEvent(EventSource eventSource, String id, String type, String data) {
        // isRequesting is cleared as soon as the first event arrives, not only on completion.
        fragment.isRequesting = false;
        fragment.runOnUiThread(new ChatFragment$RequestCallback$ResponseHandler(this, data, eventSource));
    }

    @Override
    public void onFailure() {
        fragment.isRequesting = false;
        fragment.chatAdapter.setTyping(false);//控制 停止打字显隐
        // 删除chatAdapter中加载的进度条
        fragment.runOnUiThread(() -> {
            fragment.chatAdapter.getData().remove(fragment.loadingInfo);
            fragment.chatAdapter.notifyDataSetChanged();
        });
    }
}
