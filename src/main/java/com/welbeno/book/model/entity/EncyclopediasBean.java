/*
 * A response bean whose data is directly a list of DataBean entries, each with an id, an icon URL,
 * a name and a total count.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class EncyclopediasBean extends Response {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry; id and total read 0, and iconurl and name read null, when their keys are absent.
     */
    public static class DataBean {

        private int id;
        private String iconurl;
        private String name;
        private int total;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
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
    }
}
