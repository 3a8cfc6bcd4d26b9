/*
 * Renders a chat conversation and types assistant replies out one character at a time. appendText
 * queues streamed text chunks in pendingTexts and, when no typing loop is running, posts
 * ScrollRunnable, which scrolls to the row and then, through PositionRunnable, hands that row's
 * TextView to typeText. typeText runs one repeating delayed Runnable that appends a character
 * every DELAY_MS, styles code fences as tap-to-copy spans, writes the growing text back into the
 * item and moves on through later chunks, including ones appended while it runs. currentIndex,
 * typedIndex, typing and streamComplete are shared between these calls, and clearState resets
 * them.
 */
package com.mg.aiway.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dmcbig.mediapicker.utils.ScreenUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.StreamInfo;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.TextColorSizeHelper;
import com.mg.aiway.utils.TextColorSizeHelper.SpanInfo;

import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

public class ChatAdapter extends BaseListAdapter<StreamInfo> implements HandlerDelegate, ToastHelper {

    /**
     * View types come from the item's role: "user" and "assistant" get their own holders, and any
     * other role falls through to the loading animation.
     */
    private static final int TYPE_ASSISTANT = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_UNKNOWN = -1;

    /**
     * Chunks in arrival order. currentIndex points at the chunk being typed, and typedIndex at the
     * last chunk typed to its end, or -1 before any.
     */
    private List<String> pendingTexts = new ArrayList<>();
    private volatile int currentIndex = 0;
    private volatile boolean typing = false;
    private volatile boolean streamComplete = false;

    private String lastText = null;
    private int typedIndex = -1;
    private TaskEventListener callback;
    /**
     * At 50 ms per character, a 100-character chunk takes about five seconds to type.
     */
    public static final long DELAY_MS = 50L; // 每次更新间隔

    public ChatAdapter(@NonNull Context context) {
        super(context);
    }

    private void scrollToBottom() {
        RxBus.get().post("refresh", new SessionState("SCROLL_BOTTOM"));
    }

    /**
     * The typing flag keeps this to a single loop. A call while a loop is active returns at once,
     * and chunks appended meanwhile are reached by the running loop through nextText.
     */
    final synchronized void typeText(final int position, final TextView textView) {
        // 如果已经在打字中，直接返回
        if (typing) {
            return;
        }
        // 标记为正在打字
        typing = true;
        postDelayed(new Runnable() {
            // 初始化当前打字字符索引和当前文本
            private int charIndex = 0;
            // The chunk is read when the Runnable is built, so it is whatever sits at currentIndex
            // at that moment.
            private String text = pendingTexts.get(currentIndex);

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // Empty chunks and the chunk already typed at this index are skipped untyped.
                if (StringUtil.isEmpty(text)) {
                    nextText();
                } else if (currentIndex == typedIndex) {
                    // 如果当前文本已经展示过，直接跳过。
                    // 移动到下一个文本
                    nextText();
                } else if (charIndex < text.length()) {
                    // 如果文本还没显示完
                    String currentText = textView.getText().toString() + text.charAt(charIndex);
                    // The full text is restyled on every tick, each block from its opening ``` to
                    // the next one. While the closing fence has not arrived, styling runs to the
                    // end. For "ab```x", start is 2 and there is no next fence, so end becomes 6
                    // and "```x" is styled.
                    int codeStartIndex = currentText.indexOf("```");
                    if (codeStartIndex >= 0) {
                        List<SpanInfo> spanList = new ArrayList<>();
                        while (codeStartIndex >= 0) {
                            // For "a```b```c", start is 1, the closing fence is found at 5 and
                            // "```b" is styled; the next search begins at 8, finds none and ends
                            // the loop.
                            int codeEndIndex = currentText.indexOf("```", codeStartIndex + 3);
                            if (codeEndIndex < 0) {
                                codeEndIndex = currentText.length();
                            }
                            String codeText = currentText.substring(codeStartIndex, codeEndIndex);
                            spanList.add(new SpanInfo(codeText, ScreenUtils.dp2px(getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // The copied text is the fenced slice as typed so far, with
                                    // its opening fence included.
                                    ClipboardHelper.getInstance().copy(getContext(), codeText);
                                }
                            }, false, false));
                            // Searching from three past the closing fence skips that fence, so it
                            // is not taken as the start of another block.
                            codeStartIndex = currentText.indexOf("```", codeEndIndex + 3);
                        }
                        textView.setText(TextColorSizeHelper.getTextSpan(getContext(), currentText, spanList));
                    } else {
                        // In both branches the new character was appended to what the TextView
                        // already shows, so text from earlier chunks stays in front of the current
                        // one.
                        textView.setText(currentText);
                    }
                    charIndex++;
                    // 更新界面
                    if (position < getItemCount()) {
                        // The position check skips writing into a row that no longer exists. The
                        // stored content lets a rebind show the text typed so far.
                        getItem(position).setContent(textView.getText().toString());
                    }
                    // 延迟后继续更新
                    postDelayed(this, DELAY_MS);
                } else {
                    // 当前文本展示完成，标记为已展示
                    lastText = text;
                    // Recording the index lets a later loop that starts on this same index skip
                    // it. After chunk 0 is typed and chunk 1 arrives, the new loop reads chunk 0
                    // again, sees currentIndex equal to typedIndex and moves straight to chunk 1.
                    typedIndex = currentIndex;
                    // 移动到下一个文本
                    nextText();
                }
                // 滚动到底部
                scrollToBottom();
            }

            // 移动到下一个文本
            private void nextText() {
                // The queue size is read on every call, so chunks added by appendText during
                // typing are taken up here without starting a new loop.
                if (currentIndex < pendingTexts.size() - 1) {
                    // 如果还有待展示的文本，继续展示下一个
                    currentIndex++;
                    charIndex = 0;
                    text = pendingTexts.get(currentIndex);
                    postDelayed(this, DELAY_MS);
                } else {
                    // 如果所有文本展示完毕，重置状态
                    typing = false;
                    if (position < getItemCount()) {
                        // 更新消息内容
                        getItem(position).setContent(textView.getText().toString());
                    }
                    // Once the last queued chunk is done, typing is false, so the next appendText
                    // can start a new loop. callback.onStart then runs, followed by
                    // listener.onStop only while streamComplete is false, which clearState sets to
                    // true.
                    if (callback != null) {
                        callback.onStart();
                    }
                    if (!streamComplete) {
                        listener.onStop();
                    }
                }
            }
        }, DELAY_MS);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_UNKNOWN and any other value reach the default branch and get the loading animation.
        switch (viewType) {
            case TYPE_USER:
                return new UserMessageHolder();
            case TYPE_ASSISTANT:
                return new AssistantMessageHolder();
            default:
                return new LoadingHolder();
        }
    }


    @Override
    public int getItemViewType(int position) {
        StreamInfo item = getItem(position);
        if ("user".equals(item.getRole())) {
            return TYPE_USER;
        } else if ("assistant".equals(item.getRole())) {
            return TYPE_ASSISTANT;
        } else {
            return TYPE_UNKNOWN; // Default type
        }
    }

    final class LoadingHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        /**
         * Field initializers run after super(...) returns, so these lookups happen after the
         * layout id has been passed up. The anim_iv drawable must be an AnimationDrawable, or
         * construction throws ClassCastException.
         */
        private final ImageView animView = findViewById(R.id.anim_iv);
        private final AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();

        private LoadingHolder() {
            super(R.layout.item_chat_letf_anim);
        }

        @Override
        public void bind(int position) {
            // Stopping and selecting frame 0 before starting makes a recycled holder replay the
            // animation from its first frame.
            animDrawable.stop();
            animDrawable.selectDrawable(0);
            animDrawable.start();
        }
    }

    final class UserMessageHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView headView = findViewById(R.id.head_iv);

        private UserMessageHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position);
            contentView.setText(item.getContent());
            // The avatar is loaded from the user's stored URL, with a grey head placeholder and a
            // circle crop.
            Glide.with(getContext()).load(UserManager.getInstance().avatarUrl).placeholder(R.mipmap.icon_head_gray).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headView);

        }
    }

    final class AssistantMessageHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        final TextView contentView = findViewById(R.id.content_tv);

        private AssistantMessageHolder() {
            super(R.layout.item_chat_letf);
        }

        @Override
        public void bind(final int position) {
            StreamInfo content = getItem(position);
            // Uses the same fence scan as the typing loop, but here fences are stripped from both
            // the snippet and the shown text. For "x```y```z" the span text is "y" and the view
            // shows "xyz".
            int codeStartIndex = content.getContent().indexOf("```");
            if (codeStartIndex >= 0) {
                List<SpanInfo> spanList = new ArrayList<>();
                while (codeStartIndex >= 0) {
                    int codeEndIndex = content.getContent().indexOf("```", codeStartIndex + 3);
                    if (codeEndIndex < 0) {
                        codeEndIndex = content.getContent().length();
                    }
                    final String codeText = content.getContent().substring(codeStartIndex, codeEndIndex).replaceAll("```", "");
                    spanList.add(new SpanInfo(codeText, ScreenUtils.dp2px(getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Logger.debug("dddd");
                            ClipboardHelper.getInstance().copy(getContext(), codeText);
                            // A toast confirms the copy after the snippet goes to the clipboard.
                            showToast("复制成功");
                        }
                    }, false, false));
                    codeStartIndex = content.getContent().indexOf("```", codeEndIndex + 3);
                }
                contentView.setText(TextColorSizeHelper.getTextSpan(getContext(), content.getContent().replaceAll("```", ""), spanList));
                // LinkMovementMethod lets the ClickableSpans receive taps in this view.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(content.getContent());
            }
            Logger.debug(content.getContent());
        }
    }

    public boolean isStreamComplete() {
        return streamComplete;
    }

    public void setStreamComplete(boolean streamComplete) {
        this.streamComplete = streamComplete;
    }

    @Override
    public void removeAllCallbacks() {
        // Pending callbacks are removed first, then clearState empties the queue, so the next
        // appendText starts from index 0.
        HandlerDelegate.super.removeAllCallbacks();
        clearState();
    }

    public void clearState() {
        pendingTexts.clear();
        currentIndex = 0;
        typing = false;
        // A cleared adapter counts as complete, so a loop ending after this skips listener.onStop.
        streamComplete = true;
        lastText = null;
        typedIndex = -1;
    }

    public void setCallback(TaskEventListener callback) {
        this.callback = callback;
    }

    public boolean isTyping() {
        return typing;
    }

    /**
     * Setting this to true while no loop runs stops typeText from starting until it is set back.
     */
    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    // 打字机逻辑 --------------------------------------------------------

    public synchronized void appendText(String text, int position) {
        // While a loop runs, appending only queues the chunk. When idle, ScrollRunnable is posted
        // to the RecyclerView, which scrolls to position and then starts typeText on that row.
        pendingTexts.add(text);

        // 启动逻辑：仅当未在打字中
        if (!typing) {
            getRecyclerView().post(new ScrollRunnable(this, position));
        }
    }

    /**
     * Receives onStop from nextText when typing ends before the stream is marked complete.
     */
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onStart();

        void onStop();
    }
}
