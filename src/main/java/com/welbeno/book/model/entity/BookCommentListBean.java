package com.welbeno.book.model.entity;

/** The same answer as CommentBean. */
public class BookCommentListBean extends CommentBean {
}
