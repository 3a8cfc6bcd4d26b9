/*
 * Turns a plain string into styled, optionally clickable text. For each SpanInfo, getTextSpan
 * finds every non-overlapping occurrence of its substring and attaches a color span, an optional
 * size span, an optional bold span, an optional click span and an underline span to that range.
 * Later SpanInfos stack their spans onto ranges that earlier ones already styled.
 */
package com.mg.aiway.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.List;

/**
 * 给文本中的指定片段设置字号、颜色、点击、粗体和下划线
 */
public class TextColorSizeHelper {

    /**
     * 每个 SpanInfo 作用于 text 中所有与 subString 相同的片段
     */
    public static SpannableStringBuilder getTextSpan(Context context, String text, List<SpanInfo> spanInfos) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (SpanInfo info : spanInfos) {
            // Null and empty substrings are skipped; an empty one would make indexOf return the
            // same index forever, since end would equal start.
            if (StringUtil.isEmpty(info.subString)) {
                continue;
            }
            int start = text.indexOf(info.subString);
            while (start >= 0) {
                int end = start + info.subString.length();
                if (info.clickableSpan != null) {
                    // A new wrapper is made per occurrence because setSpan with a span object
                    // already in the builder moves it rather than adding a second range, so
                    // reusing the caller's span would leave only the last occurrence clickable.
                    final ClickableSpan target = info.clickableSpan;
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            target.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            target.updateDrawState(ds);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Color is always applied, so a color of 0 makes the text fully transparent.
                builder.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A size of 0 or less keeps the TextView's own size; otherwise the value is
                // truncated to whole pixels, e.g. 15.7f becomes 15.
                if (info.textSize > 0) {
                    builder.setSpan(new AbsoluteSizeSpan((int) info.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.isBold) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                final boolean underline = info.isUnderline;
                // This span is set for every occurrence, with false as well as true, so it
                // explicitly sets the paint's underline flag either way.
                builder.setSpan(new CharacterStyle() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setUnderlineText(underline);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes at end, so matches never overlap: "aa" in "aaaa" matches at 0
                // and 2, and in "aaa" only at 0.
                start = text.indexOf(info.subString, end);
            }
        }
        return builder;
    }

    /**
     * Plain mutable holder read once per getTextSpan call; a null clickableSpan makes the text
     * non-clickable, and color is an ARGB int such as 0xFFFF0000 for opaque red.
     */
    public static class SpanInfo {
        public String subString;
        /** 字号，像素 */
        public float textSize;
        public int color;
        public ClickableSpan clickableSpan;
        public boolean isBold;
        public boolean isUnderline;

        public SpanInfo(String subString, float textSize, int color, ClickableSpan clickableSpan, boolean isBold, boolean isUnderline) {
            this.subString = subString;
            this.textSize = textSize;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.isBold = isBold;
            this.isUnderline = isUnderline;
        }
    }
}
