package com.welbeno.book.model.entity;

import java.util.List;

public class BookCommentListBean {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
