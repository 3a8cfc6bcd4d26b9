/*
 * Parses one response payload on the fragment's handler and applies it to the chat. Code 200
 * chunks build the assistant reply: the first one consumes a free use and replaces the
 * placeholder, and later ones are appended. A 406 or 400 reply, or a sensitive-word body that
 * fails normal parsing, flags both messages, removes them from the context and cancels the stream.
 * A missing user id leads to login, and any other code shows its message and removes the
 * placeholder.
 */
package com.mg.aiway.aiui.fragment;

import com.mg.aiway.api.ConsumeManager;
import com.mg.aiway.config.BanManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.MessageResultBean;
import com.mg.aiway.network.bean.StreamChatErrInfo;
import com.mg.aiway.network.bean.StreamChatInfo;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import okhttp3.sse.EventSource;

import org.json.JSONObject;

import logging.core.util.Logger;

class ChatResponseTask implements Runnable {
    final String responseBody;
    final EventSource call;
    final ChatRequestCallback callback;

    ChatResponseTask(ChatRequestCallback callback, String response, EventSource call) {
        this.callback = callback;
        this.responseBody = response;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            if (callback.fragment.isInvisible()) {
                return;
            }
            // A body without a string "code" field throws here and is handled by the catch block.
            JSONObject json = new JSONObject(responseBody);
            // Sensitive content: a ban dialog is shown and the server's message is displayed as
            // the reply through handleFirstChunk.
            if ("406".equals(json.getString("code"))) {
                callback.assistantInfo.setSensitiveWords(true);
                callback.userInfo.setSensitiveWords(true);
                callback.fragment.chatHistory.remove(callback.userInfo);
                callback.fragment.chatHistory.remove(callback.assistantInfo);
                call.cancel();
                BanManager.getInstance().showBanDialog(callback.fragment.requireActivity(), UserManager.getInstance().userId);
                callback.fragment.handleFirstChunk(json, callback.assistantInfo);
                return;
            }
            StreamChatInfo streamChatInfo = GsonUtils.jsonToBean(responseBody, StreamChatInfo.class);
            if (streamChatInfo != null && streamChatInfo.code == 200) {
                // Content is still null only for the first chunk of this reply, so the free-use
                // charge and the placeholder swap happen once per answer.
                if (callback.assistantInfo.getContent() == null) {
                    if (!streamChatInfo.getChatInfo().isEmpty()) {
                        new ConsumeManager(callback.fragment.requireActivity()).consume(1);
                        callback.assistantInfo.setContent(streamChatInfo.getChatInfo().substring(0, 1));
                        // Overwrites the last item, which is the placeholder, with the reply
                        // object that later chunks append to.
                        callback.fragment.chatAdapter.getItems().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.assistantInfo);
                        callback.fragment.chatHistory.add(callback.assistantInfo);
                        // First character is shown at once, and the rest follows 50 ms later
                        // through the adapter's typing.
                        callback.fragment.postDelayed(() -> {
                            if (callback.fragment.isInvisible()) {
                                return;
                            }
                            callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
                            callback.fragment.chatAdapter.appendText(streamChatInfo.getChatInfo().substring(1), callback.fragment.chatAdapter.getItemCount() - 1);
                        }, 50);
                    }
                } else {
                    // Later chunks are also delayed 50 ms so they queue behind the first chunk's
                    // remaining text.
                    callback.fragment.postDelayed(() -> {
                        if (callback.fragment.isInvisible()) {
                            return;
                        }
                        callback.fragment.chatAdapter.appendText(streamChatInfo.getChatInfo(), callback.fragment.chatAdapter.getItemCount() - 1);
                    }, 50);
                }
                callback.fragment.showAnswerView();
            } else if (streamChatInfo.code == 400) {
                callback.assistantInfo.setSensitiveWords(true);
                callback.userInfo.setSensitiveWords(true);
                callback.fragment.chatHistory.remove(callback.userInfo);
                callback.fragment.chatHistory.remove(callback.assistantInfo);
                call.cancel();
                // Falls back to a fixed message so the substring calls below have text to cut.
                if (StringUtil.isEmpty(streamChatInfo.message)) {
                    streamChatInfo.message = "服务器错误，请修改后重试!";
                }
                // The message may itself be JSON carrying a "result"; when it parses with a
                // non-empty result, that text is shown instead.
                MessageResultBean qwenInfo = GsonUtils.jsonToBean(streamChatInfo.message, MessageResultBean.class);
                if (qwenInfo != null && !StringUtil.isEmpty(qwenInfo.getResult())) {
                    streamChatInfo.message = qwenInfo.getResult();
                }
                callback.assistantInfo.setContent(streamChatInfo.message.substring(0, 1));
                callback.fragment.chatAdapter.getItems().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.assistantInfo);
                callback.fragment.postDelayed(() -> {
                    if (callback.fragment.isInvisible()) {
                        return;
                    }
                    callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
                    callback.fragment.chatAdapter.appendText(streamChatInfo.message.substring(1), callback.fragment.chatAdapter.getItemCount() - 1);
                }, 50);
            } else if ("用户id不存在".equals(streamChatInfo.message)) {
                call.cancel();
                Utils.goLogin(callback.fragment.requireActivity());
            } else {
                callback.fragment.showToast(streamChatInfo.message);
                callback.fragment.chatAdapter.getItems().remove(callback.fragment.loadingInfo);
                callback.fragment.chatAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Normal parsing failed; the stream is cancelled and the body is retried as a
            // sensitive-word inspection result.
            Logger.d(e.getMessage());
            call.cancel();
            StreamChatErrInfo mInspectionInfo = GsonUtils.jsonToBean(responseBody, StreamChatErrInfo.class);
            if (mInspectionInfo != null && mInspectionInfo.getCode() == 200) { //含有敏感词的
                try {
                    // Shows the first inspection result and falls back to the body's message when
                    // results are absent.
                    callback.assistantInfo.setContent(mInspectionInfo.getData().getResults().get(0));
                } catch (Exception ee) {
                    callback.assistantInfo.setContent(mInspectionInfo.getMessage());
                }
                callback.assistantInfo.setSensitiveWords(true);
                callback.userInfo.setSensitiveWords(true);
                callback.fragment.chatHistory.remove(callback.userInfo);
                callback.fragment.chatHistory.remove(callback.assistantInfo);
                // Unlike the other paths, the placeholder is removed and the flagged reply
                // appended as a new last item.
                callback.fragment.chatAdapter.getItems().remove(callback.fragment.loadingInfo);
                callback.fragment.chatAdapter.getItems().add(callback.assistantInfo);
                callback.fragment.chatAdapter.notifyDataSetChanged();
            }
        }
    }
}
