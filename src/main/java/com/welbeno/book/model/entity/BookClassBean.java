/*
 * A response bean whose data is the list of DataBean entries itself, one level shallower than
 * BookBean, so callers iterate getData() directly.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class BookClassBean extends Response {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry with id, name, a total count and a cover URL; id and total read 0 when the key is
     * absent.
     */
    public static class DataBean {

        private int id;
        private String name;
        private int total;
        private String coverimageurl;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getCoverimageurl() {
            return coverimageurl;
        }

        public void setCoverimageurl(String coverimageurl) {
            this.coverimageurl = coverimageurl;
        }
    }
}
