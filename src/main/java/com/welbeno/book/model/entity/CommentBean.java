/*
 * A response bean for a comment page: data wraps an object whose data list holds CommentInfoBean
 * rows, the same row type that BookDetailBean nests under bookComment.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class CommentBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CommentInfoBean> data;

        public List<CommentInfoBean> getData() {
            return data;
        }

        public void setData(List<CommentInfoBean> data) {
            this.data = data;
        }
    }
}
