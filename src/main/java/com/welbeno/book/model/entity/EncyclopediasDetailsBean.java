/*
 * A response bean nested like BookBean: data wraps an object whose data list holds DataInfoBean
 * rows, reached through getData().getData().
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class EncyclopediasDetailsBean extends Response {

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
         * One row: the contentm string and the countBaikeComment number, each named exactly as the
         * body key it is filled from.
         */
        public static class DataInfoBean {

            private String contentm;
            /**
             * countBaikeComment is an int and reads 0 when the key is absent.
             */
            private int countBaikeComment;

            public String getContentm() {
                return contentm;
            }

            public void setContentm(String contentm) {
                this.contentm = contentm;
            }

            public int getCountBaikeComment() {
                return countBaikeComment;
            }

            public void setCountBaikeComment(int countBaikeComment) {
                this.countBaikeComment = countBaikeComment;
            }
        }
    }
}
