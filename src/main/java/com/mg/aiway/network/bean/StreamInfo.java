/*
 * Chat message whose role is fixed at construction; the content starts null until setContent is
 * called.
 */
package com.mg.aiway.network.bean;

/**
 * 对话中的一条消息：role 为 "user"、"assistant"（或加载中的 "load"）。sensitiveWords 标记含敏感内容的消息，
 * 这类消息不再带入上下文。
 */
public class StreamInfo {
    private String role;
    private String content;
    /**
     * False by default; only setSensitiveWords turns it on, and the role and content stay
     * unchanged.
     */
    private boolean sensitiveWords;

    public StreamInfo(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(boolean sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }
}
