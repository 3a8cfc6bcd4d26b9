/*
 * Plain public fields describing one audio piece and its background music.
 */
package com.mg.aiway.network.bean;

public class AudioInfo {
    public int type;
    public String title;
    public String anchorname; //昵称
    public String bgmname; //背景音乐名称
    public String bgmurl; //背景音乐
    public int duration; //时长
}
