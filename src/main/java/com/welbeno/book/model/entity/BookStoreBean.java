/*
 * A response bean for the store page. data is one object holding two independent lists, banners
 * and news. Either list is null when the body leaves it out, so callers check each one on its own.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class BookStoreBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the list beans, this wrapper's fields are named bannerList and newsList rather than
     * data.
     */
    public static class DataBean {

        private List<BannerListBean> bannerList;
        private List<NewsListBean> newsList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * A banner with an image URL and a link URL. The fields and accessors keep the underscored
         * keys, so img_url is read with getImg_url.
         */
        public static class BannerListBean {

            private String img_url;
            private String link_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }

        /**
         * A news item. release_date and create_time stay raw strings, so any parsing or formatting
         * of dates happens in callers.
         */
        public static class NewsListBean {

            /**
             * id reads 0 when the key is absent.
             */
            private int id;
            private String title;
            private String release_date;
            private String create_time;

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

            public String getRelease_date() {
                return release_date;
            }

            public void setRelease_date(String release_date) {
                this.release_date = release_date;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
