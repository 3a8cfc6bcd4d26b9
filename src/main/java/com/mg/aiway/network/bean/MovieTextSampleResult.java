/*
 * Reply holding a status string and a list of sample narrations. Each sample has a title, content
 * and descriptive fields for area, year, director and movie type. The fields are private with
 * getters only, and this class has no code that sets them.
 */
package com.mg.aiway.network.bean;

import java.util.List;

/**
 * 影视解说范文（1131）。
 */
public class MovieTextSampleResult {
    private String status;
    private List<ImgmovietextsDTO> imgmovietexts;

    public String getStatus() {
        return status;
    }

    public List<ImgmovietextsDTO> getImgmovietexts() {
        return imgmovietexts;
    }

    /**
     * One sample entry; every field is text, year included.
     */
    public static class ImgmovietextsDTO {
        private String title;
        private String content;
        private String area;
        private String year;
        private String director;
        private String movieType;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getArea() {
            return area;
        }

        public String getYear() {
            return year;
        }

        public String getDirector() {
            return director;
        }

        public String getMovieType() {
            return movieType;
        }
    }
}
