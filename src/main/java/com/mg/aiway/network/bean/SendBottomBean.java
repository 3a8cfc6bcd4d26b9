/*
 * Mutable holder for one shortcut item above the chat input: a title string and an int icon value,
 * both set and read through accessors.
 */
package com.mg.aiway.network.bean;

/**
 * 对话输入框上方的快捷项：标题与图标。
 */
public class SendBottomBean {
    private String sendBottomTitle;
    private int sendBottomPic;

    public String getSendBottomTitle() {
        return sendBottomTitle;
    }

    public void setSendBottomTitle(String sendBottomTitle) {
        this.sendBottomTitle = sendBottomTitle;
    }

    public int getSendBottomPic() {
        return sendBottomPic;
    }

    public void setSendBottomPic(int sendBottomPic) {
        this.sendBottomPic = sendBottomPic;
    }
}
