/*
 * Mutable record of one audio file's name, artist, path, duration and size.
 */
package com.mg.aiway.manager.bean;

public class Song {
    public String name;
    public String singer;
    public String path;
    public int duration;
    public int ID;
    public long size;
    public String pathUrl;
}
