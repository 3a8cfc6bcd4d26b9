/*
 * Chat reply model whose data field nests another ChatInfo, so a value may sit at the top level or
 * one level down. Only illegalTexts uses accessors; the other fields are public.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class ChatInfo {
    public List<String> results;
    public String answer;
    public int code;
    public ChatInfo data;
    public String message;
    public String id;
    public String question;
    private List<String> illegalTexts;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public void setIllegalTexts(List<String> illegalTexts) {
        this.illegalTexts = illegalTexts;
    }
}
