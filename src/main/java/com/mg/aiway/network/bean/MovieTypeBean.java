/*
 * Filter option: movieType is the shown name, movieTypeSend the submitted value, and id the
 * sequence number. selected records the choice in the UI and starts false in every constructor.
 */
package com.mg.aiway.network.bean;

/**
 * 影视筛选项：显示名、提交给服务端的值、序号与是否选中。
 */
public class MovieTypeBean {
    private String movieType;
    private String movieTypeSend;
    private int id;
    private boolean selected;

    /**
     * All fields start at their defaults: null, 0 and false.
     */
    public MovieTypeBean() {
    }

    /**
     * Leaves movieTypeSend null, so getMovieTypeSend returns null for options built this way.
     */
    public MovieTypeBean(String movieType, int id) {
        this.movieType = movieType;
        this.id = id;
    }

    public MovieTypeBean(String movieType, String movieTypeSend, int id) {
        this.movieType = movieType;
        this.movieTypeSend = movieTypeSend;
        this.id = id;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public String getMovieTypeSend() {
        return movieTypeSend;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
