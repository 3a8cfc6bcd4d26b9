/*
 * Holder that exposes the list of flagged words from a reply through one getter.
 */
package com.mg.aiway.network.bean;

import java.util.List;

/**
 * 含违规词的回包：illegalTexts 为命中的词。
 */
public class IllegalBean {
    public List<String> illegalTexts;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
