/*
 * A response bean for one book's detail screen. data is a list of DataBean, so callers read a book
 * by index. Each DataBean holds the book's text fields, numeric status fields and file paths, a
 * list of related books, and a comment block. The comment rows are CommentInfoBean, the same row
 * type that CommentBean carries. No value is checked or converted here; each getter returns what
 * the parser stored.
 */
package com.welbeno.book.model.entity;

import java.util.List;

public class BookDetailBean extends Response {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One book's details; primitive fields default to 0 or 0.0f and references to null when the
     * body omits them.
     */
    public static class DataBean {

        private String name;
        private String author;
        private String briefintroduction;
        private String coverimageurl;
        /**
         * price is held as a whole int.
         */
        private int price;
        /**
         * These is* values are ints, not booleans, so callers compare them with numbers. Each
         * reads 0 when its key is missing.
         */
        private int isReadLimit;
        private int isBuy;
        private int isbookshelfexists;
        private int isCollection;
        private int soundBook;
        private String backgroundURL;
        /**
         * score is a float, so it can hold a fractional rating, unlike the int fields above it.
         */
        private float score;
        private String singlename;
        /**
         * filesize is a long, so byte counts past the int range fit, and it can go straight into
         * KeyboardUtils.formatFileSize, which takes a long.
         */
        private long filesize;
        /**
         * filepath uses BookFilepathBean, the same element type as the rows of BookShelfBean.
         */
        private List<BookFilepathBean> filepath;
        /**
         * favoriteBooks holds small FavoriteBooksBean entries with only id, name, cover and
         * soundBook.
         */
        private List<FavoriteBooksBean> favoriteBooks;
        /**
         * bookComment is an object that wraps the comment list, so the rows are reached through
         * getBookComment().getData().
         */
        private BookCommentBean bookComment;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getBriefintroduction() {
            return briefintroduction;
        }

        public void setBriefintroduction(String briefintroduction) {
            this.briefintroduction = briefintroduction;
        }

        public String getCoverimageurl() {
            return coverimageurl;
        }

        public void setCoverimageurl(String coverimageurl) {
            this.coverimageurl = coverimageurl;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIsReadLimit() {
            return isReadLimit;
        }

        public void setIsReadLimit(int isReadLimit) {
            this.isReadLimit = isReadLimit;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsbookshelfexists() {
            return isbookshelfexists;
        }

        public void setIsbookshelfexists(int isbookshelfexists) {
            this.isbookshelfexists = isbookshelfexists;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getSoundBook() {
            return soundBook;
        }

        public void setSoundBook(int soundBook) {
            this.soundBook = soundBook;
        }

        public String getBackgroundURL() {
            return backgroundURL;
        }

        public void setBackgroundURL(String backgroundURL) {
            this.backgroundURL = backgroundURL;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getSinglename() {
            return singlename;
        }

        public void setSinglename(String singlename) {
            this.singlename = singlename;
        }

        public long getFilesize() {
            return filesize;
        }

        public void setFilesize(long filesize) {
            this.filesize = filesize;
        }

        public List<BookFilepathBean> getFilepath() {
            return filepath;
        }

        public void setFilepath(List<BookFilepathBean> filepath) {
            this.filepath = filepath;
        }

        public List<FavoriteBooksBean> getFavoriteBooks() {
            return favoriteBooks;
        }

        public void setFavoriteBooks(List<FavoriteBooksBean> favoriteBooks) {
            this.favoriteBooks = favoriteBooks;
        }

        public BookCommentBean getBookComment() {
            return bookComment;
        }

        public void setBookComment(BookCommentBean bookComment) {
            this.bookComment = bookComment;
        }

        /**
         * It has the same four fields as FavoritesBean.DataInfoBean but is a separate class, so
         * values of one type cannot be passed where the other is expected.
         */
        public static class FavoriteBooksBean {

            private int id;
            private String name;
            private String coverimageurl;
            private int soundBook;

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

            public String getCoverimageurl() {
                return coverimageurl;
            }

            public void setCoverimageurl(String coverimageurl) {
                this.coverimageurl = coverimageurl;
            }

            public int getSoundBook() {
                return soundBook;
            }

            public void setSoundBook(int soundBook) {
                this.soundBook = soundBook;
            }
        }

        /**
         * A one-level wrapper; its list stays null when the body has no comment rows under it.
         */
        public static class BookCommentBean {

            private List<CommentInfoBean> data;

            public List<CommentInfoBean> getData() {
                return data;
            }

            public void setData(List<CommentInfoBean> data) {
                this.data = data;
            }
        }
    }
}
