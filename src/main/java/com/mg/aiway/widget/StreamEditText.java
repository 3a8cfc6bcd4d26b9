/*
 * Prints queued text chunks into this view a few characters at a time on the main thread, like a
 * typewriter. appendStream and setTypingText queue a chunk, add it to a full-text buffer and post
 * startTyping. startTyping then schedules one shared Runnable every DELAY_MILLIS. Each tick
 * appends the next wordCountPerPrint characters to typedText and re-renders the whole string,
 * either as Markdown through Markwon or as plain text with triple-backtick blocks made into
 * tappable copy spans. When the queue drains, typing is cleared and onFinish fires; reset clears
 * all buffers and drops the runnable.
 */
package com.mg.aiway.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.TextColorSizeHelper;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class StreamEditText extends AppCompatEditText implements ToastHelper {
    /**
     * Chunks still to print. The finished last chunk stays here until another arrives (see
     * nextText).
     */
    private final List<String> texts = new ArrayList<>();
    /**
     * Only ever set to 0, so the runnable always reads and removes the head of texts.
     */
    private volatile int textIndex = 0; // 当前文本在队列中的索引
    private volatile boolean typing = false;  // 是否正在动态打印

    private volatile boolean send = false;  // 是否正在发送

    private Markwon markwon = null;

    /**
     * Everything printed across all chunks since reset; each tick re-renders this whole string,
     * not just the new characters.
     */
    private StringBuilder typedText = new StringBuilder();

    private StringBuilder markDownText = new StringBuilder();

    public static final long DELAY_MILLIS = 50L; // 打印延迟

    private String lastText = null;

    /**
     * With the 50 ms delay, the default of 5 prints up to 100 characters per second.
     */
    private int wordCountPerPrint = 5;

    private OnStreamListener listener;

    public StreamEditText(@NonNull Context context) {
        super(context);
        initMarkwon();
    }

    private void initMarkwon() {
        markwon = Markwon.builder(BaseApplication.getInstance())
                .usePlugin(GlideImagesPlugin.create(BaseApplication.getInstance()))
                .usePlugin(GlideImagesPlugin.create(Glide.with(this)))
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        builder.codeBackgroundColor(Color.TRANSPARENT);
                    }
                })
                .build();


    }

    public boolean getTyping() {
        return typing;
    }

    public boolean getSend() {
        return send;
    }

    private void onTick() {
    }


    /**
     * Bound to the main looper, so every typing tick and every posted startTyping runs on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private Runnable typingRunnable;

    /**
     * The typing check makes a call during a running pass a no-op. The runnable is built once and
     * reused until reset, so isMarkDown and textView are fixed by the first call after
     * construction or reset.
     */
    private synchronized void startTyping(TextView textView, boolean isMarkDown) {
        if (typing) return;
        typing = true;
        Logger.debug("isTyping = " + typing);
        if (typingRunnable == null) {
            // 异步更新
            typingRunnable = new Runnable() {
                int charIndex = 0; // 当前次要显示的字符索引
                String currentText = texts.get(textIndex);

                // With one chunk left, it stays in texts and currentText keeps pointing at it.
                // When a later append restarts typing, the reused runnable finds charIndex past
                // that chunk's end and comes back here. This time it removes the old chunk and
                // switches to the new one.
                private void nextText() {
                    if (texts.size() > 1) {
                        charIndex = 0;
                        texts.remove(textIndex);
                        currentText = texts.get(textIndex);
                        handler.postDelayed(this, DELAY_MILLIS);
                    } else {
                        typing = false;
                        Logger.debug("finish");
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    if (StringUtil.isEmpty(currentText)) {
                        nextText();
                    } else {
                        if (charIndex < currentText.length()) {
                            // Example: a 12-character chunk with a count of 5 prints 0–5, 5–10 and
                            // 10–12. charIndex then reaches 15, which fails the length test on the
                            // next tick and advances the queue.
                            int end = Math.min(charIndex + wordCountPerPrint, currentText.length());
                            typedText.append(currentText.substring(charIndex, end));
                            String typedTextString = typedText.toString();
                            if (isMarkDown) {
                                markwon.setMarkdown(textView, typedTextString);
                            } else {
                                int start = typedTextString.indexOf("```");
                                if (start >= 0) {
                                    List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                                    while (start >= 0) {
                                        int last = typedTextString.indexOf("```", start + 3);
                                        // A block whose closing fence has not arrived yet runs to
                                        // the end of the typed text, so code is styled while it
                                        // streams.
                                        if (last < 0) {
                                            last = typedTextString.length();
                                        }
                                        // For a```x```b the block is ```x: the opening fence is
                                        // included but not the closing one. The next search starts
                                        // at index 8, after the closing fence.
                                        String codeBlock = typedTextString.substring(start, last);
                                        spanInfos.add(new TextColorSizeHelper.SpanInfo(
                                                codeBlock,
                                                com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16.0F),
                                                Color.parseColor("#43B478"),
                                                new ClickableSpan() {
                                                    @Override
                                                    public void onClick(@NonNull View widget) {
                                                        ClipboardHelper.getInstance().copyText(getContext(), codeBlock);
                                                        showToast("复制成功");
                                                    }
                                                }, false, false));
                                        start = typedTextString.indexOf("```", last + 3);
                                    }
                                    textView.setText(TextColorSizeHelper.getTextSpan(getContext(), typedTextString, spanInfos));
                                } else {
                                    textView.setText(typedTextString);
                                }
                            }

                            charIndex += wordCountPerPrint;
                            // 继续打印下一个字符
                            handler.postDelayed(this, DELAY_MILLIS);
                        } else {
                            lastText = currentText;
                            nextText();
                        }
                    }
                    onTick();
                }
            };
        }
        handler.postDelayed(typingRunnable, DELAY_MILLIS);
    }


    /**
     * Cancels every pending post, including a queued startTyping, but leaves typing true. Until
     * reset or setTyping(false), appends are only queued and nothing restarts printing.
     */
    public void stopTyping() {
        Logger.info("mResultEt is removeCallbacks  mRunnable");
        handler.removeCallbacksAndMessages(null);
    }

    public String getMarkDownText() {
        return markDownText.toString();
    }

    public String getTypingTexts() {
        return texts.toString();
    }

    public int getWordCountPerPrint() {
        return wordCountPerPrint;
    }

    /**
     * 添加文本到队列中
     */
    public synchronized void appendStream(String text, boolean isMarkDown) {
        texts.add(text);
        markDownText.append(text);
        if (!typing && (textIndex == 0 || send)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startTyping(StreamEditText.this, isMarkDown);
                }
            });
        }
    }

    public void setOnStreamListener(OnStreamListener listener) {
        this.listener = listener;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    /**
     * 直接设置文本字符串，立即开始动态打印
     *
     * @param text 要打印的完整文本
     */
    public synchronized void setTypingText(String text) {
        texts.add(text);
        markDownText.append(text);
        if (!typing && (textIndex == 0 || send)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startTyping(StreamEditText.this, false);
                }
            });
        }
    }

    /**
     * 设置单次更新文字数量
     */
    public void setWordCountPerPrint(int wordCountPerPrint) {
        this.wordCountPerPrint = wordCountPerPrint;
    }

    public boolean isBusy() {
        return typing | send;
    }

    /**
     * Nulling typingRunnable makes the next start build a runnable with charIndex 0 reading the
     * new head chunk.
     */
    public void reset() {
        texts.clear();
        textIndex = 0;
        typing = false;
        send = false;
        lastText = null;
        typedText.setLength(0);
        markDownText.setLength(0);
        handler.removeCallbacksAndMessages(null);
        typingRunnable = null;
    }

    public interface OnStreamListener {
        default void onFinish() {

        }
        default void onSend() {

        }
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMarkwon();
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarkwon();
    }
}
