/*
 * Runs one chat screen: a typed or suggested question is appended to displayedChats with a loading
 * placeholder, and requestAnswer trims a context list (chatHistory) and streams a reply through
 * ChatSocket. ChatRequestCallback and ChatResponseTask receive that stream, swap the placeholder
 * for the assistant reply and feed text into ChatAdapter. They share this class's requesting and
 * answerStopped flags, which block new sends and end an answer in flight. The visible conversation
 * is stored as encrypted JSON under "chat_data2" keyed by the room title and reloaded by
 * restoreChatData. initView must run first, because it creates the adapters every other method
 * uses.
 */
package com.mg.aiway.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.FavoriteRecordsActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.api.ChatSocket;
import com.mg.aiway.binding.FragmentChatBinding;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.FavoriteRecords;
import com.mg.aiway.network.bean.SendBottomBean;
import com.mg.aiway.network.bean.StreamInfo;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.ChatAdapter;
import com.mg.aiway.adapter.ChatExpAdapter;
import com.mg.aiway.adapter.SendBottomAdapter;
import com.mg.aiway.ui.dialog.CommonTipsDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.ui.popup.BasePopup;
import com.mg.aiway.ui.popup.CopyClearPopup;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import logging.core.util.Logger;

/**
 * Delayed runnables in this class check isInvisible before touching the binding, since they can
 * fire after the view is gone.
 */
public class ChatFragment extends BaseVBFragment<FragmentChatBinding> implements HandlerDelegate, KeyboardHelper {
    /**
     * Given displayedChats as its items in initChatViews; most list edits go through getItems()
     * and are followed by a notify call.
     */
    ChatAdapter chatAdapter;
    private String title;//聊天室的标题
    private ToolsBean toolsBean;//工具配置
    /**
     * Everything shown, including the loading placeholder; this is the list that gets persisted.
     */
    List<StreamInfo> displayedChats = new ArrayList<>();//显示的数据
    /**
     * Seeded from the last recentCount displayed items on the first request, then pruned by
     * buildContextJson and by sensitive-word handling.
     */
    List<StreamInfo> chatHistory = new ArrayList<>();//请求模型时携带的上下文
    /**
     * A single reused placeholder with role "load"; it is removed by object identity, so the same
     * instance must be used everywhere.
     */
    StreamInfo loadingInfo;//点击发送消息之后先显示的一个loading
    /**
     * Set true in requestAnswer and cleared by the callback's onStart, onComplete or onCancel; the
     * send, delete, long-press and reset guards read it.
     */
    volatile boolean requesting = false;
    /**
     * Kept current by onScrollChanged so scrollIfAtBottom only follows a streaming answer when the
     * user has not scrolled up.
     */
    private boolean atBottom = true;
    private final int recentCount = 20;
    private ChatSocket chatRequest;
    boolean answerStopped = false;

    private SendBottomAdapter bottomMenuAdapter;
    /**
     * Above this many displayed items requestAnswer refuses to send and offers a reset instead.
     */
    private final int maxRecordCount = 500;

    /**
     * Expects mChatInfo and loadingInfo to be the last two displayed items, as sendUserMessage
     * leaves them.
     */
    private void requestAnswer(StreamInfo mChatInfo) {
        // With over 500 items no request is made; confirming (position 1) resets the chat, and
        // either choice drops the loading placeholder added just before.
        if (chatAdapter.getItems() != null && chatAdapter.getItems().size() > maxRecordCount) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        resetChat();
                    }
                    chatAdapter.getItems().remove(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                }
            });
            return;
        }

        // Seeds history in display order, skipping sensitive items; e.g. with 25 items startIndex
        // is 20 and offsets 20..1 read indices 5..24.
        if (chatAdapter.getItems() != null && chatHistory.isEmpty()) {
            int totalItems = chatAdapter.getItems().size();
            int startIndex = Math.min(recentCount, totalItems);
            for (int offset = startIndex; offset > 0; offset--) {
                StreamInfo item = chatAdapter.getItem(totalItems - offset);
                if (!item.isSensitiveWords()) {
                    chatHistory.add(item);
                }
            }
        }

        // The seed copies the placeholder along with the last items, and it must never reach the
        // model.
        chatHistory.remove(loadingInfo);
        // On a fresh seed the user message is already the last entry, so this check stops it from
        // being added twice.
        if (!mChatInfo.equals(chatHistory.get(chatHistory.size() - 1))) {
            chatHistory.add(mChatInfo);
            updateClearButton();
        }

        // buildContextJson prunes chatHistory in place as well as serializing it.
        String serializedChats = buildContextJson();
        chatAdapter.clearState();

        getBinding().mInputEt.setText("");
        hideKeyboard(getBinding().mInputEt);
        // Raised before the call so a second tap during connection is rejected.
        requesting = true;
        // Left without content; ChatResponseTask fills it when the first chunk arrives and adds it
        // to chatHistory then.
        StreamInfo replyInfo = new StreamInfo("assistant");
        chatRequest = ChatSocket.getInstance();
        chatRequest.requestStreamWithSystem(serializedChats, toolsBean.getSystem(), new ChatRequestCallback(this, replyInfo, mChatInfo));
    }

    /**
     * Opening the keyboard hides the bottom menu and shows the send icon; closing it with empty
     * input restores the add icon and its tag, which onToolbarClick reads.
     */
    private void onKeyboardChanged(boolean open) {
        if (open) {
            getBinding().mSendIv.setImageResource(R.mipmap.icon_send);
            getBinding().sendBottomRecycler.setVisibility(View.GONE);
            scrollToLatest();
            // Refocuses after 200 ms, once the keyboard transition has settled.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInvisible()) {
                        return;
                    }
                    getBinding().mInputEt.requestFocus();
                }
            }, 200);
        } else if (getBinding().mInputEt.getText().length() <= 0) {
            getBinding().mSendIv.setImageResource(R.mipmap.icon_add);
            getBinding().mSendIv.setTag(R.mipmap.icon_add);
        }
    }

    /**
     * Used by ChatResponseTask for a 406 reply: the first character of "message" replaces the
     * placeholder at the last position at once, and appendStreamChunk adds the rest 50 ms later.
     */
    final void handleFirstChunk(JSONObject json, StreamInfo replyInfo) throws JSONException {
        // Cancels any text the adapter is still typing before the last item is overwritten.
        chatAdapter.removeAllCallbacks();
        String response = json.getString("message");
        // Needs a non-empty message, as substring(0, 1) is taken.
        replyInfo.setContent(response.substring(0, 1));
        chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, replyInfo);
        postDelayed(() -> appendStreamChunk(response), 50);
    }

    /**
     * Guards run in order: double tap within 2000 ms or a request or typing in progress, then
     * login, then free quota.
     */
    private void sendUserMessage(String text) {
        if (Utils.isFastDoubleClick(2000) || requesting || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }

        // 用户未订阅则检查免费次数
        // 已经达到上限
        if (!VipManager.getInstance().isVip() && (ConsumeManager.getInstance().getCount() <= 0)) {
            showToastResId(R.string.trial_procedure);
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            return;
        }

        StreamInfo userInfo = new StreamInfo("user");
        userInfo.setContent(text);
        displayedChats.add(userInfo);
        chatAdapter.notifyItemInserted(displayedChats.size() - 1);
        // Created once and reused so later removals by identity find it.
        if (loadingInfo == null)
            loadingInfo = new StreamInfo("load");
        displayedChats.add(loadingInfo);
        chatAdapter.notifyItemInserted(displayedChats.size() - 1);
        scrollToLatest();

        // The limit applies to the message serialized as JSON, so field names count; over 2000
        // characters both new items are removed again.
        int jsonLength = GsonUtils.beanToJson(userInfo).length();
        if (jsonLength > 2000) {
            displayedChats.remove(userInfo);
            displayedChats.remove(loadingInfo);
            chatAdapter.notifyDataSetChanged();
            showToast("请精简提问内容后重试");
        } else {
            requestAnswer(userInfo);
        }
    }

    /**
     * Reads the title and ToolsBean from the arguments, builds the suggested-question panel, then
     * either plays the tool's greeting or reloads the saved chat for this title.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void restoreChatData() {
        String preferences = null;
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE");
            toolsBean = args.getParcelable("TEXT");
            preferences = SPUtils.getDecryption("chat_data2", title, "[]");

            // No suggested questions hides the panel and shows a generic hint; otherwise each
            // question sends itself when tapped.
            if (toolsBean.getQuestionList() == null || toolsBean.getQuestionList().isEmpty()) {
                getBinding().chatExpLl.setVisibility(View.GONE);
                getBinding().mInputEt.setHint("想和我聊点什么？");
            } else {
                getBinding().chatExpLl.setVisibility(View.VISIBLE);
                ChatExpAdapter questionAdapter = new ChatExpAdapter();
                questionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onQuestionClick(questionAdapter, adapter, view, position);
                });
                questionAdapter.addData(toolsBean.getQuestionList());
                getBinding().chatExpRv.setAdapter(questionAdapter);
                getBinding().chatExpRv.setLayoutManager(new LinearLayoutManager(requireContext()));
                getBinding().mInputEt.setHint("向AI提问");
                getBinding().expTitleTv.setText(toolsBean.getDesc());
            }

            // The greeting plays only when nothing is saved for this title ("[]"); firstContent is
            // shown as a user message followed by the placeholder.
            if (!StringUtil.isEmpty(toolsBean.firstContent) && "[]".equals(preferences)) {
                if (!StringUtil.isEmpty(toolsBean.firstContent)) {
                    StreamInfo userInfo = new StreamInfo("user");
                    userInfo.setContent(toolsBean.firstContent);
                    displayedChats.add(userInfo);
                }
                if (loadingInfo == null)
                    loadingInfo = new StreamInfo("load");
                displayedChats.add(loadingInfo);
                chatAdapter.notifyDataSetChanged();
                // After 650 ms the placeholder becomes an assistant message holding secondContent;
                // no request is sent for it.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isInvisible()) {
                            return;
                        }
                        StreamInfo chatInfo = new StreamInfo("assistant");
                        chatInfo.setContent(toolsBean.secondContent);
                        replaceLoadingWith(chatInfo);
                    }
                }, 650);
            }
        }
        // The default title is applied only after the saved chat has already been looked up.
        if (StringUtil.isEmpty(title)) {
            title = "chat";
        }
        // A saved chat containing no user message is discarded and storage reset to "[]"; only the
        // bottom menu is still filled before returning.
        if (!"[]".equals(preferences)) {
            if (!preferences.contains("\"role\":\"user\"")) {
                SPUtils.putEncryption("chat_data2", title, "[]");
                bottomMenuAdapter.setList(getSendBottomItems());
                return;
            }
            List<StreamInfo> cachedItems = GsonUtils.jsonToList(preferences, StreamInfo.class);
            displayedChats.addAll(cachedItems);
            chatAdapter.notifyDataSetChanged();
            // Scrolls after 200 ms so the reloaded items have been laid out first.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInvisible()) {
                        return;
                    }
                    scrollToLatest();
                }
            }, 200);
        }

        bottomMenuAdapter.setList(getSendBottomItems());
    }

    /**
     * The RecyclerView sits inside a NestedScrollView, so the outer view is scrolled to reach the
     * very end.
     */
    private void scrollToBottomOffset() {
        getBinding().nestedScrollview.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Called for every successful chunk so the stop button reappears and a previous stop no longer
     * applies.
     */
    final void showAnswerView() {
        getBinding().tvStopAnswer.setVisibility(View.VISIBLE);
        answerStopped = false;
    }

    /**
     * Fills the input from the "crop_txt" preference when a "camera_sysc" refresh arrives and
     * moves the cursor to the end of the text.
     */
    private void fillCropText() {
        String contents = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(contents)) {
            getBinding().mInputEt.setText(contents);
        }
        int textSelection = getBinding().mInputEt.getText().toString().length();
        if (textSelection < 0) {
            textSelection = 0;
        }
        // 将光标移动到文本末尾
        getBinding().mInputEt.setSelection(textSelection);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChatViews() {
        // Four-column grid for the items from getSendBottomItems.
        bottomMenuAdapter = new SendBottomAdapter();
        bottomMenuAdapter.setOnItemClickListener(bottomMenuListener);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        getBinding().sendBottomRecycler.setLayoutManager(layoutManager);
        getBinding().sendBottomRecycler.setAdapter(bottomMenuAdapter);

        chatAdapter = new ChatAdapter(requireContext());
        // Persists the displayed items whenever the adapter fires this callback while no request
        // is outstanding.
        chatAdapter.setCallback(new TaskEventListener() {
            @Override
            public void onStart() {
                if (!requesting)
                    SPUtils.putEncryption("chat_data2", title, GsonUtils.beanToJson(chatAdapter.getItems()));
            }
        });
        chatAdapter.setItems(displayedChats);
        // Swipe-menu delete: drops the item from both lists, closes the menu and saves; refused
        // while an answer is in progress.
        chatAdapter.setOnChildClickListener(R.id.del_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChildClick(RecyclerView parent, View view, int position) {
                if (requesting || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                chatHistory.remove(displayedChats.get(position));
                chatAdapter.getItems().remove(position);
                getBinding().recyclerView.closeMenu();
                chatAdapter.notifyDataSetChanged();
                SPUtils.putEncryption("chat_data2", title, GsonUtils.beanToJson(chatAdapter.getItems()));
            }
        });
        // Long press opens a popup offering delete, copy, clear all and favorite; refused while an
        // answer is in progress.
        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                if (requesting || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return false;
                }
                new CopyClearPopup.Builder(requireContext())
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .setOnClickListener(R.id.del_tv, (popup, v) -> {
                            deleteItem(position, popup, v);
                        })
                        .setOnClickListener(R.id.copy_tv, (popup, v) -> {
                            copyText(position, popup, v);
                        })
                        .setOnClickListener(R.id.del_all_tv, (popup, v) -> {
                            clearAll(popup, v);
                        })
                        .setOnClickListener(R.id.collect_tv, (popup, v) -> {
                            collectRecord(view, popup, v);
                        }).setGravity(Gravity.BOTTOM)
                        .showAsDropDown(view.findViewById(R.id.head_iv));
                return false;
            }

            // Same removal and save as the swipe delete, followed by a toast.
            private void deleteItem(int position, BasePopup popup, View v) {
                chatHistory.remove(displayedChats.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.putEncryption("chat_data2", title, GsonUtils.beanToJson(chatAdapter.getItems()));
                getBinding().recyclerView.closeMenu();
                popup.dismiss();
                showToast("删除成功");
            }

            private void clearAll(BasePopup popup, View v) {
                clearChat();
                popup.dismiss();
                showToast("清空成功");
            }

            // Saves the text currently shown in the item's content_tv view, not the StreamInfo
            // content, as a favorite record.
            private void collectRecord(View itemView, BasePopup popup, View v) {
                TextView contentTv = itemView.findViewById(R.id.content_tv);
                String content = contentTv.getText().toString();
                FavoriteRecords records = new FavoriteRecords();
                records.record = content;
                AppDatabase.getFavoriteDao().insert(records);
                popup.dismiss();
                showToast("收藏成功");
            }

            private void copyText(int position, BasePopup popup, View v) {
                StreamInfo chatBean = chatAdapter.getItem(position);
                String preData = chatBean.getContent();
                ClipboardHelper.getInstance().copy(requireContext(), preData);
                popup.dismiss();
            }
        });
        // The stop button follows the adapter's typing; onStop hides it only once the adapter
        // reports it is no longer typing.
        chatAdapter.setListener(new ChatAdapter.Listener() {
            @Override
            public void onStart() {
                getBinding().tvStopAnswer.setVisibility(View.VISIBLE);
                answerStopped = false;
            }

            @Override
            public void onStop() {
                if (!chatAdapter.isTyping()) {
                    getBinding().tvStopAnswer.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(requireContext());
        // Stacks items from the end so a short chat sits next to the input area.
        chatLayoutManager.setStackFromEnd(true);
        getBinding().recyclerView.setLayoutManager(chatLayoutManager);
        getBinding().recyclerView.setAdapter(chatAdapter);
        getBinding().nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ChatFragment.this.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

        // The send button's tag holds the icon shown so onToolbarClick can tell add from cancel
        // when the input is empty.
        getBinding().mSendIv.setImageResource(R.mipmap.icon_add);
        getBinding().mSendIv.setTag(R.mipmap.icon_add);
        // Non-empty text switches to the send icon without changing the tag, since the tag is only
        // read when the input is empty.
        getBinding().mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getBinding().mSendIv.setImageResource(R.mipmap.icon_send);
                } else {
                    getBinding().mSendIv.setImageResource(R.mipmap.icon_add);
                    getBinding().mSendIv.setTag(R.mipmap.icon_add);
                }
            }
        });
        KeyboardVisibilityEvent.setEventListener(requireActivity(), isOpen -> {
            onKeyboardChanged(isOpen);
        });

        // Must follow creation of bottomMenuAdapter, which restoreChatData fills.
        restoreChatData();//根据传入的不同内容，做出对应的UI变化
        updateFreeCount();
        updateClearButton();
        getBinding().mSendIv.setOnClickListener(o -> {
            onToolbarClick(o);
        });
        getBinding().photoFetchIv.setOnClickListener(o -> {
            onToolbarClick(o);
        });
        getBinding().resetTv.setOnClickListener(o -> {
            onToolbarClick(o);
        });
        getBinding().tvStopAnswer.setOnClickListener(o -> {
            onToolbarClick(o);
        });
    }

    /**
     * Positions match the order built in getSendBottomItems: 0 is image recognition, 1 opens
     * favorites.
     */
    OnItemClickListener bottomMenuListener = new OnItemClickListener() {

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            switch (position) {
                case 0 -> {
                    DialogUtils.showSelectImageDialog(requireActivity());
                }
                case 1 -> {
                    startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
                }
            }
        }
    };

    /**
     * Appends all but the first character, which handleFirstChunk already placed, to the last
     * item.
     */
    private void appendStreamChunk(String response) {
        if (isInvisible()) {
            return;
        }
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        chatAdapter.appendText(response.substring(1), chatAdapter.getItemCount() - 1);
    }

    /**
     * Posting lets the RecyclerView lay out newly inserted items before the scroll is measured.
     */
    private void scrollToLatest() {
        if (getBinding() == null) {
            return;
        }
        getBinding().recyclerView.post(this::scrollToLastItem);
    }

    private void onQuestionClick(ChatExpAdapter questionAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        sendUserMessage(questionAdapter.getItem(position).content);
    }

    private void updateFreeCount() {
        if (!VipManager.getInstance().isVip()) {
            getBinding().freeTimesTv.setText("免费次数" + ConsumeManager.getInstance().getCount());
            getBinding().freeTimesTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().freeTimesTv.setVisibility(View.GONE);
        }
    }

    /**
     * Distance left below the viewport; e.g. content 3000, viewport 1800, scrollY 1150 gives 50,
     * which counts as at bottom (100 or less).
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int bottomPadding = v.getChildAt(0).getHeight() - v.getHeight() - scrollY;
        atBottom = bottomPadding <= 100;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void replaceLoadingWith(StreamInfo realInfo) {
        if (chatAdapter != null) {
            if (loadingInfo != null) {
                chatAdapter.removeItem(loadingInfo);
            }
            chatAdapter.appendItem(realInfo);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the list only when the last item is not already visible, then posts a full scroll of
     * the outer view.
     */
    private void scrollToLastItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().recyclerView.getLayoutManager();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        int itemCount = chatAdapter.getItemCount() - 1;
        if (lastItem != itemCount) {
            getBinding().recyclerView.scrollToPosition(itemCount);
        }
        getBinding().nestedScrollview.post(this::scrollToBottomOffset);
    }

    /**
     * The keys "TITLE" and "TEXT" are the ones restoreChatData reads.
     */
    public static ChatFragment newInstance(String title, ToolsBean toolsBean) {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        args.putString("TITLE", title);
        args.putParcelable("TEXT", toolsBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empties both the display and the context and saves the empty list for this title.
     */
    private void clearChat() {
        chatAdapter.getItems().clear();
        chatHistory.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.putEncryption("chat_data2", title, GsonUtils.beanToJson(chatAdapter.getItems()));
    }

    /**
     * Posted so the count is read after pending list changes; more than two items means more than
     * a single question and answer.
     */
    final void updateClearButton() {
        post(new Runnable() {
            @Override
            public void run() {
                if (displayedChats.size() > 2) {
                    getBinding().resetTv.setVisibility(View.VISIBLE);
                } else {
                    getBinding().resetTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Merges runs of the same role, keeping the last message of each run, then drops the oldest
     * entry until the JSON is under 2000 characters and the count is odd.
     */
    private String buildContextJson() {
        int index = 0;
        while (index < chatHistory.size()) {
            // 如果当前对话的角色与上一个对话的角色相同，进行处理
            if (index > 0 && chatHistory.get(index).getRole().equals(chatHistory.get(index - 1).getRole())) {
                // E.g. roles [user, assistant, user, user, user] at index 3: startIndex 2,
                // endIndex 5, subList(2, 4) is cleared and the user at 4 remains.
                int startIndex = index - 1; // 连续相同角色的起始索引
                int endIndex = index;       // 连续相同角色的结束索引

                // 找到连续相同角色的结束索引
                while (endIndex < chatHistory.size() && chatHistory.get(endIndex).getRole().equals(chatHistory.get(index).getRole())) {
                    endIndex++;
                }

                // 删除连续相同角色中除最后一个以外的消息
                List<StreamInfo> consecutiveMessages = chatHistory.subList(startIndex, endIndex - 1);
                consecutiveMessages.clear();

                // 更新当前索引到下一个角色不同的位置
                index = startIndex + 1;
                continue; // 跳过自增，继续处理下一组
            }

            // 否则，正常递增
            index++;
        }
        String userMsg = GsonUtils.beanToJson(chatHistory);
        // Recursion drops one oldest entry per pass until the serialized context fits.
        if (chatHistory.size() > 0 && userMsg.length() >= 2000) {
            chatHistory.remove(0);
            // 重新执行
            userMsg = buildContextJson();
        }

        // With alternating roles an odd count starts with the same role it ends with; e.g.
        // [assistant, user, assistant, user] becomes [user, assistant, user].
        if (chatHistory.size() > 0 && chatHistory.size() % 2 == 0) {
            chatHistory.remove(0);
            // 重新执行
            userMsg = buildContextJson();
        }
        Logger.d("mChatInfosRequest.size() = " + chatHistory.size());
        return userMsg;
    }

    /**
     * Marks the answer stopped, saves what is shown, cancels pending runnables and the socket, and
     * resets the adapter's typing state.
     */
    public void stopAnswer() {
        answerStopped = true;
        getBinding().tvStopAnswer.setVisibility(View.GONE);
        //保存聊天记录
        SPUtils.putEncryption("chat_data2", title, GsonUtils.beanToJson(chatAdapter.getItems()));
        removeAllCallbacks();
        chatAdapter.removeAllCallbacks();
        ChatSocket.getInstance().cancel();
        chatAdapter.clearState();
    }

    @Override
    protected void initView() {
        // Registers for the "refresh" events handled by onRefresh; onDestroyView unregisters.
        RxBus.get().register(this);
        initChatViews();
    }

    /**
     * Called on "SCROLL_BOTTOM" events to follow a streaming answer only while the user stays near
     * the end.
     */
    public void scrollIfAtBottom() {
        if (atBottom)
            scrollToLatest();
    }

    public List<SendBottomBean> getSendBottomItems() {
        List<SendBottomBean> items = new ArrayList<>();
        int[] icons = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect};
        String[] texts = new String[]{"图片识别", "收藏记录"};
        for (int i = 0; i < icons.length; i++) {
            SendBottomBean bean = new SendBottomBean();
            bean.setSendBottomPic(icons[i]);
            bean.setSendBottomTitle(texts[i]);
            items.add(bean);
        }
        return items;
    }

    /**
     * Clearing saves "[]", so restoreChatData replays the greeting when the tool has one.
     */
    public void resetChat() {
        clearChat();
        restoreChatData();
        updateClearButton();
    }

    /**
     * The send button sends the trimmed text; with empty input it toggles the bottom menu and
     * switches between the add and cancel icons through its tag.
     */
    public void onToolbarClick(View v) {
        final int id = v.getId();
        if (id == R.id.m_send_iv) {
            if (!Utils.isHasNet(requireContext())) {
                Toaster.show("请检查网络");
                return;
            }
            String message = getBinding().mInputEt.getText().toString().trim();
            if (StringUtil.isEmpty(message)) {
                // 如果点击取消
                if (((int) getBinding().mSendIv.getTag()) == R.mipmap.icon_cancel) {
                    getBinding().sendBottomRecycler.setVisibility(View.GONE);
                    getBinding().mSendIv.setImageResource(R.mipmap.icon_add);
                    getBinding().mSendIv.setTag(R.mipmap.icon_add);
                } else {
                    if (((int) getBinding().mSendIv.getTag()) == R.mipmap.icon_add) {
                        hideKeyboard(getBinding().mInputEt);
                    }
                    getBinding().sendBottomRecycler.setVisibility(View.VISIBLE);
                    getBinding().mSendIv.setImageResource(R.mipmap.icon_cancel);
                    getBinding().mSendIv.setTag(R.mipmap.icon_cancel);
                }
            } else {
                getBinding().sendBottomRecycler.setVisibility(View.GONE);
                sendUserMessage(message);
            }
        } else if (id == R.id.photo_fetch_iv) {
            DialogUtils.showSelectImageDialog(requireActivity());
        } else if (id == R.id.reset_tv) {
            if (requesting || chatAdapter.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // Only the right button, "重置", resets; the left one just closes the dialog.
            DialogUtils.showMessageDialog(requireContext(), "温馨提示", "是否要进行重置？", "重置", "取消", new CommonTipsDialog.ClickCallback() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    resetChat();
                }
            });
        } else if (id == R.id.tv_stop_answer) {
            stopAnswer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chatAdapter.removeAllCallbacks();
        RxBus.get().unregister(this);
        if (chatRequest != null)
            chatRequest.cancel();
    }

    /**
     * Runs on the main thread; "SCROLL_BOTTOM" follows the stream, "camera_sysc" fills the input
     * from the crop text, and "userinfo" refreshes the free-use counter.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState sessionState) {
        String label = sessionState.label;
        if ("SCROLL_BOTTOM".equals(label)) {
            scrollIfAtBottom();
        } else if ("camera_sysc".equals(label)) {
            fillCropText();
        } else if (label.equals("userinfo")) {
            updateFreeCount();
        }
    }
}
