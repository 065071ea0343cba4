/*
 * Holds a news list answer: Response's ret and msg, then a data wrapper with two independent
 * parts, the articles in data and the categories in info. The categories sit one level further
 * down, in info.newsCat, so both come from the same answer. Each level is null until set, so
 * callers check data, info and both lists before use.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class NewsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Articles and categories are independent: info may be set while data is null, and the
         * reverse.
         */
        private List<DataInfoBean> data;
        private InfoBean info;

        public List<DataInfoBean> getData() {
            return data;
        }

        public void setData(List<DataInfoBean> data) {
            this.data = data;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * One article. Its times and dates are kept as the received strings; nothing here parses
         * them, so formatting or comparing them is left to the caller.
         */
        public static class DataInfoBean {

            private int id;
            private String title;
            private String create_time;
            private String imgUrl;
            private String excerpt;
            private String release_date;
            /**
             * A plain int, so an article built without a count reads 0 rather than null.
             */
            private int countComment;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public void setExcerpt(String excerpt) {
                this.excerpt = excerpt;
            }

            public String getRelease_date() {
                return release_date;
            }

            public void setRelease_date(String release_date) {
                this.release_date = release_date;
            }

            public int getCountComment() {
                return countComment;
            }

            public void setCountComment(int countComment) {
                this.countComment = countComment;
            }
        }

        /**
         * Wraps the category list; its only field is newsCat, null until set.
         */
        public static class InfoBean {

            private List<NewsCatBean> newsCat;

            public List<NewsCatBean> getNewsCat() {
                return newsCat;
            }

            public void setNewsCat(List<NewsCatBean> newsCat) {
                this.newsCat = newsCat;
            }

            /**
             * One category: a numeric id and the name to show for it, reading 0 and null until
             * set.
             */
            public static class NewsCatBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
