/*
 * Handles one server-sent event payload on the UI thread and decides from its code how the last
 * chat row shows the answer. The JSON is first checked for a string code "406", then parsed as a
 * StreamChatInfo. A 200 shows the first character at once and types the rest after 50 ms. A 400
 * flags both messages as sensitive and types an error text. A missing-user message sends the user
 * to login, and anything else shows a toast and drops the loading row. If anything throws, the
 * stream is cancelled and the payload is parsed again as a StreamChatErrInfo.
 */
package com.mg.aiway.aiui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.mg.aiway.manager.LoginHelper;
import com.mg.aiway.manager.UserManager;
import com.mg.aiway.network.bean.MessageResultBean;
import com.mg.aiway.network.bean.StreamChatErrInfo;
import com.mg.aiway.network.bean.StreamChatInfo;
import com.mg.aiway.service.PointsRecorder;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import org.json.JSONObject;

import logging.core.util.Logger;

import okhttp3.sse.EventSource;

/**
 * Created by the callback's onEvent for each event and posted through runOnUiThread, so every
 * adapter change here runs on that thread.
 */
class ChatFragment$RequestCallback$ResponseHandler implements Runnable {
    final ChatFragment$RequestCallback callback;
    final String response;
    final EventSource eventSource;

    ChatFragment$RequestCallback$ResponseHandler(ChatFragment$RequestCallback callback, String response, EventSource eventSource) {
        this.callback = callback;
        this.response = response;
        this.eventSource = eventSource;
    }

    //首字已显示，逐字显示剩余回复
    private void typeRemainingChatInfo(StreamChatInfo info) {
        // Refreshes the last row so the one character already stored is drawn, then types from
        // index 1 on.
        callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
        callback.fragment.chatAdapter.typeText(info.getChatInfo().substring(1), callback.fragment.chatAdapter.getItemCount() - 1);
    }

    //首字已显示，逐字显示剩余错误信息
    private void typeRemainingMessage(StreamChatInfo info) {
        callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
        callback.fragment.chatAdapter.typeText(info.message.substring(1), callback.fragment.chatAdapter.getItemCount() - 1);
    }

    /**
     * Used for later chunks, once the answer already has content, so the whole chunk is typed into
     * the last row.
     */
    private void typeChatInfo(StreamChatInfo info) {
        callback.fragment.chatAdapter.typeText(info.getChatInfo(), callback.fragment.chatAdapter.getItemCount() - 1);
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            // getString coerces, so a numeric 406 also matches; a payload without a code throws
            // and ends in the catch block.
            if ("406".equals(object.getString("code"))) {
                // Flags both records, drops them from requestInfos and cancels the stream so no
                // further events arrive, as the 400 branch also does.
                callback.answerInfo.setSensitiveWords(true);
                callback.questionInfo.setSensitiveWords(true);
                callback.fragment.requestInfos.remove(callback.questionInfo);
                callback.fragment.requestInfos.remove(callback.answerInfo);
                eventSource.cancel();
                LoginHelper helper = LoginHelper.getInstance();
                FragmentActivity activity = callback.fragment.requireActivity();
                UserManager.getInstance();
                helper.showWarning(activity, UserManager.warningInfo);
                callback.fragment.showStreamMessage(object, callback.answerInfo);
                return;
            }
            StreamChatInfo info = GsonUtils.jsonToBean(response, StreamChatInfo.class);
            if (info != null && info.code == 200) {
                // Null content marks the first chunk: a point is recorded, only the first
                // character is stored, and the record replaces the loading row at the end of the
                // list.
                if (callback.answerInfo.getContent() == null) {
                    new PointsRecorder(callback.fragment.requireActivity()).record(1);
                    callback.answerInfo.setContent(info.getChatInfo().substring(0, 1));
                    callback.fragment.chatAdapter.getData().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.answerInfo);
                    callback.fragment.requestInfos.add(callback.answerInfo);
                    // For example, a first chunk "Hello" stores "H" now and types "ello" 50 ms
                    // later; an empty chunk makes substring(0, 1) throw into the catch block.
                    callback.fragment.runDelayed(() -> typeRemainingChatInfo(info), 50L);
                } else {
                    callback.fragment.runDelayed(() -> typeChatInfo(info), 50L);
                }
                // Runs for every 200 chunk, the first one and later ones alike.
                callback.fragment.onAnswerStart();
            } else if (info.code == 400) {
                callback.answerInfo.setSensitiveWords(true);
                callback.questionInfo.setSensitiveWords(true);
                callback.fragment.requestInfos.remove(callback.questionInfo);
                callback.fragment.requestInfos.remove(callback.answerInfo);
                eventSource.cancel();
                if (StringUtil.isEmpty(info.message)) {
                    info.message = "服务器错误，请修改后重试!";
                }
                // The message may itself be JSON; if it parses to a bean with a non-empty result,
                // that result replaces it.
                MessageResultBean bean = GsonUtils.jsonToBean(info.message, MessageResultBean.class);
                if (bean != null && !StringUtil.isEmpty(bean.getResult())) {
                    info.message = bean.getResult();
                }
                callback.answerInfo.setContent(info.message.substring(0, 1));
                callback.fragment.chatAdapter.getData().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.answerInfo);
                callback.fragment.runDelayed(() -> typeRemainingMessage(info), 50L);
            } else if ("用户id不存在".equals(info.message)) {
                eventSource.cancel();
                Utils.goLogin(callback.fragment.requireActivity());
            } else {
                callback.fragment.showToast(info.message);
                callback.fragment.chatAdapter.getData().remove(callback.fragment.loadingInfo);
                // After the removal the new item count equals the old last index; for example,
                // with 5 rows and the loading row at 4, position 4 is reported.
                callback.fragment.chatAdapter.notifyItemRemoved(callback.fragment.chatAdapter.getItemCount());
            }
        } catch (Exception e) {
            // Reached by JSON errors and any other exception above; the stream is always cancelled
            // here.
            Logger.log(e.getMessage());
            eventSource.cancel();
            StreamChatErrInfo info = GsonUtils.jsonToBean(response, StreamChatErrInfo.class);
            // A 200 in this shape takes the first entry of data.results as the answer, or the
            // message if that lookup or cast fails.
            if (info != null && info.getCode() == 200) {
                try {
                    callback.answerInfo.setContent((String) info.getData().getResults().get(0));
                } catch (Exception e1) {
                    callback.answerInfo.setContent(info.getMessage());
                }
                callback.answerInfo.setSensitiveWords(true);
                callback.questionInfo.setSensitiveWords(true);
                callback.fragment.requestInfos.remove(callback.questionInfo);
                callback.fragment.requestInfos.remove(callback.answerInfo);
                callback.fragment.chatAdapter.getData().remove(callback.fragment.loadingInfo);
                // Unlike the streaming path, the answer is appended after the loading row is
                // removed and shown whole, without typing.
                callback.fragment.chatAdapter.getData().add(callback.answerInfo);
                callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
            }
        }
    }
}
