/*
 * A response bean nested two levels deep: data wraps an object whose data list holds DataInfoBean
 * rows, each with an id, a picture URL, a title and a desc string.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class EncyclopediasListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DataInfoBean> data;

        public List<DataInfoBean> getData() {
            return data;
        }

        public void setData(List<DataInfoBean> data) {
            this.data = data;
        }

        /**
         * One row. Callers reach it through getData().getData(), so each of those levels needs a
         * null check.
         */
        public static class DataInfoBean {

            private int id;
            private String picture;
            private String title;
            /**
             * desc keeps the body key's name; the field and its accessors are not renamed.
             */
            private String desc;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
