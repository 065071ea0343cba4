/*
 * One comment row, shared by CommentBean and the comment block of BookDetailBean. It holds the
 * writer's photo URL and nickname, the text, the date string, a praise count, an isPraiseComment
 * int and a float score. The accessors only store and return values.
 */
package com.welbeno.book.model.entity;

public class CommentInfoBean {

    private int id;
    private String headphoto;
    private String nickname;
    /**
     * createdate is kept as the raw string from the body; it is never parsed here.
     */
    private String createdate;
    private String content;
    /**
     * praise_count keeps the underscored key name in its field and its accessors, and reads 0 when
     * absent.
     */
    private int praise_count;
    /**
     * isPraiseComment is an int rather than a boolean and reads 0 when the key is missing.
     */
    private int isPraiseComment;
    /**
     * score is a float, like the score field in BookDetailBean.DataBean.
     */
    private float score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getIsPraiseComment() {
        return isPraiseComment;
    }

    public void setIsPraiseComment(int isPraiseComment) {
        this.isPraiseComment = isPraiseComment;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
