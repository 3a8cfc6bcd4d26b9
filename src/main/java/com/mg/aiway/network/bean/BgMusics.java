/*
 * Response tree for background music: the envelope's items list holds ItemsBean categories, and
 * each category has a typeid, a typename and an item list of ItemBean tracks. Values that look
 * numeric, such as ids, size and score, are all strings. Lists stay null until set, so callers
 * must check each level before iterating.
 */
package com.mg.aiway.network.bean;

import java.util.List;

public class BgMusics {

    private String status;
    private String descinfo;
    private List<ItemsBean> items;

    public String getDescinfo() {
        return descinfo;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One music category; item holds its tracks and may be null.
     */
    public static class ItemsBean {

        private String typeid;
        private String typename;
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public static class ItemBean {

            private String url;
            /**
             * Size and score are unparsed strings, so convert them before any arithmetic or
             * ordering; as strings, "9" sorts after "10".
             */
            private String size;
            private String score;
            private String name;
            /**
             * Typed as Object, so it holds whatever the mapper produced for this key, possibly
             * null. Check its type before treating it as a String, unlike the String md5 field in
             * BgMusicItem.
             */
            private Object md5;
            private String id;
            public String getId() {
                return id;
            }

            public Object getMd5() {
                return md5;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getSize() {
                return size;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMd5(Object md5) {
                this.md5 = md5;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
